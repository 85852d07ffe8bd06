/*
 * Posts a payment-password check, and posts a withdrawal that carries the amount, the payout type
 * and the same password field. The two report differently: the check leaves judging the reply to
 * the caller, while the withdrawal splits the reply by code itself. A caller that chains them must
 * therefore test the check's code before it withdraws.
 */
package com.ixvera.onefunshopping.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;

/**
 * Payment password check and the withdrawal request.
 */
public class WithdrawPresenter {
    private final Activity mActivity;

    public WithdrawPresenter(Activity activity) {
        mActivity = activity;
    }

    /** Every reply goes to getSucc, whatever its code (1 = right password). */
    public void getPasswordCheck(String password, CommonBack<BaseResponse> back) {
        // The password is sent as given, in the pay_password field that getWithdraw also sends.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHDRAW_PASSWORD_TESTING))
                .addParam("pay_password", password)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A wrong password still lands here, not in getError.
                        back.getSucc(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        back.getError(code, msg);
                    }
                });
    }

    /** type: "1" WeChat, "2" Alipay, "3" bank card. A refusal goes to getError with the server's msg. */
    public void getWithdraw(String money, String type, String password, CommonBack<BaseResponse> back) {
        // money and type are sent as strings, so formatting the amount is the caller's job;
        // nothing here checks it against a balance.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHDRAW))
                .addParam("money", money)
                .addParam("type", type)
                .addParam("pay_password", password)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.code == 1) {
                            back.getSucc(response);
                        } else {
                            back.getError(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure of the request itself reaches getError with the callback's
                        // code and msg.
                        back.getError(code, msg);
                    }
                });
    }
}
