/*
 * Fetches the preset recharge amounts with one GET that sends no parameters, and hands the parsed
 * list, or the error, to the caller's CommonBack.
 */
package com.ixvera.onefunshopping.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.bean.RechargeBean;

import java.util.List;

/**
 * The preset recharge amounts.
 */
public class RechargePresenter {
    private final Activity mActivity;

    public RechargePresenter(Activity activity) {
        mActivity = activity;
    }

    public void getRechargeMoney(CommonBack<List<RechargeBean>> back) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_RECHARGE_MONEY))
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<RechargeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<RechargeBean>> response) {
                        // data goes to getSucc as it is, with no null or empty check, so the
                        // caller must handle an empty or missing list; a refusal passes the
                        // server's code and msg to getError.
                        if (response.isSucc()) {
                            back.getSucc(response.data);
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
