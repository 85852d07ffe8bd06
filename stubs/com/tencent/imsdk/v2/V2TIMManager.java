// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which can't be had here. There is no IM
// server: initSDK starts a new session, logged out, that "connects" at once; login is a local state.
// Status values as the app reads them: 2 = logged in (the app skips login then), 1 = logged out.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {
    public static final int STATUS_LOGOUT = 1;
    public static final int STATUS_LOGINED = 2;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private int sdkAppId = -1;
    private String loginUser = "";
    private int loginStatus = STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkAppId = sdkAppID;
        loginUser = "";
        loginStatus = STATUS_LOGOUT;
        if (listener != null) {
            main.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        main.post(() -> {
            if (sdkAppId < 0) {
                if (callback != null) callback.onError(6013, "sdk not init");
            } else if (TextUtils.isEmpty(userID)) {
                if (callback != null) callback.onError(6017, "invalid userID");
            } else {
                loginUser = userID;
                loginStatus = STATUS_LOGINED;
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
