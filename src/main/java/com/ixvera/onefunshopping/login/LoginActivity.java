/*
 * Runs a login screen with two layouts, a password login and a verification-code/registration
 * entry, plus WeChat and QQ login through the Umeng SDK. initViewsAndEvents creates the
 * LoginPresenter, filters the password box and opens the code layout. onViewClicked handles every
 * bound click: it validates input and calls the presenter, opens RegisterActivity, fetches an
 * agreement page through getConfig, or starts a platform login. The presenter answers through
 * getLoginResponse, while the WeChat and QQ paths post their own request and handle the reply
 * inline. Every successful path stores the user and token in AccountManger and calls
 * CommonConfig.setHeaders before routing on, and the isLogin flag links the layout from goLogin to
 * the branch a tv_login click takes.
 */
package com.ixvera.onefunshopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.LoginRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.login.bean.LoginResponse;
import com.ixvera.onefunshopping.login.presenter.ILoginView;
import com.ixvera.onefunshopping.login.presenter.LoginPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录
 */
@Route(path = "/login/login")
public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * The view fields below are filled by LoginActivity_ViewBinding from the layout and set back
     * to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R2.id.ll_password)
    LinearLayout llPassword;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_regist)
    TextView tvRegist;
    @BindView(R2.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R2.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R2.id.tv_gologin)
    TextView tvGologin;
    @BindView(R2.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R2.id.tv_registration_protocol)
    TextView tvRegistrationProtocol;
    @BindView(R2.id.tv_rivacy_protocol)
    TextView tvRivacyProtocol;
    @BindView(R2.id.ll_register)
    LinearLayout llRegister;

    /**
     * Agreement checkbox state: cb_treaty clicks flip it, and the code/registration branch of a
     * tv_login click refuses to go on while it is false.
     */
    private boolean isTreaty = false;// 注册协议
    /**
     * goLogin is the only writer of this flag, and tv_login clicks read it to choose between the
     * presenter login and opening RegisterActivity.
     */
    private boolean isLogin = false;//判断显示密码还是验证码登录 true: 注册 false: 密码登录
    private LoginPresenter mPresenter;
    /**
     * Holds the listener passed to getPlatformInfo; wxLogin and qqLogin each replace it with their
     * own.
     */
    private UMAuthListener authListener;
    /**
     * Union ids from the last platform login: each login path fills its own id and blanks the
     * other, and the filled one is posted and passed on to BindPhoneActivity.
     */
    private String wx_unionid;
    private String qq_unionid;
    @BindView(R2.id.iv_wxlogin)
    ImageView iv_wxlogin;
    @BindView(R2.id.iv_qqlogin)
    ImageView iv_qqlogin;

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login2;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(LoginActivity.this, true, false);
        // The presenter must exist before any click can reach loginRequest.
        mPresenter = new LoginPresenter(LoginActivity.this);

        addTextWatcher(edtPassword);
        // isLogin is still false here, so goLogin shows the code layout and then sets isLogin to
        // true, which makes tv_login take the registration branch.
        goLogin(true);
    }

    /**
     * Keeps only ASCII letters and digits in the given box by rewriting its text after each
     * change.
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the box rather than s and rewrites it only when something was
                // removed. The setText call fires this listener again, but the text then already
                // matches, so it stops. For example, typing "ab c!1" leaves "abc1".
                String str = evPwd.getText().toString();
                //只允许输入字母和数字
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                Matcher matcher = pattern.matcher(str);

                String realString = matcher.replaceAll("").trim();
                if (!str.equals(realString)) {
                    evPwd.setText(realString);
                    // setText moves the cursor to the start, so it is put back after the last
                    // character.
                    evPwd.setSelection(realString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R2.id.tv_login, R2.id.tv_regist, R2.id.tv_forget_psd, R2.id.iv_show_password,
            R2.id.tv_gologin, R2.id.cb_treaty, R2.id.tv_registration_protocol, R2.id.tv_rivacy_protocol, R2.id.iv_wxlogin, R2.id.iv_qqlogin})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_show_password) {
            // The icon's selected state decides visibility: selected shows the password as plain
            // text, unselected masks it.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (id == R.id.tv_login) {
            // A phone number is required in both modes, and the check uses trimmed text, so input
            // made only of spaces counts as empty.
            if (edtPhone.getText().toString().trim().isEmpty()) {
                toast("请输入手机号码");
                return;
            }
            if (!isLogin) {//是否需要密码登录
                // Password branch: the trimmed password must be non-empty and 6 to 12 characters
                // long. For example, 5 or 13 characters fail and the box's hint is shown as the
                // message, while 6 through 12 go on to loginRequest.
                if (edtPassword.getText().toString().trim().isEmpty()) {
                    toast("请输入密码");
                    return;
                } else if (edtPassword.getText().toString().trim().length() < 6
                        || edtPassword.getText().toString().trim().length() > 12) {
                    toast(edtPassword.getHint().toString());
                    return;
                } else {
                    //登陆请求
                    mPresenter.loginRequest(edtPhone.getText().toString().trim(),
                            edtPassword.getText().toString().trim());
                }
            } else {//获取验证码逻辑
                // The agreement must be ticked before RegisterActivity opens with the phone under
                // "Phone" and request code 100. onActivityResult only forwards that result to
                // UMShareAPI.
                if (isTreaty) {
                    String phone = edtPhone.getText().toString().trim();
                    Bundle bundle = new Bundle();
                    bundle.putString("Phone",phone);
                    openActivityForResult(RegisterActivity.class,bundle,100);
                } else {
                    ToastUtils.show(mActivity, "请阅读并同意《注册协议》");
                }
            }
        } else if (id == R.id.tv_regist) {//注册
            goLogin(true);
        } else if (id == R.id.tv_forget_psd) {//忘记密码
            routeActivity("/login/forget");
        } else if (id == R.id.tv_gologin) {//去登录
            goLogin(false);
        } else if (id == R.id.cb_treaty) {
            // The icon is chosen from the old value before the flag is flipped, so icon and flag
            // stay in step.
            if (!isTreaty) {
                cbTreaty.setImageResource(R.mipmap.icon_check_true);
            } else {
                cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
            isTreaty = !isTreaty;
        } else if (id == R.id.tv_registration_protocol) {//注册协议
            // 15 and 16 are the category ids that getConfig posts for the registration agreement
            // and the privacy policy.
            getConfig(15);
        } else if (id == R.id.tv_rivacy_protocol) {//隐私政策
            getConfig(16);
        } else if (id == R.id.iv_wxlogin) {
            wxLogin();
        } else if (id == R.id.iv_qqlogin) {
            qqLogin();
        }
    }

    /**
     * 控制显示密码登录或验证码
     */
    private void goLogin(boolean registerMode) {
        // The layout is chosen from isLogin before it is overwritten, and then isLogin takes the
        // argument. Traced from the start: with isLogin false, goLogin(true) shows the code layout
        // and sets true; tv_gologin then calls goLogin(false), which shows the password layout and
        // sets false.
        if (!isLogin) {
            tvLogin.setText("获取验证码");
            llPassword.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
            tvGologin.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setText("登录");
            llPassword.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.VISIBLE);
            tvGologin.setVisibility(View.GONE);
            llRegister.setVisibility(View.GONE);
        }
        isLogin = registerMode;
    }


    /**
     * 登录返回
     */
    @Override
    public void getLoginResponse(LoginResponse loginResponse) {
        // A null response does nothing. Otherwise the server message is always shown, and when no
        // user data came back the screen stays as it is.
        if (loginResponse != null) {
            showToast(loginResponse.msg);
            if (loginResponse.data != null && loginResponse.data.userinfo != null) {
                // User info and token are stored before setHeaders runs and before leaving for
                // bind_code or the main screen.
                AccountManger.getInstance().setUserInfo(loginResponse.data.userinfo);
                AccountManger.getInstance().setUserToken(loginResponse.data.userinfo.user_token);
                CommonConfig.setHeaders();
                // is_register == 1 sends the user to the bind_code route, and this screen stays
                // open. This screen finishes only on the other path.
                if (loginResponse.data.userinfo.is_register == 1) {
                    routeActivity("/login/bind_code");
                } else {
                    routeActivity("/main/main");
                    finish();
                }
            }
        }
    }

    /**
     * WeChat login: asks UMShareAPI for the user's platform profile, then posts the unionid with
     * type 1. Depending on the reply code, it either signs the user in or sends them to
     * BindPhoneActivity.
     */
    private void wxLogin() {
        // The config with isNeedAuthOnGetUserInfo(true) is set on the application-context instance
        // before getPlatformInfo runs.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getApplicationContext()).setShareConfig(config);
        UMShareAPI shareAPI = UMShareAPI.get(this);
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                Log.e("tag", map.keySet() + "");
                // Profile fields are read from the Umeng map by key; a missing key gives null,
                // which is then posted or put into the intent unchanged.
                wx_unionid = map.get("unionid");
                String sex = map.get("gender");
                String city = map.get("city");
                String openid = map.get("openid");
                String iconUrl = map.get("iconurl");
                String name = map.get("name");
                // Blanking the QQ id leaves only the WeChat id set after this login.
                qq_unionid = "";
                ProRequest.get(LoginActivity.this)
                        .setUrl(LoginRequestApi.getUrl("/api/v1/5d7660a421e69"))
                        .addParam("wx_unionid", wx_unionid)
                        .addParam("type", 1)
                        .build().postAsync(true, new ICallback<MyBaseResponse<LoginResponse.LoginData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<LoginResponse.LoginData> baseResponse) {
                        // Code 1 means the account exists: the user and token are stored and the
                        // headers refreshed. The locally saved isBindCode flag (default false)
                        // then chooses between the bind_code route, which leaves this screen open,
                        // and the main route, which finishes it.
                        if(baseResponse.code == 1){
                            if (baseResponse.data != null && baseResponse.data.userinfo != null) {
                                AccountManger.getInstance().setUserInfo(baseResponse.data.userinfo);
                                AccountManger.getInstance().setUserToken(baseResponse.data.userinfo.user_token);
                                CommonConfig.setHeaders();
                                if(!(boolean)SPUtils.getInstance().get(LoginActivity.this,"isBindCode",false)){
                                    routeActivity("/login/bind_code");
                                }else{
                                    routeActivity("/main/main");
                                    finish();
                                }
                            }
                        }else if(baseResponse.code == -999){
                            // Code -999 opens BindPhoneActivity with the union id, the profile
                            // fields and auth_code "1" for WeChat. Any other code is ignored
                            // without a message.
                            Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
                            intent.putExtra("unionId",wx_unionid);
                            intent.putExtra("auth_code","1");
                            intent.putExtra("sex",sex);
                            intent.putExtra("city",city);
                            intent.putExtra("openid",openid);
                            intent.putExtra("iconurl",iconUrl);
                            intent.putExtra("name",name);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Network failures are only logged, and the user sees no toast.
                        Log.e("tag", msg + " " + code);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Umeng errors and cancellations end the flow with a toast and send no request.
                toast("失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                toast("取消了");
            }
        };
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Same flow as wxLogin, but for QQ: the map's "uid" becomes qq_unionid, the request sends type
     * 2, and BindPhoneActivity gets auth_code "2".
     */
    private void qqLogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getApplicationContext()).setShareConfig(config);
        UMShareAPI shareAPI = UMShareAPI.get(this);
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("tag", "onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                Log.e("tag", map.keySet() + "");
                qq_unionid = map.get("uid");
                String sex = map.get("gender");
                String city = map.get("city");
                String openid = map.get("openid");
                String iconUrl = map.get("iconurl");
                String name = map.get("name");
                // Blanking the WeChat id leaves only the QQ id set after this login.
                wx_unionid = "";
                ProRequest.get(LoginActivity.this)
                        .setUrl(LoginRequestApi.getUrl("/api/v1/5d7660a421e69"))
                        .addParam("qq_unionid", qq_unionid)
                        .addParam("type", 2)
                        .build().postAsync(true, new ICallback<MyBaseResponse<LoginResponse.LoginData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<LoginResponse.LoginData> baseResponse) {
                        // Code 1 is handled the same way as in wxLogin and is keyed on isBindCode,
                        // not on the is_register field that getLoginResponse uses.
                        if(baseResponse.code == 1){
                            if (baseResponse.data != null && baseResponse.data.userinfo != null) {
                                AccountManger.getInstance().setUserInfo(baseResponse.data.userinfo);
                                AccountManger.getInstance().setUserToken(baseResponse.data.userinfo.user_token);
                                CommonConfig.setHeaders();
                                if(!(boolean)SPUtils.getInstance().get(LoginActivity.this,"isBindCode",false)){
                                    routeActivity("/login/bind_code");
                                }else{
                                    routeActivity("/main/main");
                                    finish();
                                }
                            }
                        }else if(baseResponse.code == -999){
                            // As in wxLogin, -999 leads to phone binding, and other codes are
                            // dropped silently.
                            Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
                            intent.putExtra("unionId",qq_unionid);
                            intent.putExtra("sex",sex);
                            intent.putExtra("city",city);
                            intent.putExtra("openid",openid);
                            intent.putExtra("iconurl",iconUrl);
                            intent.putExtra("name",name);
                            intent.putExtra("auth_code","2");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failures are only logged here too.
                        Log.e("tag", msg + " " + code);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                toast("失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                toast("取消了");
            }
        };
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * Every result is forwarded to UMShareAPI so the Umeng SDK can deliver authorization results
     * to authListener. The RegisterActivity result (request code 100) passes through the same call
     * and nothing else reads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tag", "onActivityResult: ");
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取注册协议或隐私政策
     */
    public void getConfig(int id) {
        // Posts the category id and opens WebViewActivity with the returned TreatyBean stored
        // under "data".
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)//15、16
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> baseResponse) {
                // A null response or null data ends silently, with no page and no toast.
                if (baseResponse == null || baseResponse.data == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", baseResponse.data);
                openActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void onFail(int code, String msg) {
                // Only a request failure tells the user, with a fixed message.
                toast("获取协议失败");
            }
        });
    }
}
