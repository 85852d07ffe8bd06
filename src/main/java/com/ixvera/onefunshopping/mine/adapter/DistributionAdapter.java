/*
 * Fills each R.layout.item_distribution row with a user's nickname, type and creation time, taken
 * straight from the PushSearchModel entry with no formatting.
 */
package com.ixvera.onefunshopping.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.PushSearchModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * Function： 我的推商
 * </p>
 */
public class DistributionAdapter extends CommonQuickAdapter<PushSearchModel.DataBean> {

    public DistributionAdapter() {
        super(R.layout.item_distribution);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushSearchModel.DataBean item) {
        helper.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_category, item.getType())
                .setText(R.id.tv_join_time, item.getCreate_time());
    }
}
