/*
 * Shows the outcome of a WeChat or Alipay payment started from OrderPayTypeActivity. The extras
 * give payType and order_sn. initViewsAndEvents turns payType into a method label and stamps the
 * device's current time as the payment time. Each of the three buttons closes the screen; the
 * order button first opens the order's details, and the home button first opens the main page.
 */
package com.ixvera.onefunshopping.points_mall.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.points_mall.R;
import com.ixvera.onefunshopping.points_mall.R2;

import java.text.SimpleDateFormat;
import java.util.Date;

//支付成功页面
public class PaySuccessActivity extends BaseActivity {

    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R2.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R2.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R2.id.tv_go_order)
    TextView tvGoOrder;
    @BindView(R2.id.tv_go_home)
    TextView tvGoHome;
    private int payType = 0;
    private String  order_sn;

    @Override
    protected void getBundleData(Bundle extras) {
        // getInt returns 0 for a missing key, which is then labelled as balance payment.
        payType = extras.getInt("payType");
        order_sn = extras.getString("order_sn");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付结果");
        // 0, 1 and 2 map to balance, WeChat and Alipay. Any other value leaves the label as the
        // layout defines it.
        if (payType == 0) {
            tvPayType.setText("支付方式  余额支付");
        } else if (payType == 1) {
            tvPayType.setText("支付方式  微信支付");
        } else if (payType == 2) {
            tvPayType.setText("支付方式  支付宝支付");
        }
        // 格式化时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // 获取当前时间
        Date currentTime = new Date(System.currentTimeMillis());
        tvPayTime.setText("支付时间  " + dateFormat.format(currentTime));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.rl_back, R2.id.tv_go_order, R2.id.tv_go_home})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            // 返回：只关闭页面
        } else if (id == R.id.tv_go_order) {
            Bundle bundle = new Bundle();
            bundle.putString("order_sn",order_sn);
            // The order details route receives order_sn with a fixed type of 30.
            bundle.putInt("type", 30);
            routeActivity("/mine/order_details",bundle);
        } else if (id == R.id.tv_go_home) {
            routeActivity("/main/main");
        }
        // Runs after every branch, so back, order and home all close this page.
        finish();
    }
}
