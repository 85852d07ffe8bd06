/*
 * Shows one row per order from DistributionOrderModel: the order number after an 订单编号： label, its
 * creation time, and its money prefixed with a plus sign, so 5 becomes +5.
 */
package com.ixvera.onefunshopping.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.DistributionOrderModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DistributionOrderAdapter extends CommonQuickAdapter<DistributionOrderModel.ListBean.DataBean> {
    public DistributionOrderAdapter () {
        super(R.layout.item_distribution_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionOrderModel.ListBean.DataBean item) {

        helper.setText(R.id.tv_order_number, "订单编号："+item.getOrder_sn())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_integral, "+"+item.getMoney());


    }
}
