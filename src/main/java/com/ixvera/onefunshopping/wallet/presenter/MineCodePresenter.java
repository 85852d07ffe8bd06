/*
 * Sends one POST to the wallet code endpoint with the mobile number, the code type and a fixed
 * is_test of "1", and passes the parsed MineCodeResponse or the request's failure to the caller's
 * CommonBack.
 */
package com.ixvera.onefunshopping.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.bean.MineCodeResponse;

/**
 * Asks the server to send an SMS code to the mobile, as login's CodePresenter does; every reply
 * goes to getSucc whatever its code.
 */
public class MineCodePresenter {
    private final Activity mActivity;

    public MineCodePresenter(Activity activity) {
        mActivity = activity;
    }

    public void codeRequest(String mobile, String type, CommonBack<MineCodeResponse> back) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CODE))
                .addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("is_test", "1")
                .build()
                .postAsync(new ICallback<MineCodeResponse>() {
                    @Override
                    public void onSuccess(MineCodeResponse response) {
                        // There is no code check here, so the caller must read the response's code
                        // to tell a sent code from a refusal.
                        back.getSucc(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only onFail reaches getError, with the callback's code and msg.
                        back.getError(code, msg);
                    }
                });
    }
}
