/*
 * Lets the user choose how to pay an order and then starts the payment. The launching extras
 * supply the order number, the payable amount and the points balance. initViewsAndEvents shows
 * these, then asks the server for the pay-password status. Taps on the three check icons set
 * payType and repaint the icons through checkPayType. The pay button then does one of two things:
 * it confirms a points deduction and posts the order in payIntegral, or it hands the order to
 * OrderPayPresenter, whose result returns through getSucc. Both success paths open a result page
 * and then finish this screen.
 */
package com.ixvera.onefunshopping.points_mall.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.PassWordModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.points_mall.R;
import com.ixvera.onefunshopping.points_mall.R2;
import com.ixvera.onefunshopping.points_mall.ui.pay.presenter.OrderPayPresenter;

//积分支付页面
@Route(path = "/points_mall/order_pay_type")
public class OrderPayTypeActivity extends BaseActivity implements CommonBack<BaseResponse> {

    /**
     * Alipay code. checkPayType highlights the Alipay icon for it, and PaySuccessActivity labels
     * payType 2 as Alipay.
     */
    public static final int ZFBPAY = 2;

    /**
     * 0 means points. Because it starts at 0, pressing pay without tapping any icon takes the
     * points path with its confirmation dialog.
     */
    private int payType = 0;
    private String orderSn;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.tv_pay_wallet)
    TextView tvPayWallet;
    @BindView(R2.id.ll_pay_wallet)
    LinearLayout llPayWallet;
    @BindView(R2.id.iv_ali_check)
    ImageView ivAliCheck;
    @BindView(R2.id.ll_pay_ali)
    LinearLayout llPayAli;
    @BindView(R2.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R2.id.ll_pay_wx)
    LinearLayout llPayWx;
    @BindView(R2.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R2.id.tv_order_pay_num)
    TextView tvOrderPayNum;
    @BindView(R2.id.iv_wallet_check)
    ImageView ivWalletCheck;
    /**
     * Created in initViewsAndEvents and used only for WeChat and Alipay payments.
     */
    private OrderPayPresenter payPresenter;

    /**
     * Read from the payable_money extra. It is both the amount shown and the number of points
     * quoted in the confirmation dialog.
     */
    private String payableMoney;
    private String userMoney;
    private String score;
    private boolean integra;
    /**
     * Filled by getPasswordStatus once its request succeeds with data. It stays 0 otherwise.
     */
    private int is_pay_password;

    @Override
    protected void getBundleData(Bundle extras) {
        // order_sn, payable_money and user_money come from the extras bundle, while integra and
        // score are read from the intent itself. A missing string key leaves the field null, and a
        // null score prints as "null" inside the points label.
        orderSn = extras.getString("order_sn");
        payableMoney = extras.getString("payable_money");
        userMoney = extras.getString("user_money");
        integra = getIntent().getBooleanExtra("integra",false);
        score = getIntent().getStringExtra("score");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("立即支付");
        // The presenter must exist before the pay button is used, since non-points payments call
        // it directly.
        payPresenter = new OrderPayPresenter(mActivity);
        tvOrderPayNum.setText(payableMoney);
        tvPayWallet.setText("积分支付（我的积分"+score+"积分）");
        // Runs asynchronously, so the screen is usable before the reply arrives.
        getPasswordStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.img_back, R2.id.iv_wallet_check, R2.id.iv_ali_check, R2.id.iv_wx_check, R2.id.tv_order_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_wallet_check) {
            //账户余额选择
            payType = 0;
            // Setting payType and calling checkPayType with the same value keeps the chosen method
            // and the highlighted icon in step.
            checkPayType(0);
        } else if (id == R.id.iv_wx_check) {
            //微信支付
            payType = OrderPayPresenter.WXPAY;
            // The WeChat icon is highlighted only if OrderPayPresenter.WXPAY equals 1, the case
            // checkPayType handles for WeChat.
            checkPayType(OrderPayPresenter.WXPAY);
        } else if (id == R.id.iv_ali_check) {
            //支付宝支付
            payType = ZFBPAY;
            checkPayType(ZFBPAY);
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_order_pay) {
            // Points (0): the user must confirm a deduction of payableMoney points before
            // payIntegral runs. WeChat and Alipay go through payPresenter, which answers getSucc.
            if (payType == 0){
                // Only the right-hand "确定" button pays: it closes the dialog and calls payIntegral
                // with an empty password. The left button and the extra listener only close the
                // dialog.
                showTwoBtnDialog("兑换商品将扣除"+payableMoney+"积分", "确定兑换吗？", "取消", "确定", R.color.color_999999, R.color.main_color, 0, 0, R.color.color_333333, R.color.color_333333, true,
                        new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                dismissQuickDialog();
                                payIntegral("");
                            }

                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消按钮
                                dismissQuickDialog();
                            }
                        });
            } else {
                // Passes this activity as the callback, so the presenter's outcome arrives in
                // getSucc or getError.
                payPresenter.pay(orderSn, payType, this);
            }

        }
    }

    /**
     * Pays the order with points by posting only order_sn. On success it opens the payment result
     * route with the shown amount and closes this screen. A server rejection and a network
     * failure toast msg.
     */
    private void payIntegral(String pay_password) {
        // The pay_password argument is not added to the request.
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/v1/6191c50dd9330"))
                .addParam("order_sn", orderSn)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        // Success needs both a non-null data field and isSucc. Otherwise the
                        // server's msg is shown and the user stays here and can press pay again.
                        if (response.data != null && response.isSucc()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", orderSn);
                            // The price comes from the amount label, which initViewsAndEvents
                            // filled with payableMoney.
                            bundle.putString("price", tvOrderPayNum.getText().toString());
                            bundle.putBoolean("isPay", true);
                            bundle.putBoolean("isIntegral", true);
                            routeActivity("/homepage/payment_result",bundle);
                            // Finishing after routing keeps the back button from returning to an
                            // already paid order.
                            finish();
                        } else {

                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Asks the server, with no parameters, whether the user has a pay password. Only a successful
     * reply with data changes is_pay_password, and failures are silent.
     */
    private void getPasswordStatus(){
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/v1/604f064040df0"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<PassWordModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PassWordModel> response) {
                        if (response.isSucc()) {
                            if (response.data != null) {
                                is_pay_password = response.data.getIs_pay_password();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Highlights exactly one of the three check icons: 0 for points, 1 for WeChat, 2 for Alipay.
     * Any other value leaves the icons as they were.
     */
    public void checkPayType(int type) {
        switch (type) {
            case 0:
                ivWalletCheck.setImageResource(R.mipmap.ic_check_selected);
                ivWxCheck.setImageResource(R.mipmap.ic_check_unselected);
                ivAliCheck.setImageResource(R.mipmap.ic_check_unselected);
                break;
            case 1:
                ivWalletCheck.setImageResource(R.mipmap.ic_check_unselected);
                ivWxCheck.setImageResource(R.mipmap.ic_check_selected);
                ivAliCheck.setImageResource(R.mipmap.ic_check_unselected);
                break;
            case 2:
                ivWalletCheck.setImageResource(R.mipmap.ic_check_unselected);
                ivWxCheck.setImageResource(R.mipmap.ic_check_unselected);
                ivAliCheck.setImageResource(R.mipmap.ic_check_selected);
                break;
        }
    }

    /**
     * Handles the presenter's reply. With code 1 it opens PaySuccessActivity with payType and
     * order_sn and finishes. The message is toasted for every non-null reply, success or not, and
     * a null reply does nothing.
     */
    @Override
    public void getSucc(BaseResponse data) {
        if (data != null) {
            if (data.code == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("payType", payType);
                bundle.putString("order_sn", orderSn);
                openActivity(PaySuccessActivity.class, bundle);
                finish();
            }
            toast(data.msg);
        }
    }

    /**
     * Presenter errors cause no visible response on this screen.
     */
    @Override
    public void getError(int code, String error) {

    }
}
