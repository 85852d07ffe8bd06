/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize): WeChat/QQ sign-in can't be had here.
 * getPlatformInfo answers on the main thread with the account named by the system property
 * "umeng.socialize.account" (e.g. a unionid), given as "unionid", "uid", "openid" and "name";
 * with none set the sign-in is cancelled.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String ACCOUNT_PROPERTY = "umeng.socialize.account";
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String account = System.getProperty(ACCOUNT_PROPERTY);
                if (account == null || account.isEmpty()) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("unionid", account);
                data.put("uid", account);
                data.put("openid", account);
                data.put("name", account);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** The answer is posted by getPlatformInfo itself; no platform screen returns a result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
