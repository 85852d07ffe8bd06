/*
 * Writes each request's URL, params, images and headers, and each reply body with its what tag, to
 * logcat at debug level under one tag.
 */
package com.ixvera.network.noHttp.core;

import android.util.Log;

import com.ixvera.network.ProRequest;

/**
 * Logs each request and its reply.
 */
public class NetLog {
    private static final String TAG = "NetLog";

    public static void logRequest(ProRequest.RequestBuilder builder) {
        Log.d(TAG, "request " + builder.mUrl + " params=" + builder.params + " images=" + builder.images + " header=" + builder.header);
    }

    public static void logResponse(ProRequest.RequestBuilder builder, String body, int what) {
        Log.d(TAG, "response(" + what + ") " + builder.mUrl + " " + body);
    }
}
