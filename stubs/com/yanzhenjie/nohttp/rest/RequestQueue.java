/*
 * Sends each added request on a pool of daemon threads through HttpURLConnection and posts the
 * outcome to the main thread, onSucceed or onFailed and then onFinish.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement (stubs/) for the not-served NoHttp client: sends queued requests over
 * HttpURLConnection on background threads and delivers each reply on the main thread.
 */
public class RequestQueue {
    private static final int CONNECT_TIMEOUT = 10_000;
    private static final int READ_TIMEOUT = 30_000;

    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestQueue(int threads) {
        executor = Executors.newFixedThreadPool(threads, r -> {
            Thread t = new Thread(r, "nohttp-queue");
            t.setDaemon(true);
            return t;
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        executor.execute(() -> {
            int status = 0;
            byte[] body = null;
            Exception error = null;
            try {
                HttpURLConnection conn = send(request);
                status = conn.getResponseCode();
                InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                body = in == null ? new byte[0] : readAll(in);
                conn.disconnect();
                // A non-2xx reply is reported through onFailed, still carrying its parsed body.
                if (status < 200 || status >= 300) error = new IOException("HTTP " + status + " " + request.url);
            } catch (Exception e) {
                error = e;
            }
            final T result = body == null ? null : request.parse(body);
            final Exception failure = error;
            main.post(() -> {
                if (failure == null) {
                    listener.onSucceed(what, result);
                } else {
                    listener.onFailed(what, failure, result);
                }
                listener.onFinish(what);
            });
        });
    }

    private static HttpURLConnection send(Request<?> request) throws IOException {
        String query = encode(request.params);
        String url = request.url;
        if (request.method == RequestMethod.GET && !query.isEmpty()) {
            // For a GET the params join the URL: params a=1 and b="x y" on /list give
            // /list?a=1&b=x+y, or &a=1&b=x+y when the URL already has a query.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setRequestMethod(request.method.name());
        for (Map.Entry<String, String> h : request.headers.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
        if (request.method == RequestMethod.GET) return conn;

        byte[] payload;
        String contentType;
        // A body of its own wins over file parts, which win over plain form fields.
        if (request.body != null) {
            payload = request.body.getBytes(StandardCharsets.UTF_8);
            contentType = request.bodyContentType;
        } else if (!request.files.isEmpty()) {
            String boundary = "----nohttp" + UUID.randomUUID().toString().replace("-", "");
            payload = multipart(request, boundary);
            contentType = "multipart/form-data; boundary=" + boundary;
        } else {
            payload = query.getBytes(StandardCharsets.UTF_8);
            contentType = "application/x-www-form-urlencoded; charset=utf-8";
        }
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        conn.setFixedLengthStreamingMode(payload.length);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(payload);
        }
        return conn;
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(p.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private static byte[] multipart(Request<?> request, String boundary) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        for (Map.Entry<String, String> p : request.params.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"\r\n"
                    + "Content-Type: text/plain; charset=utf-8\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(p.getValue().getBytes(StandardCharsets.UTF_8));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, FileBinary> f : request.files) {
            File file = f.getValue().getFile();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(file.toPath()));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return buf.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = is.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            return buf.toByteArray();
        }
    }
}
