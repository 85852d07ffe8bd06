/*
 * Keeps one integer user status in a private SharedPreferences file. Each instance opens that file
 * and one editor in its constructor, and saveUserStatus writes through that editor.
 */
package com.ixvera.onefunshopping.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.onefunshopping.base.app.BaseApplication;

/**
 * 保存缓存工具类
 */
public class CacheUtil {
    private Context mContext;    // 上下文
    private SharedPreferences userInfoPref;  // 保存用户信息
    private SharedPreferences.Editor editor;
    // 用户信息保存
    private final static String PRENAME ="HS_DETECTION";

    /**
     * BaseApplication.mContext must be set before any CacheUtil is created.
     */
    public CacheUtil() {
        mContext = BaseApplication.mContext;
        userInfoPref = mContext.getSharedPreferences(PRENAME, Context.MODE_PRIVATE);
        editor = userInfoPref.edit();
    }

    public int getUserStatus() {
        // -1 is the value when no status has been saved. The check below returns the same value on
        // either path, so the result is simply the stored int or -1.
        int status = userInfoPref.getInt("UserStatus", -1);
        if (status == -1) {
            return -1;
        }
        return status;
    }

    public void saveUserStatus(int status) {
        editor.putInt("UserStatus", status);
        // commit writes synchronously and blocks the calling thread until the value is stored.
        editor.commit();
    }

}
