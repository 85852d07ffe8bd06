/*
 * Confirmation screen after a withdrawal request, showing the method and amount passed in its
 * bundle. initViewsAndEvents formats the mType and mMoney fields, so it shows these defaults
 * unless getBundleData has filled them first.
 */
package com.ixvera.onefunshopping.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.onefunshopping.base.BaseActivity;

public class SubmitReviewActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Overwritten by getBundleData, which stores null if the bundle lacks "type"; a missing
     * "money" gives 0.0.
     */
    private String mType = "微信";
    private double mMoney = 0;

    @Override
    protected void getBundleData(Bundle bundle) {
        mType = bundle.getString("type");
        mMoney = bundle.getDouble("money");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_review;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现申请成功");
        tvType.setText("提现方式：" + mType);
        // The double uses Java's default formatting, so an amount of 10 is shown as "10.0".
        tvMoney.setText("提现金额：" + mMoney + "元");
    }
}
