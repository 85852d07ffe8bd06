/*
 * Lists income entries. Each row shows the entry's title in the order-number view, its creation
 * time, and its money with a leading plus, so 12.5 reads +12.5.
 */
package com.ixvera.onefunshopping.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.IncomeModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IncomeAdapter extends CommonQuickAdapter<IncomeModel.ListBean.DataBean> {


    public IncomeAdapter () {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeModel.ListBean.DataBean item) {

        helper.setText(R.id.tv_order_number, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_integral, "+"+item.getMoney());
    }
}
