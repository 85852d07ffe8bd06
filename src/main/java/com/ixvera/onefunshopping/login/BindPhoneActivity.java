/*
 * Links a phone number to an account whose third-party profile data arrives in the launch intent,
 * then signs the user in. initViewsAndEvents copies those extras into fields. onViewClicked
 * handles every bound click: it requests an SMS code through CodePresenter, toggles password
 * visibility, flips the agreement flag, opens agreement text through getConfig, and posts the bind
 * request directly with ProRequest. The code request answers in getCodeResponse, which starts the
 * resend countdown. The bind request answers in its own inline callback, which stores the session
 * and routes onward. Submission stays blocked until the checkbox has turned the isTreaty flag on.
 */
package com.ixvera.onefunshopping.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.LoginRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.login.bean.CodeResponse;
import com.ixvera.onefunshopping.login.bean.LoginResponse;
import com.ixvera.onefunshopping.login.presenter.CodePresenter;
import com.ixvera.onefunshopping.login.presenter.ForgetPresenter;
import com.ixvera.onefunshopping.login.presenter.ICodeView;
import com.ixvera.onefunshopping.login.presenter.IForgetView;

/**
 * Registered with ARouter under this path, so other screens open it by route rather than by class.
 */
@Route(path = "/login/bind_phone")
public class BindPhoneActivity extends BaseActivity implements IForgetView, ICodeView {


    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.edt_forget_password_phone)
    EditText edtForgetPasswordPhone;
    @BindView(R.id.tv_forget_password_code)
    TextView tvForgetPasswordCode;
    @BindView(R.id.edt_forget_password_code)
    EditText edtForgetPasswordCode;

    private ForgetPresenter mPresenter;
    /**
     * Built with this activity as its ICodeView and used only by the code-button click.
     */
    private CodePresenter mCodePresenter;
    @BindView(R.id.edt_forget_password_password)
    EditText edtForgetPasswordPassword;
    @BindView(R.id.tv_forget_password_submit)
    TextView tvForgetPasswordSubmit;

    private boolean isEyePassword = true;
    @BindView(R.id.iv_forget_password_eye)
    ImageView ivForgetPasswordEye;
    //注册ID
    private String registrationID;
    private String city;
    private String openid;
    private String iconurl;
    private String name;
    /**
     * Set to 1 or 2 when the sex extra matches one of the two recognised values, otherwise left at
     * its default of 0; sent as the gender parameter of the bind request.
     */
    private int gender;
    private String unionId;
    /**
     * Read from the auth_code extra and sent as the bind_type parameter.
     */
    private String authCode;
    private String sex;
    @BindView(R.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R.id.tv_registration_protocol)
    TextView tvRegistrationProtocol;
    @BindView(R.id.tv_rivacy_protocol)
    TextView tvRivacyProtocol;
    /**
     * Starts false and is flipped only by the cb_treaty click; the submit path checks it last, so
     * the user must tap the checkbox before binding.
     */
    private boolean isTreaty;

    @Override

    protected int getContentViewLayoutID() {

        return R.layout.activity_bind_phone;
    }

    @Override

    protected void initViewsAndEvents() {

        initTitle("绑定手机号");
        // The stored value is sent as client_id in the bind request; when nothing is stored, the
        // supplied default is used instead.
        registrationID = (String) SPUtils.getInstance().get(this,"registrationID","");
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not put, so each of these
        // fields may be null and is then handed to addParam unchanged.
        unionId = intent.getStringExtra("unionId");
        authCode = intent.getStringExtra("auth_code");
        sex = intent.getStringExtra("sex");
        city = intent.getStringExtra("city");
        openid = intent.getStringExtra("openid");
        iconurl= intent.getStringExtra("iconurl");
        name = intent.getStringExtra("name");
        //gender 性别
        if (sex == null) {
            // Example: a null sex gives 0, "男" gives 1 and "女" gives 2; any other string skips
            // both branches and keeps the default 0.
            gender = 0;
        }else {
            if (sex.equals("男")){
                gender = 1;
            }else if (sex.equals("女")){
                gender = 2;
            }
        }
        StatusBarUtils.translucentStatusBar(this, true, false);

        // Relabels the submit button for the bind-and-login action.
        tvForgetPasswordSubmit.setText("绑定手机号并登录");

        mPresenter = new ForgetPresenter(this);
        // Both presenters receive this activity as the view that gets their results.
        mCodePresenter = new CodePresenter(this);

    }
    @Override
    protected void getIntentData(Intent intent) {
    }
    @OnClick({R.id.rl_back, R.id.tv_forget_password_code, R.id.tv_forget_password_submit, R.id.iv_forget_password_eye, R.id.cb_treaty, R.id.tv_registration_protocol, R.id.tv_rivacy_protocol})

    public void onViewClicked(View view) {

        // Every case that validates input returns early on the first failure, so no request is
        // sent for incomplete input.
        switch (view.getId()) {

            case R.id.rl_back:

                finish();

                break;

            case R.id.tv_forget_password_code:

                // The phone is trimmed both for the empty check and for the request, so a field
                // holding only spaces counts as empty.
                if (TextUtils.isEmpty(edtForgetPasswordPhone.getText().toString().trim())) {

                    showToast("手机号不能为空");

                    return;

                }

                // The type argument "7" is passed to CodePresenter as it stands;
                // ForgetPasswordActivity passes "2" in the same call.
                mCodePresenter.codeRequest(edtForgetPasswordPhone.getText().toString().trim(), "7");

                break;

            case R.id.iv_forget_password_eye:

                // The eye icon's selected state is the visibility flag: selected shows the
                // password as plain text, unselected masks it.
                ivForgetPasswordEye.setSelected(!ivForgetPasswordEye.isSelected());

                if (ivForgetPasswordEye.isSelected()) {

                    edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {

                    edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }

                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the current text.
                edtForgetPasswordPassword.setSelection(edtForgetPasswordPassword.getText().length());

                break;

            case R.id.tv_forget_password_submit:
                // Checks run in this order: phone, code, password presence, password length,
                // agreement; the first failure shows its message and stops.
                String password = edtForgetPasswordPassword.getText().toString().trim();
                String phone = edtForgetPasswordPhone.getText().toString().trim();
                String code = edtForgetPasswordCode.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    toast("手机号不能未空");
                    return;
                }
                if (TextUtils.isEmpty(edtForgetPasswordCode.getText().toString().trim())) {

                    showToast("验证码不能为空");

                    return;

                }

                if (TextUtils.isEmpty(password)) {

                    showToast("密码不能为空");

                    return;

                }

                // Length is measured after trimming and must be 6 to 12 inclusive; for example
                // "12345" (5 characters) is rejected and "123456" passes. The field's hint text is
                // reused as the error message.
                if (password.length() < 6 || password.length() > 12) {
                    toast(edtForgetPasswordPassword.getHint().toString());
                    return;
                }
                if (!isTreaty){
                    ToastUtils.show(mActivity,"请阅读并同意《注册协议》");
                    return;
                }
                // Posts the typed phone, code and password together with the profile extras, the
                // gender code and the stored registration ID; the type parameter is the same 7
                // used for the code request.
                ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/5d7757d28d076")).addParam("unionId",unionId).addParam("mobile",phone).addParam("code",code).addParam("type",7).
                        addParam("bind_type",authCode).addParam("password",password).addParam("nickName",name).addParam("gender",gender)
                        .addParam("openId",openid).addParam("client_id",registrationID).build().postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        // Code other than 1, or code 1 with no data, shows the server message;
                        // code 1 with data but no userinfo does nothing and leaves the screen
                        // open.
                        if (loginResponse.code == 1 && loginResponse.data != null) {
                            if (loginResponse.data.userinfo != null) {
                                // setHeaders runs only after both user info and token are stored.
                                AccountManger.getInstance().setUserInfo(loginResponse.data.userinfo);
                                AccountManger.getInstance().setUserToken(loginResponse.data.userinfo.user_token);
                                CommonConfig.setHeaders();
                                // is_register equal to 1 opens the bind_code route without
                                // finishing, so back returns here; otherwise this screen finishes
                                // after routing to main.
                                if (loginResponse.data.userinfo.is_register==1){
                                    routeActivity("/login/bind_code");
                                }else {
                                    routeActivity("/main/main");
                                    finish();
                                }
                            }
                        }  else {

                            toast(loginResponse.msg);

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request shows the message given to onFail and keeps the screen
                        // open for another try.
                        toast(msg);
                    }
                });
                break;
            case R.id.cb_treaty:

                if (!isTreaty) {
                    cbTreaty.setImageResource(R.mipmap.icon_check_true);
                }else {
                    cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
                }
                isTreaty = !isTreaty;
                break;
            case R.id.tv_registration_protocol:
                // Both agreement links share getConfig and differ only in category id: 15 for the
                // registration link and 16 for the privacy link.
                getConfig(15);
                break;
            case R.id.tv_rivacy_protocol:
                getConfig(16);
                break;

        }

    }
    /**
     * 用户协议
     */
    public void getConfig(int categoryId) {
        // Opens WebViewActivity with the TreatyBean under the key "data". A failure shows a
        // message; an empty response is ignored without one.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", categoryId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        if (response != null && response.data != null) {
                            Bundle bundle = new Bundle();
                            // The bean travels as a Serializable extra, so the receiving screen
                            // must read it back under the same key.
                            bundle.putSerializable("data", response.data);
                            openActivity(WebViewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast("获取协议失败");
                    }
                });
    }
    @Override

    public void getCodeResponse(CodeResponse response) {

        // A null response is ignored and shows no message.
        if (response != null) {

            showToast(response.msg);

            // Each successful response starts a fresh countdown on the code button.
            if (response.code != 1) {
                return;
            }
            // TimerUtil is built around the code button itself, so the countdown runs on that
            // view.
            TimerUtil timerUtil = new TimerUtil(tvForgetPasswordCode);

            timerUtil.timers();

        }

    }
    @Override

    public void getForgetResponse(BaseResponse response) {

        if (response != null) {

            showToast(response.msg);

            if (response.code == 1) {

                finish();

            }

        }

    }
}
