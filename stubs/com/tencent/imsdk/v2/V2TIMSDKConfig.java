// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which can't be had here: SDK settings (only the log level is kept).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
