/*
 * Posts a password reset with phone, code and new password, and passes the reply to the
 * IForgetView as a plain BaseResponse. onFail is empty, so on any failure the view gets no
 * callback and shows nothing. The view must also be an Activity.
 */
package com.ixvera.onefunshopping.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.LoginRequestApi;

public class ForgetPresenter implements IForgetImpl {

    private IForgetView mView;
    private Activity mActivity;

    /**
     * This cast throws ClassCastException if the view is not an Activity.
     */
    public ForgetPresenter(IForgetView view) {
        this.mView = view;
        this.mActivity = (Activity) view;
    }

    @Override
    public void forgetRequest(String mobile, String code, String password) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5caeeba9866aa"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", password)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The only path that notifies the view.
                        mView.getForgetResponse(data);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {

                    }
                });
    }
}
