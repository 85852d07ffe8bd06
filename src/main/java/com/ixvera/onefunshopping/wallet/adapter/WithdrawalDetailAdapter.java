/*
 * Renders MoneyListBean.DataBean withdrawal records in the withdrawal row layout: the cash fee
 * with a minus sign in front, the creation time and a review-status label. check_status 0 shows
 * 审核中 and 1 shows 已到账, both in black, and 2 shows 审核驳回 in #FF2754. The Context argument is not
 * kept.
 */
package com.ixvera.onefunshopping.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.wallet.R;
import com.ixvera.onefunshopping.wallet.bean.MoneyListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 提现明细 adapter
 */

public class WithdrawalDetailAdapter extends CommonQuickAdapter<MoneyListBean.DataBean> {



    public WithdrawalDetailAdapter(Context context) {
        super(R.layout.item_waithdraw_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyListBean.DataBean item) {
        // The minus is always added in front of the text, so a fee of 35.5 reads -35.5.
        helper.setText(R.id.tv_money,"-"+item.getCash_fee());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // Any status other than 0, 1 or 2 sets no label or color, so a recycled row keeps the
        // status text and color from the item it showed before.
        switch (item.getCheck_status()){
            case 0:
                helper.setText(R.id.tv_type,"审核中");
                helper.setTextColor(R.id.tv_type,Color.parseColor("#000000"));
                break;
            case 1:
                helper.setText(R.id.tv_type,"已到账");
                helper.setTextColor(R.id.tv_type,Color.parseColor("#000000"));
                break;
            case 2:
                helper.setText(R.id.tv_type,"审核驳回");
                helper.setTextColor(R.id.tv_type,Color.parseColor("#FF2754"));
                break;
        }
    }
}
