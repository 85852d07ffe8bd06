/*
 * Holds one lazily created NoHttp RequestQueue for the whole process and passes each queued
 * request's outcome on to an HttpCallBack. getRequestInstance creates the single instance under
 * the class lock, and add wraps the callback in an OnResponseListener.
 */
package com.ixvera.network.noHttp;

import android.app.Activity;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * The app's one request queue.
 */
public class CallServer {
    private static CallServer requestInstance;

    /**
     * The 3 sets the number of threads the queue runs requests on.
     */
    private final RequestQueue queue = new RequestQueue(3);

    private CallServer() {
    }

    public static synchronized CallServer getRequestInstance() {
        if (requestInstance == null) {
            requestInstance = new CallServer();
        }
        return requestInstance;
    }

    /**
     * Sends the request; the callback runs on the main thread.
     */
    public void add(Activity context, Request<String> request, final HttpCallBack<String> callBack, int what) {
        // what tags the request and comes back unchanged in onSucceed and onFailed; onFinish drops
        // it.
        queue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, String response) {
                callBack.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Exception exception, String response) {
                callBack.onFailed(what, exception, response);
            }

            @Override
            public void onFinish(int what) {
                callBack.onFinish();
            }
        });
    }
}
