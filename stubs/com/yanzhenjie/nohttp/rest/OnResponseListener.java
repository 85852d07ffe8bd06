package com.yanzhenjie.nohttp.rest;

/**
 * Replacement (stubs/) for the not-served NoHttp client: the reply of a queued request, delivered
 * on the main thread. onFinish follows onSucceed or onFailed.
 */
public interface OnResponseListener<T> {
    /** A 2xx reply. */
    void onSucceed(int what, T response);

    /** A transport failure (body null) or a non-2xx reply (its body, if any). */
    void onFailed(int what, Exception exception, T response);

    void onFinish(int what);
}
