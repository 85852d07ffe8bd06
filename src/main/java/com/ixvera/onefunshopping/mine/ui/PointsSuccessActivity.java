/*
 * Confirmation screen shown after points are earned. It puts the money string extra into a
 * congratulation line and offers two exits: one to the exchange records screen, and one back to
 * the main screen after closing the activities AppManager tracks.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;

public class PointsSuccessActivity extends BaseActivity {

    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_view_records)
    TextView tvViewRecords;
    @BindView(R2.id.tv_back_homepage)
    TextView tvBackHomepage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_points_success;
    }

    @Override
    protected void initViewsAndEvents() {
       // A missing extra yields null, which the string concatenation below shows as the text null.
       String money= getIntent().getStringExtra("money");
        tvMoney.setText("恭喜获得"+money+"积分");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R2.id.tv_view_records, R2.id.tv_back_homepage})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_view_records) {
            // The records screen replaces this one, so going back from it skips the success page.
            openActivity(ExchangeRecordActivity.class);
            finish();
        } else if (id == R.id.tv_back_homepage) {
            // Finishes every activity AppManager tracks, then opens the main screen by its route
            // path.
            AppManager.getAppManager().finishAllActivity();
            routeActivity("/main/main");
        }
    }
}
