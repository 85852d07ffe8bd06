// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which can't be had here: connection events
// (a class with empty methods, so callers override only what they need and may call super).
package com.tencent.imsdk.v2;

public class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
