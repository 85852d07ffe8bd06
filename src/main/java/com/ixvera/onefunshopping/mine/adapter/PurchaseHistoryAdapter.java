/*
 * Binds one purchase-history row: order number, goods name, the amount paid with a unit chosen by
 * pay type, a purchase-spec label chosen by the number bought, and the thumbnail loaded through
 * Glide with a default image while loading and on failure.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.PurchaseHistoryModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.PurchaseHistoryAdapter
 */
public class PurchaseHistoryAdapter extends CommonQuickAdapter<PurchaseHistoryModel.DataBean> {

    public PurchaseHistoryAdapter() {
        super(R.layout.item_purchase_history);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PurchaseHistoryModel.DataBean bean) {
        // Calling equals on the "points" literal keeps a null pay type from throwing; null or any
        // other value shows the currency prefix.
        baseViewHolder
                .setText(R.id.tv_order_number, "订单编号：" + bean.getOrder_sn())
                .setText(R.id.tv_name, bean.getGoods_name())
                .setText(R.id.tv_unit, "points".equals(bean.getPay_type()) ? "积分 :" : "￥ ")
                .setText(R.id.tv_money, "" + bean.getPayable_money());

        // 购买数量决定显示的购买规格
        switch (bean.getNumber()) {
            case 1:
                baseViewHolder.setText(R.id.tv_type, "购买规格：一发入魂");
                break;
            case 5:
                baseViewHolder.setText(R.id.tv_type, "购买规格：疯狂五连");
                break;
            default:
                baseViewHolder.setText(R.id.tv_type, "购买规格：惊喜无限");
                break;
        }

        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        Glide.with(ivImage).load(bean.getThumb()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
                .into(ivImage);

    }
}
