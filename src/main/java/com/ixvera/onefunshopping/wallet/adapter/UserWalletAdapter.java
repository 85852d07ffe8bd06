/*
 * Lists balance changes, showing each one's remark, creation time and signed amount. Amounts whose
 * text contains a minus sign are shown as they are in black, and any other amount gets a leading
 * plus and a fixed accent color. The type from the constructor is stored but convert does not read
 * it.
 */
package com.ixvera.onefunshopping.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.wallet.R;
import com.ixvera.onefunshopping.wallet.bean.MoneyDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 佣金明细 adapter
 */

public class UserWalletAdapter extends CommonQuickAdapter<MoneyDetailBean.DataBean> {

    private Context mContext;
    private int type = 0;

    public UserWalletAdapter(Context mContext, int type) {
        super(R.layout.item_wallet_detail);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean.DataBean item) {
        if (helper == null)
            return;
        helper.setText(R.id.tv_name, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // The sign test is a substring check on the text, so "-12.50" is shown unchanged while
        // "12.50" is shown as "+12.50"; getChange_money must not return null.
        if (item.getChange_money().contains("-")) {
            helper.setText(R.id.tv_money, item.getChange_money());
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black));
        } else {
            helper.setText(R.id.tv_money, "+" + item.getChange_money());
            helper.setTextColor(R.id.tv_money, Color.parseColor("#fff03b5d"));
        }
    }
}
