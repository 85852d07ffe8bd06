package com.ixvera.network.noHttp.core;

import android.app.Application;

import java.util.Map;

/**
 * Network settings shared by all requests: the application and the default headers.
 */
public class NetSetting {
    private static NetSetting instance;

    private Application application;
    private Map<String, Object> headers;

    public static synchronized NetSetting getInstance() {
        if (instance == null) {
            instance = new NetSetting();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /** The map is kept as given; each request adds its headers to it. */
    public void setHeaders(Map<String, Object> headers) {
        this.headers = headers;
    }

    /** The default headers, or null when none were set. */
    public Map<String, Object> getHeaders() {
        return headers;
    }
}
