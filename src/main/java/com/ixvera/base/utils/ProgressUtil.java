/*
 * Holds at most one loading dialog in a static field; showing a new one first dismisses the old.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading dialog shown while a request runs.
 */
public class ProgressUtil {
    /**
     * Keeps the dialog, and with it its Activity, until hideProgress runs.
     */
    private static ProgressDialog dialog;

    public static void showProgress(Activity activity, String message) {
        hideProgress();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // The back key cannot close it; only hideProgress does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
