/*
 * Drives a two-step payment: goPayOrder posts the caller's order parameters and reports the
 * created order to an IPayInfoView, then goPayWxpay or goZfbpay takes an order sn and reports the
 * payment data to an IWxZfbBalancePayInfoView. The presenter keeps no state between calls beyond
 * its activity and the two views, so the caller must pass the order sn itself. Each request is
 * asynchronous and answers through the success or error method of the view it belongs to.
 */
package com.ixvera.onefunshopping.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.wallet.bean.PayOrderBean;
import com.ixvera.onefunshopping.wallet.bean.WxPayBean;

import java.util.Map;

/**
 * Creates an order, then asks for its WeChat prepay parameters or its Alipay order string.
 */
public class PayPresenter {
    private final Activity mActivity;
    /**
     * orderView gets only order-creation results, and payView gets only the WeChat and Alipay
     * ones.
     */
    private final IPayInfoView orderView;
    private final IWxZfbBalancePayInfoView payView;

    public PayPresenter(Activity activity, IPayInfoView orderView, IWxZfbBalancePayInfoView payView) {
        mActivity = activity;
        this.orderView = orderView;
        this.payView = payView;
    }

    /**
     * Every key comes from params, so the caller decides the whole order body.
     */
    public void goPayOrder(Map<String, Object> params) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CREATE_ORDER))
                .addParams(params)
                .build()
                .postAsync(new ICallback<MyBaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PayOrderBean> response) {
                        // A success without data is reported as an error with the server's code
                        // and msg, so goPaySuccess never receives null.
                        if (response.isSucc() && response.data != null) {
                            orderView.goPaySuccess(response.data);
                        } else {
                            orderView.goPayError(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        orderView.goPayError(code, msg);
                    }
                });
    }

    public void goPayWxpay(String orderSn) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_PAY_WXPAY))
                .addParam("order_sn", orderSn)
                .build()
                .postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WxPayBean> response) {
                        // data is passed on as it is, without the null check that goPayOrder
                        // makes.
                        if (response.isSucc()) {
                            payView.goWxpaySuccess(response.data);
                        } else {
                            payView.goWxpayError(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        payView.goWxpayError(code, msg);
                    }
                });
    }

    public void goZfbpay(String orderSn) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_PAY_ZFBPAY))
                .addParam("order_sn", orderSn)
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> response) {
                        if (response.isSucc()) {
                            // The whole response is passed on, so the view reads the Alipay order
                            // string from its data.
                            payView.goZfbpaySuccess(response);
                        } else {
                            payView.goZfbpayError(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        payView.goZfbpayError(code, msg);
                    }
                });
    }

    /**
     * goPayError gets either a server refusal or the callback's failure code and msg.
     */
    public interface IPayInfoView {
        void goPaySuccess(PayOrderBean bean);

        void goPayError(int code, String msg);
    }

    /**
     * The presenter only routes results here; starting the WeChat or Alipay payment is left to the
     * view.
     */
    public interface IWxZfbBalancePayInfoView {
        void goWxpaySuccess(WxPayBean bean);

        void goWxpayError(int code, String msg);

        void goZfbpaySuccess(MyBaseResponse<String> response);

        void goZfbpayError(int code, String msg);
    }
}
