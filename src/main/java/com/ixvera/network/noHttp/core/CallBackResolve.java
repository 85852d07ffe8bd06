package com.ixvera.network.noHttp.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a reply body into the listener's type and delivers it on the main thread.
 */
public class CallBackResolve {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Every reply that parses goes to onSuccess, whatever its code: the callers branch on code
     * themselves. A reply that does not parse goes to onResolveFail with -1000. The declared type
     * decides the shape, so isJSONArray needs no handling of its own.
     */
    public static void parseSuccess(final String body, final ICallback listener, boolean isJSONArray) {
        final Object result;
        try {
            result = GSON.fromJson(body, resultType(listener));
        } catch (RuntimeException e) {
            MAIN.post(() -> listener.onResolveFail(-1000, "Reply could not be parsed: " + e.getMessage()));
            return;
        }
        if (result == null) {
            MAIN.post(() -> listener.onResolveFail(-1000, "Empty reply"));
            return;
        }
        MAIN.post(() -> listener.onSuccess(result));
    }

    /** T of the ICallback&lt;T&gt; the listener's class extends. */
    private static Type resultType(ICallback listener) {
        Class<?> c = listener.getClass();
        while (c.getSuperclass() != ICallback.class) {
            c = c.getSuperclass();
        }
        Type sup = c.getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            Type t = ((ParameterizedType) sup).getActualTypeArguments()[0];
            if (t instanceof Class || t instanceof ParameterizedType) {
                return t;
            }
        }
        return Object.class;
    }
}
