/*
 * Shows the outcome of a payment for the order number passed in the intent. initViewsAndEvents
 * reads the order number, price and the isPay and isIntegral flags, starts getOrderType and
 * chooses from isPay whether the count and progress rows are visible. The callback fills in pay
 * type, pay time, amount and the remaining count, and when the response has an explosion type it
 * also sets the progress bar and percentage. The check-order button opens one of two detail
 * screens depending on isPay, while the home button goes to the main screen.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.DateUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.bean.OrderTypeModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows the outcome of a payment. For a blind-box payment (isPay false) it also shows how many
 * items remain and a fill bar.
 */
@Route(path = "/homepage/payment_result")
public class PaymentResultActivity extends BaseActivity {

    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.pb)
    ProgressBar pb;
    @BindView(R2.id.tv_pb)
    TextView tvPb;
    @BindView(R2.id.ll_num)
    LinearLayout llNum;
    @BindView(R2.id.ll_progress)
    LinearLayout llProgress;
    /**
     * Read once from the intent and reused later by the request callback and the click handler.
     */
    private String order_sn;
    private boolean isPay, isIntegral;
    private String price;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected void initViewsAndEvents() {
        order_sn = getIntent().getStringExtra("order_sn");
        price = getIntent().getStringExtra("price");
        isPay = getIntent().getBooleanExtra("isPay", false);
        isIntegral = getIntent().getBooleanExtra("isIntegral", false);

        // The visibility of the count and progress rows depends only on isPay, not on the
        // response, so they are set whether the request succeeds or not.
        getOrderType();
        if (isPay) {
            llNum.setVisibility(View.GONE);
            llProgress.setVisibility(View.GONE);
        } else {
            llNum.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.VISIBLE);
        }
    }

    private void getOrderType() {
        // Built through ProRequest.get but sent with postAsync; an empty onFail leaves every label
        // as the layout drew it.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/60a37e45bcec8"))
                .addParam("order_sn", order_sn)
                .build()
                .postAsync(new ICallback<MyBaseResponse<OrderTypeModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OrderTypeModel> result) {
                        if (result.data != null && result.isSucc()) {
                            tvPayType.setText("\u652f\u4ed8\u65b9\u5f0f: " + result.data.getPay_type());
                            tvPayTime.setText("\u652f\u4ed8\u65f6\u95f4: " + DateUtils.formatDate(result.data.getPay_time()));
                            // isIntegral picks a points label or a currency label, and in both
                            // cases the price string from the intent is shown as it was passed,
                            // without reformatting.
                            if (isIntegral) {
                                tvPrice.setText("\u652f\u4ed8\u79ef\u5206: " + price + "\u79ef\u5206");
                            } else {
                                tvPrice.setText("\u652f\u4ed8\u91d1\u989d: \uffe5" + price);
                            }
                            int surplus_number = result.data.getSurplus_number(); // 剩余数量
                            OrderTypeModel.ExplosionTypeBean type = result.data.getExplosion_type();
                            // When the response has no explosion type, the bar and percentage are
                            // left unchanged, but the remaining count below is still shown.
                            if (type != null) {
                                int number = type.getNumber(); // 总数量
                                pb.setMax(number);
                                if (surplus_number > 0) {
                                    // The bar shows the used share, total minus remaining. For
                                    // example, total 40 and remaining 10 gives progress 30 and
                                    // 30*100/40 = 75.0%, while total 3 and remaining 2 gives 100/3
                                    // rounded HALF_UP to one decimal, 33.3%. BigDecimal built from
                                    // strings keeps this decimal rounding exact.
                                    int progress = number - surplus_number;
                                    BigDecimal decimal = new BigDecimal(String.valueOf(progress))
                                            .multiply(new BigDecimal("100"))
                                            .divide(new BigDecimal(String.valueOf(number)), 1, RoundingMode.HALF_UP);
                                    String percent = decimal.toString();
                                    pb.setProgress(progress);
                                    tvPb.setText(percent + "%");
                                } else {
                                    pb.setProgress(number);
                                    tvPb.setText("100%");
                                }
                            }
                            tvNum.setText(surplus_number + "");
                        }
                    }

                    @Override
                    public void onFail(int httpCode, String error) {

                    }
                });
    }

    @OnClick({R2.id.rl_back, R2.id.tv_check_order, R2.id.tv_homepage})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_check_order) {
            // A paid order opens the order details with a fixed order_type of 3; otherwise the
            // purchase details open, keyed only by order number.
            if (isPay) { // 查看订单,跳转到订单明细
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", 3);
                bundle.putString("order_sn", order_sn);
                routeActivity("/mine/order_details", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", order_sn);
                routeActivity("/mine/purchase_details", bundle);
            }
            // Finishing after routing means going back from the details screen does not return to
            // this result screen.
            finish();
        } else if (id == R.id.tv_homepage) {
            AppManager.getAppManager().finishAllActivity();
            // 单击后回首页
            routeActivity("/main/main");
        }
    }
}
