/*
 * Screen at route /login/bind_code where the user types an invitation code and either submits it
 * or skips to the main screen. Submitting trims the code and posts it asynchronously; a successful
 * reply routes to /main/main and closes the screen, otherwise a toast explains the failure. The
 * eye icon toggles whether the code is masked. Whenever the screen is destroyed, it records
 * isBindCode as true, whatever the user chose.
 */
package com.ixvera.onefunshopping.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.LoginRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;

@Route(path = "/login/bind_code")
public class BindCodeActivity extends BaseActivity {

    @BindView(R.id.edt_invitation_code)
    EditText edtInvitationCode;
    @BindView(R.id.iv_invitation_code_eye)
    ImageView ivInvitationCodeEye;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handler; both fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.rl_back, R.id.iv_invitation_code_eye, R.id.tv_forget_password_submit, R.id.tv_jump_over})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.iv_invitation_code_eye) {//眼睛
            // The icon's selected state is the toggle itself: selected means the code is shown in
            // plain text.
            ivInvitationCodeEye.setSelected(!ivInvitationCodeEye.isSelected());
            if (ivInvitationCodeEye.isSelected()) {// 显示
                edtInvitationCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {// 隐藏
                edtInvitationCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end of the text after swapping the transformation method.
            edtInvitationCode.setSelection(edtInvitationCode.getText().length());
        } else if (id == R.id.tv_forget_password_submit) {//提交
            bindInvitationCode();
        } else if (id == R.id.tv_jump_over) {//跳过
            routeActivity("/main/main");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on back, skip and successful bind alike, so the flag means the screen was visited,
        // not that a code was bound.
        SPUtils.getInstance().put(this, "isBindCode", true);
    }

    //绑定邀请码
    private void bindInvitationCode() {
        // Trimmed first, so a code of only spaces counts as empty.
        String charSequenceInviCode = edtInvitationCode.getText().toString().trim();
        // 邀请码
        if (StringUtils.isEmpty(charSequenceInviCode)) {
            // Reuses the field's hint as the prompt, so the hint text must be set in the layout or
            // this call fails.
            toast(edtInvitationCode.getHint().toString());
            return;
        }
        ProRequest.get(this)
                .setUrl(LoginRequestApi.getUrl("/api/v1/61add38944e5f"))
                .addParam("invite_code", charSequenceInviCode)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                // A reply can arrive with a failure flag; then the server's own msg is shown and
                // the screen stays open for another try.
                if (response.isSucc()) {
                    toast("绑定成功");
                    routeActivity("/main/main");
                    finish();
                } else {
                    toast(response.msg);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Network or request errors get a fixed message and leave the screen open.
                toast("绑定失败");
            }
        });
    }
}
