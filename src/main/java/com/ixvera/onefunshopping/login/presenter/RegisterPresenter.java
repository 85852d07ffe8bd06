/*
 * Sends a registration with phone and code, and fetches the user agreement, reporting each result
 * to its own IRegisterView method. Registration always sends type "3", the same value
 * RegisterActivity passes when it requests the code. Both onFail handlers are empty, so a failure
 * gives the view no callback. The view must also be an Activity.
 */
package com.ixvera.onefunshopping.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.LoginRequestApi;
import com.ixvera.onefunshopping.login.bean.RegisterResponse;

public class RegisterPresenter implements IRegisterImpl {

    private Activity mActivity;
    private IRegisterView mView;

    /**
     * The view must also be an Activity, or this cast throws ClassCastException.
     */
    public RegisterPresenter(IRegisterView view) {
        this.mView = view;
        this.mActivity = (Activity) view;
    }

    @Override
    public void registerRequest(String phone, String code) {
        // The type is fixed here rather than taken from the caller.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5cad9f63e4f94"))
                .addParam("mobile",phone)
                .addParam("code",code)
                .addParam("type","3")
                .build()
                .postAsync(true, new ICallback<RegisterResponse>() {
                    @Override
                    public void onSuccess(RegisterResponse data) {
                        mView.getRegisterResponse(data);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {

                    }
                });
    }

    @Override
    public void registerAgreementRequest() {
        // Sends no parameters, only the endpoint.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The reply is passed on as a plain BaseResponse, so reading it falls to
                        // the view.
                        mView.getRegisterAgreement(data);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {

                    }
                });
    }
}
