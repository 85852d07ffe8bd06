/*
 * A lazily created singleton, synchronized so that concurrent first calls share one instance; each
 * initUm call replaces the UMShareAPI config for the given context with a fresh default
 * UMShareConfig.
 */
package com.ixvera.share.utils;

import android.content.Context;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

/**
 * 友盟分享/第三方登录初始化
 */
public class UMShareUtils {

    private static UMShareUtils instance;

    private UMShareUtils() {
    }

    public static synchronized UMShareUtils getInstance() {
        if (instance == null) {
            instance = new UMShareUtils();
        }
        return instance;
    }

    /**
     * 初始化友盟: the application-wide UMShareAPI with its default config.
     */
    public void initUm(Context context) {
        UMShareAPI.get(context).setShareConfig(new UMShareConfig());
    }
}
