/*
 * Collects what one HTTP call needs through a fluent builder: the URL, form parameters, local file
 * paths keyed by form field, headers and loading-dialog settings. build() hands the filled builder
 * to NoHttpRequestImpl, which reads these public fields each time one of its get, post or upload
 * methods runs. Every setter returns the same builder, so calls can be chained in any order before
 * build().
 */
package com.ixvera.network;

import android.app.Activity;

import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NoHttpRequestImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProRequest {

    /**
     * Starts a fresh builder for each request. The activity may be null; then no progress dialog
     * is shown, and NoHttpRequestImpl never delivers a response to the listener.
     */
    public static RequestBuilder get(Activity context) {
        return new RequestBuilder(context);
    }

    public final static class RequestBuilder {
        /**
         * activity 上下文 如果为null 表示不会弹Dilag
         */
        public Activity mContext;
        /**
         * 请求地址
         */
        public String mUrl;
        /**
         * 请求参数
         */
        public Map<String, Object> params;

        public Map<String, List<String>> images;

        /**
         * 请求头
         */
        public Map<String, Object> header;
        public boolean isLoading;
        public String mLoadingMessage;

        /**
         * Headers start from NetSetting's default map and always get "app-type: android". When
         * NetSetting returns no map, a new one is made, so header is never null after
         * construction.
         */
        private RequestBuilder(Activity activity) {
            this.mContext = activity;
            this.params = new HashMap<>();
            this.images = new HashMap<>();
            this.header = NetSetting.getInstance().getHeaders();
            if (header != null) {
                this.header.put("app-type","android");
            }else {
                this.header = new HashMap<>();
                this.header.put("app-type","android");
            }
        }

        public RequestBuilder setUrl(String url) {
            this.mUrl = url;
            return this;
        }

        public RequestBuilder setLoading(boolean loading) {
            this.isLoading = loading;
            return this;
        }

        public RequestBuilder setLoadingMessage(String loadingMessage) {
            this.mLoadingMessage = loadingMessage;
            return this;
        }

        public RequestBuilder addHeader(String key, Object value) {
            if (this.header == null) {
                this.header = new HashMap<>();
            }
            this.header.put(key, value);
            return this;
        }

        /**
         * Replaces the whole parameter map and discards anything added earlier with addParam.
         * Later addParam calls write into the map passed here.
         */
        public RequestBuilder addParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * Null values are ignored, so optional fields can be passed without checks. A repeated key
         * overwrites the earlier value.
         */
        public RequestBuilder addParam(String key, Object value) {
            if (value == null) return this;
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.put(key, value);
            return this;
        }

        /**
         * Stores a one-element list and replaces any paths already held under the same key.
         */
        public RequestBuilder upLoadImage(String key, String value) {
            List<String> list = new ArrayList<>();
            list.add(value);
            this.images.put(key, list);
            return this;
        }

        public RequestBuilder upLoadImages(Map<String, List<String>> images) {
            this.images = images;
            return this;
        }

        public NoHttpRequestImpl build() {
            return new NoHttpRequestImpl(this);
        }
    }
}
