package com.ixvera.onefunshopping.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * Base of the app's own dialogs: the layout is set and initView run when the dialog is built.
 */
public abstract class BaseDialog extends Dialog {

    protected Activity mActivity;

    public BaseDialog(Activity activity) {
        super(activity, R.style.dialog_custom);
        mActivity = activity;
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
