/*
 * Shows a grid of preset recharge amounts loaded through RechargePresenter and a choice between
 * WeChat Pay and Alipay, then places a recharge order and hands it to the chosen payment SDK. A
 * tap on the recharge button builds the order parameters, either the typed amount or the selected
 * preset id, and calls PayPresenter.goPayOrder. goPaySuccess receives the created order and,
 * depending on the pay field, asks the presenter for WeChat or Alipay payment data by order
 * number. WxZfbBalancePay then sends the WeChat request or runs the Alipay task. The pay field is
 * shared state: the radio group listener writes it, and both setClick and goPaySuccess read it.
 * The screen closes after an Alipay payment reported as paid, or when a PaySuccessEvent arrives.
 */
package com.ixvera.onefunshopping.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.alipay.sdk.app.PayTask;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.PayResult;
import com.ixvera.onefunshopping.base.event.PaySuccessEvent;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.adapter.RechargeAdapter;
import com.ixvera.onefunshopping.wallet.bean.PayOrderBean;
import com.ixvera.onefunshopping.wallet.bean.RechargeBean;
import com.ixvera.onefunshopping.wallet.bean.WxPayBean;
import com.ixvera.onefunshopping.wallet.presenter.PayPresenter;
import com.ixvera.onefunshopping.wallet.presenter.RechargePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Reached through the "/wallet/recharge" route, which UserWalletActivity opens from its recharge
 * button.
 */
@Route(path = "/wallet/recharge")
public class RechargeActivity extends BaseActivity implements PayPresenter.IPayInfoView, CommonBack<List<RechargeBean>> {

