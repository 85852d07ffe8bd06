/*
 * Runs the verification-code step for a phone number passed in through the activity's extras. On
 * open, and on each tap of the get-code text, it asks CodePresenter for a code. A successful reply
 * starts a countdown on that text. When PasswordView reports a full entry, LoginPresenter sends a
 * code login. getLoginResponse then stores the returned user and token in AccountManger, refreshes
 * the request headers and routes to either the bind-code screen or the main screen.
 */
package com.ixvera.onefunshopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.login.bean.CodeResponse;
import com.ixvera.onefunshopping.login.bean.LoginResponse;
import com.ixvera.onefunshopping.login.presenter.CodePresenter;
import com.ixvera.onefunshopping.login.presenter.ICodeView;
import com.ixvera.onefunshopping.login.presenter.ILoginView;
import com.ixvera.onefunshopping.login.presenter.LoginPresenter;

@Route(path = "/login/register")
public class RegisterActivity extends BaseActivity implements ILoginView, ICodeView {
    @BindView(R2.id.edt_code)
    PasswordView edtCode;
    @BindView(R2.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R2.id.tv_code_connet)
    TextView tvCodeConnet;

    /**
     * Set only from the "Phone" extra. It is null when that key is absent, and it is reused for
     * every code and login request.
     */
    private String mPhone;
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // Runs before initViewsAndEvents reads mPhone, so both automatic requests use this value.
        mPhone = extras.getString("Phone");
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register2;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(this, true, false);
        // Read once and captured by the listener below, so a value stored later is not picked up
        // on this screen. It defaults to "" when nothing was saved, and is sent as client_id.
        final String registrationId = (String) SPUtils.getInstance().get(this, "registrationID", "");
        // Both presenters cast this activity to Activity and call back into getLoginResponse and
        // getCodeResponse.
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);

        edtCode.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordClear() {

            }

            // Fires when the PasswordView reports a complete entry. The reply arrives through
            // getLoginResponse.
            @Override
            public void passwordComplete() {

                mPresenter.codeLoginRequest(mPhone, edtCode.getPassword().trim(), registrationId);

            }

            @Override
            public void keyEnterPress(String password, boolean isUrgent) {

            }
        });
        // Stays visible until a countdown finishes and hides it. If the request fails, no
        // countdown starts and the label remains shown.
        tvCodeConnet.setVisibility(View.VISIBLE);
        // Sends the same type "3" as the manual request in onViewClicked.
        mCodePresenter.codeRequest(mPhone,"3");
    }

    @OnClick({R2.id.rl_back, R2.id.tv_login_get_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.tv_login_get_code) {
            // An empty or null phone stops here with a toast and no request.
            if (TextUtils.isEmpty(mPhone)) {
                showToast("请输入手机号");
                return;
            }
            tvCodeConnet.setVisibility(View.VISIBLE);
            mCodePresenter.codeRequest(mPhone, "3");
        }
    }


    @Override
    public void getLoginResponse(LoginResponse data) {
        // A null reply is ignored. Otherwise the server message is always shown, even when
        // data.data is missing and nothing else happens.
        if (data != null) {
            showToast(data.msg);
            if (data.data != null) {
                if (!StringUtils.isEmpty(mPhone)) {
                    AccountManger.getInstance().setPhone(mPhone);
                }
                // Stored even when userinfo is null. The token is updated only when userinfo
                // exists.
                AccountManger.getInstance().setUserInfo(data.data.userinfo);
                if (data.data.userinfo != null) {
                    AccountManger.getInstance().setUserToken(data.data.userinfo.user_token);
                }
                // Runs after the token is set, so the headers are rebuilt from the newly stored
                // account values.
                CommonConfig.setHeaders();
                if (data.data.userinfo != null) {
                    // is_register == 1 routes to the bind-code screen without finish(), so back
                    // returns here. Any other value enters the main screen and finishes this one.
                    if(data.data.userinfo.is_register==1){
                        routeActivity("/login/bind_code");

                    }else{
                        AccountManger.getInstance().setUserInfo(data.data.userinfo);
                        AccountManger.getInstance().setUserToken(data.data.userinfo.user_token);
                        CommonConfig.setHeaders();
                        //跳转到主页
                        routeActivity("/main/main");
                        finish();
                    }

                }
            }
        }
    }

    @Override
    public void getCodeResponse(CodeResponse data) {
        if (data != null) {
            showToast(data.msg);
            TimerUtil timer = new TimerUtil(tvLoginGetCode);
            timer.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    // Both null checks guard against unbind clearing the field, either before the
                    // callback runs or between posting and running the Runnable.
                    if (tvCodeConnet != null) {
                        tvCodeConnet.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvCodeConnet != null) {
                                    tvCodeConnet.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
            timer.timers();
        }
    }
}
