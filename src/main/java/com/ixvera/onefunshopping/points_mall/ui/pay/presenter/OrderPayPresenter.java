/*
 * pay stores the callback and picks the path by payType; any other value sends no request and
 * never calls back. Each path posts the order number to its own endpoint for the signed payment
 * data. On WeChat the presenter registers on EventBus and sends a PayReq, and a later String event
 * unregisters it and reports; on Alipay payV2 runs on a new thread and the status is reported on
 * the UI thread. report wraps the outcome as a BaseResponse for getSucc.
 */
package com.ixvera.onefunshopping.points_mall.ui.pay.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.PayResult;
import com.ixvera.onefunshopping.base.bean.WxPayGoodsBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * Pays a points-mall order with WeChat (payType 1) or Alipay (payType 2): the server gives the
 * payment's order strings, the SDK takes the payment, and the outcome reaches the screen's
 * CommonBack as a BaseResponse, code 1 when paid. WeChat answers later through the String event
 * "微信支付成功" / "微信支付失败" of the WeChat result activity; Alipay answers on its own thread.
 * A request that fails goes to getError.
 */
public class OrderPayPresenter {
    public static final int WXPAY = 1;
    public static final int ZFBPAY = 2;

    private final Activity mActivity;
    /**
     * Callback of the latest pay call; a second call before the first result arrives replaces it,
     * so only the newer caller hears the outcome.
     */
    private CommonBack<BaseResponse> back;

    public OrderPayPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public void pay(String orderSn, int payType, CommonBack<BaseResponse> back) {
        this.back = back;
        if (payType == WXPAY) {
            goWxpay(orderSn);
        } else if (payType == ZFBPAY) {
            goZfbpay(orderSn);
        }
    }

    private void goWxpay(String orderSn) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_PAY_WXPAY))
                .addParam("order_sn", orderSn)
                .addParam("wxpaytype", "apppay")
                .build().postAsync(new ICallback<MyBaseResponse<WxPayGoodsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WxPayGoodsBean> response) {
                if (!response.isSucc() || response.data == null) {
                    back.getError(response.code, response.msg);
                    return;
                }
                WxPayGoodsBean data = response.data;
                // The API is created without an app id and registered with the one from the reply,
                // the same id put in the request.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
                wxapi.registerApp(data.getAppid());
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = data.getPackageX();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                // Listens for the result before the request leaves.
                if (!EventBus.getDefault().isRegistered(OrderPayPresenter.this)) {
                    // EventBus throws when one subscriber registers twice, hence the isRegistered
                    // check before it.
                    EventBus.getDefault().register(OrderPayPresenter.this);
                }
                wxapi.sendReq(req);
            }

            @Override
            public void onFail(int code, String msg) {
                back.getError(code, msg);
            }
        });
    }

    /**
     * Receives every String posted on the default bus while registered, on the main thread;
     * strings other than the two payment results, such as "刷新积分", are ignored and leave it
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPay(String result) {
        if ("微信支付成功".equals(result) || "微信支付失败".equals(result)) {
            // Unregistering before the report means one payment gives one report; later result
            // events are ignored until goWxpay registers again.
            EventBus.getDefault().unregister(this);
            report("微信支付成功".equals(result));
        }
    }

    private void goZfbpay(String orderSn) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_PAY_ZFBPAY))
                .addParam("order_sn", orderSn)
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> response) {
                // An empty order string counts as failure and reaches getError with the server's
                // code and message.
                if (!response.isSucc() || TextUtils.isEmpty(response.data)) {
                    back.getError(response.code, response.msg);
                    return;
                }
                String orderInfo = response.data;
                // payV2 blocks until the Alipay flow ends.
                new Thread(() -> {
                    // The true argument lets the Alipay SDK show its own loading view while it
                    // works.
                    Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                    String status = new PayResult(result).getResultStatus();
                    // Only the status "9000" counts as paid; every other status, a cancel
                    // included, is reported as unpaid.
                    mActivity.runOnUiThread(() -> report("9000".equals(status)));
                }).start();
            }

            @Override
            public void onFail(int code, String msg) {
                back.getError(code, msg);
            }
        });
    }

    private void report(boolean paid) {
        BaseResponse response = new BaseResponse();
        // paid gives code 1 with "支付成功", otherwise code 0 with "支付取消"; a WeChat failure event and
        // any non-9000 Alipay status both end here, through getSucc rather than getError.
        response.code = paid ? 1 : 0;
        response.msg = paid ? "支付成功" : "支付取消";
        back.getSucc(response);
    }
}
