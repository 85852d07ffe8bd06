/*
 * Binds one order per row of a list: the order number, a state label, one or two action buttons
 * chosen by the order's status, and a nested list of the order's goods. Each button click and each
 * goods-row tap goes to an optional OnOrderClickListener, with the order number and order type, so
 * the hosting screen decides what deleting, confirming receipt, tracking or opening details means.
 * The nested list is filled by a fresh OrderGoodsAdapter built from the order's pay type and order
 * type.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.OrderModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.OrderAdapter
 */
public class OrderAdapter extends CommonQuickAdapter<OrderModel.ListBean> {

    /**
     * Optional. Each click handler reads and null-checks it only when the click happens, so it may
     * be set or replaced after rows are bound; taps before that do nothing.
     */
    private OnOrderClickListener onOrderClickListener;

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderModel.ListBean bean) {
        // The order number gets a fixed label prefix here, and the same number is passed to every
        // order callback below.
        baseViewHolder.setText(R.id.tv_order_number, "订单编号：" + bean.getOrder_sn());

        TextView tvState = baseViewHolder.getView(R.id.tv_state);
        TextView tvSeeDetails = baseViewHolder.getView(R.id.tv_see_details);
        TextView tvReceipt = baseViewHolder.getView(R.id.tv_receipt);

        // Copied into locals so each click listener created below keeps the values of the order
        // bound now, even after this holder is reused for another order.
        int status = bean.getStatus();
        String order_sn = bean.getOrder_sn();
        String pay_type = bean.getPay_type();
        int order_type = bean.getOrder_type();
        // 1-待发货  2-待收货  3-已完成
        if (status == 1) {
            tvState.setText("待发货");
            tvState.setTextColor(Color.parseColor("#FF9300"));
            tvReceipt.setVisibility(View.GONE);
            tvSeeDetails.setText("查看详情");
            tvSeeDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.seeDetails(order_sn, order_type);
                    }
                }
            });
        } else if (status == 2) {
            tvState.setText("待收货");
            tvState.setTextColor(Color.parseColor("#FF9300"));
            // Only status 2 shows the receipt button, so the receipt callback can be reached only
            // from orders in that status.
            tvReceipt.setVisibility(View.VISIBLE);
            tvSeeDetails.setText("查看物流");
            tvSeeDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.viewLogistics(order_sn, order_type);
                    }
                }
            });
            // 确认收货
            tvReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.receipt(order_sn, order_type);
                    }
                }
            });
        } else if (status == 3) {
            tvState.setText("已完成");
            tvState.setTextColor(Color.parseColor("#126DF0"));
            tvReceipt.setVisibility(View.GONE);
            // In status 3 the same details button is relabeled and deletes the order instead of
            // opening details.
            tvSeeDetails.setText("删除订单");
            tvSeeDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.deleteOrder(order_sn, order_type);
                    }
                }
            });
        }

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        // A new inner adapter is made on every bind so its pay type and order type always match
        // the order shown in this row.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(pay_type, order_type);
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(bean.getGoods());
        // A tap on any goods row reports the outer order's position, not the inner goodsPosition.
        // getAdapterPosition is read at click time, so it follows later inserts and removals, and
        // it may be -1 if the row was removed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int goodsPosition) {
                if (onOrderClickListener != null) {
                    onOrderClickListener.itemClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }


    /**
     * The four order callbacks receive the order number and order type; itemClick receives only
     * the outer row position.
     */
    public interface OnOrderClickListener {

        /**
         * 删除订单
         *
         * @param orderNo   订单编号
         * @param orderType 订单类型
         */
        void deleteOrder(String orderNo, int orderType);

        /**
         * 确认收货
         *
         * @param orderNo   订单编号
         * @param orderType 订单类型
         */
        void receipt(String orderNo, int orderType);

        /**
         * 查看物流
         *
         * @param orderNo   订单编号
         * @param orderType 订单类型
         */
        void viewLogistics(String orderNo, int orderType);

        /**
         * 查看详情
         *
         * @param orderNo   订单编号
         * @param orderType 订单类型
         */
        void seeDetails(String orderNo, int orderType);

        void itemClick(int position);
    }
}
