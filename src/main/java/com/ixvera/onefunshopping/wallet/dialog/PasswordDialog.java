/*
 * Asks for a six-digit payment password in a dialog that raises the soft keyboard when shown and
 * hides it when dismissed. Confirm acts only when exactly six characters were entered: it hides
 * the keyboard, hands the password to the setClick callback, then dismisses. Cancel only
 * dismisses. The tv_password link opens the modify-password screen through ARouter.
 * setOnBackListener must be called before the user confirms, because mClick is called without a
 * null check.
 */
package com.ixvera.onefunshopping.wallet.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.onefunshopping.base.BaseDialog;
import com.ixvera.onefunshopping.wallet.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class PasswordDialog extends BaseDialog {
    /**
     * Kept so that confirm can hide the keyboard against this activity's input method service.
     */
    private final Activity activity;
    Context mContext;
    private setClick mClick;
    private PasswordView passwordView;

    public void setOnBackListener(setClick mClick) {
        this.mClick = mClick;
    }


    public PasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void initView() {
        TextView tvPassword = findViewById(R.id.tv_password);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        passwordView = findViewById(R.id.et_text);

        // Makes the password view take focus at once, so typed digits go into it.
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
                // Fewer or more than six characters does nothing, and the dialog stays open.
                if (passwordView.getPassword().length() == 6) {
                    //关闭软键盘
                    hideSoftKeyboard(activity, passwordView);
                    // Order: the keyboard is hidden first, then the callback gets the password,
                    // then the dialog closes.
                    mClick.onClickListeners(passwordView.getPassword());
                    dismiss();
                }
            }
        });
        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", 2);
                // Opens the modify-password route with the bundle, leaving this dialog open behind
                // it.
                ARouter.getInstance().build("/settings/modifyPwd").with(bundle).navigation();
            }
        });
    }

    /**
     * Hides the keyboard using the window token of the given view.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the dialog through the overridden show, which also raises the keyboard.
     */
    public void showSoft() {
        show();
        passwordView.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Runs for cancel, confirm and outside dismissals alike, so the keyboard of the top activity
     * is always hidden after the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
    }

    @Override
    public void show() {
        // The keyboard is raised only after the dialog window is showing.
        super.show();
        KeyboardUtils.showSoftInput();
    }

    /**
     * Receives the six-character password entered on confirm.
     */
    public interface setClick {
        void onClickListeners(String password);
    }
}
