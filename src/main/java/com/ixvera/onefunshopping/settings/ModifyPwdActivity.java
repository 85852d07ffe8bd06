/*
 * Runs a password form whose mode comes from two intent extras: pay picks the payment or login
 * rules and endpoint, and change adds the old-password field and parameter. The SMS code is
 * requested through CodePresenter, which answers in getCodeResponse and starts the resend
 * countdown. submit checks the fields in order and builds one request for the chosen endpoint. On
 * code 1 it marks the payment password as set in the stored user and closes the screen.
 */
package com.ixvera.onefunshopping.settings;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.SettingsRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.login.bean.CodeResponse;
import com.ixvera.onefunshopping.login.presenter.CodePresenter;
import com.ixvera.onefunshopping.login.presenter.ICodeView;

/**
 * Sets or changes a password with an SMS code sent to the user's mobile. Extras: int "ModifyType"
 * 2 = the 6-digit payment password, anything else = the login password; int "isModify" 1 = change
 * (the old password is asked too), anything else = set (or reset) with the code alone.
 */
@Route(path = "/settings/modifyPwd")
public class ModifyPwdActivity extends BaseActivity implements ICodeView {

    private TextView tvPhone;
    private TextView tvGetCode;
    private EditText edtCode;
    private EditText edtOldPassword;
    private EditText edtNewPassword;
    private EditText edtConfirmPassword;

    /**
     * True when the payment password is being handled; it is set in initViewsAndEvents and read
     * again by submit and by its callback.
     */
    private boolean pay;
    /**
     * True when the old password is required and sent with the request.
     */
    private boolean change;
    /**
     * Mobile number of the logged-in user, read once at setup; the code request cannot go out
     * while it is empty.
     */
    private String mobile;
    private CodePresenter codePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        pay = getIntent().getIntExtra("ModifyType", 0) == 2;
        change = getIntent().getIntExtra("isModify", 0) == 1;
        // A login-password screen is titled as a change whatever isModify says.
        initTitle(pay ? (change ? "修改支付密码" : "设置支付密码") : "修改登录密码");

        tvPhone = findViewById(R.id.tv_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        edtCode = findViewById(R.id.edt_code);
        edtOldPassword = findViewById(R.id.edt_old_password);
        edtNewPassword = findViewById(R.id.edt_new_password);
        edtConfirmPassword = findViewById(R.id.edt_confirm_password);

        mobile = AccountManger.getInstance().getUserInfo().getMobile();
        tvPhone.setText(StringUtils.getString(mobile));
        // When change is false the old-password row is hidden, and submit neither checks nor sends
        // its value.
        findViewById(R.id.ll_old_password).setVisibility(change ? View.VISIBLE : View.GONE);
        if (pay) {
            // 6 digits, as the payment password dialog takes them
            for (EditText editText : new EditText[]{edtOldPassword, edtNewPassword, edtConfirmPassword}) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                // The new filter array replaces any filters the layout set, and caps each field at
                // 6 characters.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
            edtNewPassword.setHint("请输入6位数字支付密码");
        }

        codePresenter = new CodePresenter(this);
        tvGetCode.setOnClickListener(v -> {
            if (StringUtils.isEmpty(mobile)) {
                toast("手机号不能为空");
                return;
            }
            codePresenter.codeRequest(mobile, "2");
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void getCodeResponse(CodeResponse data) {
        // The countdown starts only when a reply arrives, so a null reply leaves the button ready
        // for another tap.
        if (data != null) {
            showToast(data.msg);
            new TimerUtil(tvGetCode).timers();
        }
    }

    private void submit() {
        String code = edtCode.getText().toString().trim();
        String oldPassword = edtOldPassword.getText().toString().trim();
        String password = edtNewPassword.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            toast("验证码不能为空");
            return;
        }
        if (change && StringUtils.isEmpty(oldPassword)) {
            toast("请输入原密码");
            return;
        }
        // Payment needs exactly six digits, so 123456 passes and 12345a fails; login needs 6 to 12
        // letters or digits. On failure the field's hint is toasted, so in pay mode the hint set
        // above doubles as the error message.
        if (!password.matches(pay ? "\\d{6}" : "[a-zA-Z0-9]{6,12}")) {
            toast(edtNewPassword.getHint().toString());
            return;
        }
        if (!password.equals(edtConfirmPassword.getText().toString().trim())) {
            toast("两次输入的密码不一致");
            return;
        }

        ProRequest.RequestBuilder request = ProRequest.get(this).addParam("code", code);
        if (pay) {
            // Three endpoints in all: one to change the payment password and one to set it, plus
            // one login endpoint for both modes, told apart by whether the old password parameter
            // is sent.
            request.setUrl(SettingsRequestApi.getUrl(change ? SettingsRequestApi.URL_MODIFY_PWD_PAY : SettingsRequestApi.URL_SET_MODIFY_PWD_PAY))
                    .addParam("pay_password", password);
            if (change) {
                request.addParam("old_pay_password", oldPassword);
            }
        } else {
            request.setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD))
                    .addParam("password", password);
            if (change) {
                request.addParam("old_password", oldPassword);
            }
        }
        request.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                showToast(data.msg);
                // Only code 1 counts as success; any other code shows the message and keeps the
                // form open.
                if (data.code == 1) {
                    if (pay) {
                        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                        // Marking the stored user lets SettingsActivity send isModify 1 on its
                        // next visit without fetching the user again.
                        userInfo.is_set_paypwd = 1;
                        AccountManger.getInstance().setUserInfo(userInfo);
                    }
                    finish();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                toast(msg);
            }
        });
    }
}
