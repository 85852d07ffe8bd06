/*
 * Payment-password entry dialog built on BaseDialog. It raises the soft keyboard when shown and
 * hides it on every dismissal. On confirm it passes a six-character password to the setClick
 * callback registered through setmClick. The tv_password text opens the /settings/modifyPwd route
 * with ModifyType 2, and the back key closes the dialog.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.onefunshopping.base.BaseDialog;
import com.ixvera.onefunshopping.base.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class PasswordDialog extends BaseDialog {

    Context mContext;
    private PasswordView passwordView;
    private setClick mClick;
    private final Activity activity;


    public void setmClick(setClick click) {
        this.mClick = click;
    }

    public PasswordDialog(Activity context) {

        super(context);

        this.activity = context;

    }


    @Override
    public void show() {
        super.show();
        KeyboardUtils.showSoftInput();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancel, confirm and the back key all reach this override, so each of them hides the
        // keyboard.
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
    }

    public void close(View view) {
        dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void initView() {

        setContentView(R.layout.layout_password_dialog_layout);
        TextView tvPassword = findViewById(R.id.tv_password);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        passwordView = findViewById(R.id.et_text);

        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.requestFocus();


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other length closes the dialog without calling back; with a six-character
                // password, setmClick must already have been called, since mClick is used without
                // a null check.
                if (passwordView.getPassword().length() == 6) {
                    mClick.onClickListener(passwordView.getPassword());
                }
                dismiss();
                // Hides the keyboard again against the stored Activity, in addition to the hide in
                // dismiss.
                KeyboardUtils.hideSoftInput(activity);
            }
        });

        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", 2);
                ARouter.getInstance().build("/settings/modifyPwd")
                        .with(bundle)
                        .navigation();
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //监听返回键
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }



    public interface setClick {
        /**
         * Receives the entered password text once confirm sees exactly six characters.
         */
        void onClickListener(String password);
    }
}
