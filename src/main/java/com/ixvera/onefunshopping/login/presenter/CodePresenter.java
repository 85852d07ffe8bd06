/*
 * Posts a code request for a phone number and a type value. Only a successful reply is passed to
 * the ICodeView. A failure only shows a fixed toast, and the server's error code and message are
 * dropped. The view doubles as the Activity that the request and the toast are tied to.
 */
package com.ixvera.onefunshopping.login.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.LoginRequestApi;
import com.ixvera.onefunshopping.login.bean.CodeResponse;

public class CodePresenter implements ICodeImpl {

    private ICodeView mView;
    private Activity mActivity;

    /**
     * The view must also be an Activity, or this cast throws ClassCastException.
     */
    public CodePresenter(ICodeView view) {
        this.mView = view;
        this.mActivity = (Activity) view;
    }

    @Override
    public void codeRequest(String mobile, String type) {
        // Failures show a message but give the view no callback, so RegisterActivity starts no
        // countdown. Every request also carries is_test=1.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5b5bdc44796e8"))
                .addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("is_test","1")
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse data) {
                        // Passes the reply through unchecked. RegisterActivity ignores a null one.
                        mView.getCodeResponse(data);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        // The text is fixed, so the server's errCode and msg never reach the user.
                        ToastUtils.show(mActivity, "获取验证码失败");
                    }
                });
    }
}