    /**
     * The value of pay that selects Alipay.
     */
    public static final int ZFBPAY = 2;//支付宝支付
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.rb_wx_chat)
    RadioButton rbWxChat;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    /**
     * Backs the adapter. getSucc replaces this reference with the server's list, so OnItemClick
     * and setClick afterwards mark and read that same list.
     */
    private List<RechargeBean> listDatas = new ArrayList<>();
    private PayPresenter mPayPresenter;
    private RechargeAdapter rechargeAdapter;
    private RechargePresenter rechargePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");
        initRgPay();
        initRechargeList();
        // Order creation is reported back to this activity through IPayInfoView, and the
        // second-stage payment results go to a WxZfbBalancePay instance.
        mPayPresenter = new PayPresenter(mActivity, this, new WxZfbBalancePay());
        rechargePresenter = new RechargePresenter(mActivity);
        // Asynchronous; the grid stays empty until getSucc receives a non-empty list.
        rechargePresenter.getRechargeMoney(this);
    }

    /**
     * A typed amount wins. When the edit text holds non-blank text it is sent as order_money and
     * the preset grid is ignored; otherwise the id of the selected preset is sent as product_id.
     */
    @OnClick(R.id.tv_recharge)
    public void setClick(View view) {
        if (view.getId() == R.id.tv_recharge) {
            Map<String, Object> params = new HashMap<>();
            params.put("order_type", 1);
            params.put("is_wholesale", 0);
            if (StringUtils.isEmpty(edtMoney.getText().toString().trim())) {
                // Stays 0 when no item is selected. With an empty list, product_id is not put at
                // all, so the order carries neither amount key.
                int id = 0;
                if (listDatas != null && listDatas.size() > 0) {
                    // The loop does not break, so the last selected item wins; OnItemClick keeps
                    // at most one item selected.
                    for (int i = 0; i < listDatas.size(); i++) {
                        if (listDatas.get(i).isSelect()) {
                            id = listDatas.get(i).getId();
                        }
                    }
                    params.put("product_id", id);
                }
            } else {
                params.put("order_money", edtMoney.getText().toString().trim());
            }
            // Any value other than ZFBPAY, including the default 1, maps to "wxpay".
            params.put("pay_type", pay == ZFBPAY ? "alipay" : "wxpay");
            mPayPresenter.goPayOrder(params);
        }
    }

    /**
     * Payment method: 1 for WeChat Pay, which is the default before any radio change, and ZFBPAY
     * for Alipay.
     */
    private int pay = 1;

    /**
     * 支付方式
     */
    private void initRgPay() {
        // Only rb_wx_chat and rb_ali change pay; any other checked id leaves the previous value.
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                String pay = rb.getText().toString();
                if (checkedId == R.id.rb_wx_chat) {
                    rb.isChecked();
                    // Qualified with RechargeActivity.this because the local String named pay
                    // shadows the field.
                    RechargeActivity.this.pay = 1;
                } else if (checkedId == R.id.rb_ali) {
                    rb.isChecked();
                    RechargeActivity.this.pay = ZFBPAY;
                }
            }
        });
    }

    private void initRechargeList() {
        // Three presets per row.
        rlvList.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this, listDatas, new OnItemClick());
        rlvList.setAdapter(rechargeAdapter);
    }

    /**
     * Gives the grid single-select behaviour.
     */
    private class OnItemClick implements RechargeAdapter.OnItemClickListener {
        @Override
        public void onClick(int position, RechargeBean bean) {
            if (listDatas != null && listDatas.size() > 0) {
                for (int i = 0; i < listDatas.size(); i++) {
                    // Clears every item first, so at most one item stays selected.
                    listDatas.get(i).setSelect(false);
                }
                if (bean != null) {
                    // Marks by position rather than by the bean, so position must index listDatas.
                    listDatas.get(position).setSelect(true);
                }
            }
            // Pushes the whole list back so the adapter redraws both the old and the new
            // selection.
            rechargeAdapter.addNewData(listDatas);
        }
    }

    /**
     * Receives the second-stage payment results. The WeChat and Alipay success paths act; the error
     * callbacks do nothing.
     */
    private class WxZfbBalancePay implements PayPresenter.IWxZfbBalancePayInfoView {
        private String orderInfo = "";

        @Override
        public void goWxpaySuccess(WxPayBean bean) {
            if (bean != null) {
                // sendReq only hands the request to the WeChat client; this method neither waits
                // for nor reads the payment result.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, null);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq payRequest = new PayReq();
                // 填写应用ID
                payRequest.appId = bean.getAppid();
                // 商户号
                payRequest.partnerId = bean.getPartnerid();
                // prepayId是从自己的服务器获取的统一下单id
                payRequest.prepayId = bean.getPrepayid();
                // 扩展字段
                payRequest.packageValue = bean.getPackageX();
                // 随机串
                payRequest.nonceStr = bean.getNoncestr();
                // 时间戳
                payRequest.timeStamp = bean.getTimestamp() + "";
                // 签名
                payRequest.sign = bean.getSign();
                // 走微信支付流程
                wxApi.sendReq(payRequest);
            }
        }

        @Override
        public void goWxpayError(int code, String msg) {
        }

        @Override
        public void goZfbpaySuccess(MyBaseResponse<String> response) {
            if (response != null && !StringUtils.isEmpty(response.data)) {
                orderInfo = response.data;
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread;
                // resultStatus "9000" means paid, anything else is taken as cancelled.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                    boolean paid = "9000".equals(new PayResult(result).getResultStatus());
                    // finish and toast touch the activity, so the outcome is handed back to the UI
                    // thread.
                    runOnUiThread(() -> {
                        if (paid) {
                            finish();
                        } else {
                            toast("支付取消");
                        }
                    });
                }).start();
            }
        }

        @Override
        public void goZfbpayError(int code, String msg) {
        }
    }

    @Override
    public void getSucc(List<RechargeBean> data) {
        if (data != null && data.size() > 0) {
            // The first preset starts out selected, so tapping recharge without choosing an amount
            // still sends a product_id.
            data.get(0).setSelect(true);
            // The reference is taken over rather than copied, so this field and the adapter share
            // one list.
            listDatas = data;
            rechargeAdapter.addNewData(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
    }

    /**
     * Second payment stage. Using the order number, it requests WeChat or Alipay payment data,
     * chosen by the value of pay when this reply arrives.
     */
    @Override
    public void goPaySuccess(PayOrderBean bean) {
        if (bean != null) {
            if (pay == 1) {
                mPayPresenter.goPayWxpay(bean.getOrder_sn());
            } else {
                mPayPresenter.goZfbpay(bean.getOrder_sn());
            }
        }
    }

    @Override
    public void goPayError(int code, String msg) {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Binds the annotated fields and the tv_recharge click to setClick through
     * RechargeActivity_ViewBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Any non-null PaySuccessEvent closes the screen, whichever payment path posted it.
     */
    @Subscribe
    public void payWxSuccess(PaySuccessEvent event) {
        Log.e("api2", "PaySuccessEvent");
        if (event != null) {
            finish();
        }
    }
}
