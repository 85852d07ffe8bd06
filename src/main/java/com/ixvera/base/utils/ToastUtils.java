package com.ixvera.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.base.R;

/**
 * 吐司工具类
 */
public class ToastUtils {

    /**
     * Short system toast. The application context is used so a closing Activity does not leak.
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast with the rounded dark card (lib_toast_custom) in the middle of the screen.
     */
    public static void showCustom(Context context, String msg) {
        Context app = context.getApplicationContext();
        View view = LayoutInflater.from(app).inflate(R.layout.lib_toast_custom, null);
        TextView tvMsg = view.findViewById(R.id.lib_toast_text);
        tvMsg.setText(msg);
        Toast toast = new Toast(app);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
