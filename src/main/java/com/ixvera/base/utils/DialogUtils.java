package com.ixvera.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;

import com.ixvera.base.R;

/**
 * 弹窗工具类
 */
public class DialogUtils {

    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A centred dialog (not shown yet) whose content is layoutRes, so findViewById works at once.
     */
    public Dialog getCenterDialog(Activity activity, int layoutRes) {
        return getCenterDialog(activity, false, layoutRes);
    }

    /**
     * @param cancelOnTouchOutside whether a tap outside the card closes it
     */
    public Dialog getCenterDialog(Activity activity, boolean cancelOnTouchOutside, int layoutRes) {
        Dialog dialog = new Dialog(activity, R.style.LibCenterDialog);
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
