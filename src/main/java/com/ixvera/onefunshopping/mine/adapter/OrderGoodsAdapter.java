/*
 * Binds each goods line of one order, styling every row by the order type given at construction.
 * Type 3 shows exchange-quantity and points labels in a points color and hides the pay-money view;
 * any other type shows a pick-up quantity and a per-item reference price. Each row also loads the
 * goods thumbnail through Glide, showing a default image while loading and on failure.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.OrderModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.OrderGoodsAdapter
 */
public class OrderGoodsAdapter extends CommonQuickAdapter<OrderModel.ListBean.GoodsBean> {

    /**
     * Set once per instance; OrderAdapter builds one instance per order, so every goods row of an
     * order shares these values.
     */
    private final String pay_type;
    private final int order_type;

    /**
     * Order type 3 switches every row to the points-redemption style.
     */
    public OrderGoodsAdapter(String pay_type, int order_type) {
        super(R.layout.item_order_goods);
        this.pay_type = pay_type;
        this.order_type = order_type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderModel.ListBean.GoodsBean bean) {
        // 兑换数量/提货数量：2
        baseViewHolder.setText(R.id.tv_name, bean.getGoods_name());
        // Each label and color is a two-way choice on order_type == 3, so any other value, such as
        // 0 or 1, takes the non-points branch.
        baseViewHolder.setText(R.id.tv_quantity, (order_type == 3 ? "兑换数量：" : "提货数量：") + bean.getNum())
                .setText(R.id.tv_pay_type, order_type == 3 ? "积分兑换：" : "参考价：")
                .setGone(R.id.tv_pay_money, order_type == 3)
                .setText(R.id.tv_money, "" + bean.getShop_price())
                .setTextColor(R.id.tv_money, order_type == 3 ? Color.parseColor("#FF9300") : Color.parseColor("#F82B2B"))
                .setText(R.id.tv_unit, order_type == 3 ? "积分" : "/个")
                .setTextColor(R.id.tv_unit, order_type == 3 ? Color.parseColor("#FF9300") : Color.parseColor("#333333"));

        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        Glide.with(ivImage).load(bean.getGoods_thumb())
                .placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(ivImage);
    }
}
