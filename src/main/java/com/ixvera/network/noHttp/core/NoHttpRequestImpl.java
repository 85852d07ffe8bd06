/*
 * Turns a ProRequest.RequestBuilder into a NoHttp string request and queues it. Each public entry
 * point picks the method and body shape: GET or POST with form parameters, POST with the
 * parameters serialized as a JSON body, or POST with local files. Every path copies the builder's
 * headers onto the request as strings and ends in execute(). execute() logs the request, shows the
 * optional progress dialog, queues it on CallServer, and passes the response to the ICallback only
 * while the activity is alive. The builder is held by reference, so changes made to it after
 * build() show up in later calls.
 */
package com.ixvera.network.noHttp.core;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.HttpCallBack;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * @describe: 使用noHttp 网络请求封装
 */
public class NoHttpRequestImpl extends AbstractRequest {
    private ProRequest.RequestBuilder requestBuilder;

    public NoHttpRequestImpl(ProRequest.RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void getAsync(final ICallback listener) {
        // 发起请求。
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.GET);
        request.add(requestBuilder.params);
        // Every header value must be non-null, because toString() is called on it. This copy loop
        // is repeated in each request method.
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener);
    }

    /**
     * Works like getAsync(listener), but lets the caller say whether the payload is a JSON array.
     * The flag is handed through to CallBackResolve.parseSuccess.
     */
    public void getAsync(final ICallback listener, boolean isJSONArray) {
        // 发起请求。
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.GET);
        request.add(requestBuilder.params);
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener, isJSONArray);
    }

    @Override
    public void postAsync(ICallback listener) {
        // Delegates with isJSONArray set to false.
        postAsync(false, listener);
    }

    @Override
    public void postAsync(boolean isJSONArray, ICallback listener) {
        // 发起请求。
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.add(requestBuilder.params);
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener, isJSONArray);
    }

    @Override
    public void postBodyAsync(ICallback listener) {
        // The parameter map is serialized with fastjson and sent as the application/json body. It
        // is not also added as form fields.
        String body = JSON.toJSONString(requestBuilder.params);
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.setDefineRequestBody(body, "application/json");
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener);
    }

    @Override
    public void uploadFiles(ICallback listener) {
        // 发起请求
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        // Plain parameters travel in the same POST as the files.
        request.add(requestBuilder.params);
        Map<String, List<String>> files = requestBuilder.images;
        if (files.size() != 0) {
            for (Map.Entry<String, List<String>> entry : files.entrySet()) {
                for (int i = 0; i < entry.getValue().size(); i++) {
                    // Only non-empty paths that don't start with "http" become file parts, so
                    // entries that are already remote URLs are skipped. Each list element is its
                    // own part under the same key. Example: {"pics": ["/sdcard/a.jpg", ""]} sends
                    // one part named pics.
                    if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().get(i)) && !entry.getValue().get(i).startsWith("http")) {
                        request.add(entry.getKey(), new FileBinary(new File(entry.getValue().get(i))));
                    }
                }
            }
        }
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener);
    }

    /**
     * Overload with isJSONArray set to false. It is used by getAsync(listener), postBodyAsync and
     * uploadFiles.
     */
    public void execute(Request<String> request, final ICallback listener) {
        execute(request, listener, false);
    }

    public void execute(Request<String> request, final ICallback listener, final boolean isJSONArray) {
        NetLog.logRequest(requestBuilder);
        // The dialog is shown before the request is queued. onFinish later hides it using the same
        // isLoading flag.
        showActivityProgress(requestBuilder.mContext, requestBuilder.isLoading, requestBuilder.mLoadingMessage);
        // 添加到请求队列
        CallServer.getRequestInstance().add(requestBuilder.mContext, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(final int what, final String response) {
                NetLog.logResponse(requestBuilder, response, what);
                // Parsing is posted to BackgroundThread. The liveness check runs inside the posted
                // runnable, so an activity that finishes in between gets no callback.
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null, finishing or destroyed activity means the listener is never
                        // called. A request built with a null activity therefore never reaches its
                        // listener.
                        if (requestBuilder.mContext == null || requestBuilder.mContext.isFinishing() || requestBuilder.mContext.isDestroyed()){

                        }else {
                            CallBackResolve.parseSuccess(response, listener, isJSONArray);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int what, Exception exception, String response) {
                NetLog.logResponse(requestBuilder, response, what);
                if (requestBuilder.mContext == null || requestBuilder.mContext.isFinishing() || requestBuilder.mContext.isDestroyed()){

                }else {
                    // Failures always reach the listener as code -1000 with the raw response text.
                    // The exception itself is not passed on.
                    listener.onResolveFail(-1000, response);
                }
            }

            @Override
            public void onFinish() {
                // Hides the dialog only when this request showed one, that is, when isLoading is
                // true.
                hideActivityProgress(requestBuilder.mContext, requestBuilder.isLoading);
            }
        }, 0);
    }

    public void showActivityProgress(Activity context, boolean isLoading, String mLoadingMessage) {
        if (context != null) {
            if (isLoading) {
                // An empty or null message is shown as "".
                if (TextUtils.isEmpty(mLoadingMessage)) {
                    ProgressUtil.showProgress(context, "");
                }else {
                    ProgressUtil.showProgress(context, mLoadingMessage);
                }
            }
        }
    }

    public void hideActivityProgress(Activity context, boolean isLoading) {
        if (context != null) {
            if (isLoading) {
                // Hiding is skipped while the activity is finishing.
                if (context.isFinishing()){

                }else {
                    ProgressUtil.hideProgress();
                }
            }
        }
    }

}
