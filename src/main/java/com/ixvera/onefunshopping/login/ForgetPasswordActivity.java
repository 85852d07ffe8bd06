/*
 * Resets a forgotten password: the user requests an SMS code for a phone number, then submits that
 * code together with a new password. Both requests go through presenters built with this activity
 * as their view. getCodeResponse starts the resend countdown, and getForgetResponse closes the
 * screen when the reset succeeds. onViewClicked validates the inputs before it calls either
 * presenter.
 */
package com.ixvera.onefunshopping.login;

import android.content.Intent;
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
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.login.bean.CodeResponse;
import com.ixvera.onefunshopping.login.presenter.CodePresenter;
import com.ixvera.onefunshopping.login.presenter.ForgetPresenter;
import com.ixvera.onefunshopping.login.presenter.ICodeView;
import com.ixvera.onefunshopping.login.presenter.IForgetView;

/**
 * Opened through ARouter by this path.
 */
@Route(path = "/login/forget")
public class ForgetPasswordActivity extends BaseActivity implements IForgetView,ICodeView {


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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password2;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        StatusBarUtils.translucentStatusBar(this,true,false);

        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
    }
    @Override
    protected void getIntentData(Intent intent) {
    }
    @OnClick({R.id.rl_back, R.id.tv_forget_password_code, R.id.tv_forget_password_submit,R.id.iv_forget_password_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_forget_password_code:
                // A phone field holding only spaces counts as empty because it is trimmed first.
                if (TextUtils.isEmpty(edtForgetPasswordPhone.getText().toString().trim())){
                    showToast("手机号不能为空");
                    return;
                }
                // Passes type "2", where BindPhoneActivity passes "7" in the same presenter call.
                mCodePresenter.codeRequest(edtForgetPasswordPhone.getText().toString().trim(),"2");
                break;
            case R.id.iv_forget_password_eye:
                // Selected means the password is shown as plain text; the cursor is then moved
                // back to the end of the text.
                ivForgetPasswordEye.setSelected(!ivForgetPasswordEye.isSelected());
                if (ivForgetPasswordEye.isSelected()) {
                    edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                edtForgetPasswordPassword.setSelection(edtForgetPasswordPassword.getText().length());
                break;
            case R.id.tv_forget_password_submit:
                String password = edtForgetPasswordPassword.getText().toString().trim();
                // The code is checked first and the password second; the first failure shows its
                // message and sends nothing.
                if (TextUtils.isEmpty(edtForgetPasswordCode.getText().toString().trim())){
                    showToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    showToast("密码不能为空");
                    return;
                }
                // Password length after trimming must be 6 to 12; for example, a 5-character entry
                // shows the field's hint as the error.
                if (password.length() < 6 || password.length() > 12) {
                    toast(edtForgetPasswordPassword.getHint().toString());
                    return;
                }
                // All three values are trimmed before they reach ForgetPresenter, which was built
                // with this activity as its IForgetView.
                mPresenter.forgetRequest(edtForgetPasswordPhone.getText().toString().trim(), edtForgetPasswordCode.getText().toString().trim(), edtForgetPasswordPassword.getText().toString().trim());
                break;
        }
    }


    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Starts a new countdown on the code button for each successful response.
            if (response.code != 1) {
                return;
            }
            TimerUtil timerUtil = new TimerUtil(tvForgetPasswordCode);
            timerUtil.timers();
        }
    }

    @Override
    public void getForgetResponse(BaseResponse response) {
        if (response != null) {
            showToast(response.msg);
            if (response.code == 1){
                finish();
            }
        }
    }
}
