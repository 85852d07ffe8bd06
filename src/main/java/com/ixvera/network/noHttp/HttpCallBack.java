package com.ixvera.network.noHttp;

/**
 * Reply of a request queued on CallServer, on the main thread; onFinish comes after either.
 */
public interface HttpCallBack<T> {

    void onSucceed(int what, T response);

    void onFailed(int what, Exception e, String response);

    void onFinish();
}
