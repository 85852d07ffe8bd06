/*
 * Shows and hides a single modal loading dialog with an animated icon and a hint text. State is
 * static, so dissDialog tracks and closes only the dialog from the latest showDialog call.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.DialogUtils;
import com.ixvera.onefunshopping.base.R;

public class ProgressUtils {


    private static TextView tvLoading;
    public static Dialog builder;
    private static Activity activity;

    public static void showDialog(Activity activity, String hint) {
        ProgressUtils.activity = activity;
        try {

            builder = DialogUtils.getInstance().getCenterDialog(activity, R.layout.dialog_loding);

            ImageView ivLoading = builder.findViewById(R.id.iv_loading);
            tvLoading = builder.findViewById(R.id.tv_loading);
            AnimationDrawable animationDrawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.icon_loading_animation);
            ivLoading.setBackground(animationDrawable);
            animationDrawable.start();

            tvLoading.setText(hint);
            // Together with the key listener below, this stops a back press or an outside touch
            // from closing the dialog; only dissDialog closes it.
            builder.setCancelable(false);

            builder.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // 拦截返回按钮的操作
                        return true;
                    }
                    return false;
                }
            });

            // On a finishing or destroyed Activity the dialog is built but showing it is skipped.
            if (!activity.isFinishing() && !activity.isDestroyed())
                builder.show();

        } catch (Exception e) {

        }

    }


    /**
     * LoadingDialog 隐藏
     */
    public static void dissDialog() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && builder != null) {
            // Dismissal is posted to the UI thread, so this may be called from a background
            // callback; builder is then cleared, so a repeat call does nothing.
            activity.runOnUiThread(() -> {
                if (builder != null) builder.dismiss();
                builder = null;
            });
        }
    }
}
