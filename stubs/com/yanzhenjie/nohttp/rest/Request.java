package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement (stubs/) for the not-served NoHttp client: one HTTP request — URL, method, params
 * (GET: query; POST: form fields, or multipart when a file is added), headers, or a body of its own.
 * Sent by {@link RequestQueue}.
 */
public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Map.Entry<String, FileBinary>> files = new ArrayList<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    String body;
    String bodyContentType;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Adds each entry as a param (value as text); an entry whose value is null is left out. */
    public void add(Map<String, Object> params) {
        if (params == null) return;
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) this.params.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /** Adds a file part; the request is then sent as multipart/form-data. */
    public void add(String key, FileBinary file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /** Sends this text as the body, instead of the params. */
    public void setDefineRequestBody(String body, String contentType) {
        this.body = body;
        this.bodyContentType = contentType;
    }

    /** The reply body as T. */
    protected abstract T parse(byte[] body);
}
