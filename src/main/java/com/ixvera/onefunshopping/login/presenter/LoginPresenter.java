/*
 * Offers two ways to log in, with a password or with a code plus a client id. Each posts to its
 * own endpoint. Both hand their LoginResponse to the same getLoginResponse, so the view cannot
 * tell which request answered. Both onFail handlers are empty, so a failed login produces no
 * callback, and a screen waiting for one stays as it is. The view must also be an Activity.
 */
package com.ixvera.onefunshopping.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.LoginRequestApi;
import com.ixvera.onefunshopping.login.bean.LoginResponse;

public class LoginPresenter implements ILoginImpl {

    private ILoginView mView;
    private Activity mActivity;

    public LoginPresenter(ILoginView view){
        this.mView = view;
        // The view must also be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity)view;
    }

    @Override
    public void loginRequest(String phone, String password) {
        // Posts with the extra true flag, unlike codeLoginRequest below.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5c78dbfd977cf"))
                .addParam("mobile",phone)
                .addParam("password",password)
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {

                    }
                });
    }

    @Override
    public void codeLoginRequest(String phone, String code, String clientid) {
        // clientid is sent as client_id. RegisterActivity passes the stored registration id, which
        // is "" when none was saved.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5c78dca45ebc1"))
                .addParam("mobile",phone)
                .addParam("code",code)
                .addParam("client_id",clientid)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        // Same callback as the password login.
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {

                    }
                });
    }
}
