package com.ixvera.base.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸转换工具类
 */
public class DensityUtil {

    /**
     * dp to px with the device density (no Context needed), rounded to the nearest pixel.
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
