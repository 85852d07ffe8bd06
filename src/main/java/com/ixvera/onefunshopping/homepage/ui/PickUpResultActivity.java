/*
 * Shows the result of a pick-up for one order and offers two exits. initViewsAndEvents reads the
 * order number from the "data" extra and a box type from "box_type". The check-order button passes
 * both to the order details screen and closes this one, while the home button goes to the main
 * screen.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;

@Route(path = "/homepage/pick_up_result")
public class PickUpResultActivity extends BaseActivity {

    private String orderSn;
    private int box_type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pick_up_result;
    }

    @Override
    protected void initViewsAndEvents() {
        orderSn = getIntent().getStringExtra("data");
        // When the extra is missing, box_type defaults to 30, and it is forwarded unchanged as
        // order_type.
        box_type = getIntent().getIntExtra("box_type", 30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.tv_check_order, R2.id.tv_homepage})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_check_order) {
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", box_type);
            bundle.putString("order_sn", orderSn);
            routeActivity("/mine/order_details", bundle);
            // Closing after routing keeps this result screen out of the way when the user goes
            // back from the details.
            finish();
        } else if (id == R.id.tv_homepage) {
            AppManager.getAppManager().finishAllActivity();
            // 回到首页
            routeActivity("/main/main");
        }
    }
}
