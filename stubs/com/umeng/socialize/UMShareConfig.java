/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize): sign-in options (kept, not acted on).
 */
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
