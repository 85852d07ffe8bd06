package com.ixvera.network.noHttp.core;

/**
 * Result of a request. The reply is parsed into T, which is read from the subclass's type
 * argument, so callers pass an anonymous subclass: new ICallback&lt;MyBaseResponse&lt;X&gt;&gt;() {...}.
 * Both methods run on the main thread.
 */
public abstract class ICallback<T> {

    /** Every reply that parses, whatever its code. */
    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String msg);

    /** A transport failure or a reply that does not parse. */
    public void onResolveFail(int code, String msg) {
        onFail(code, msg);
    }
}
