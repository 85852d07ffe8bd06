/*
 * Shows a TreatyBean's content in a WebView under a title bar with a back button.
 * initViewsAndEvents relies on getIntentData having set link and strTitle. It configures the
 * WebView and its clients, then calls synCookies. synCookies snapshots the cookies stored for
 * link, empties the cookie store, writes the snapshot back for link and only then loads it. On
 * Lollipop and later, content starting with http loads as a URL, and anything else is wrapped with
 * head as an HTML document.
 */
package com.ixvera.onefunshopping.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ixvera.onefunshopping.base.bean.TreatyBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private String strTitle;
    private ImageView imgBack;
    private WebView webView;
    private String link;
    private Map<String, String> cookieMap;
    private CustomWebViewClient webClient;
    private WebSettings webSettings;
    private JSObject jsObject;
    /**
     * Placed before raw HTML content so it renders at device width without user zoom, with default
     * margins and padding cleared and images capped at the page width.
     */
    String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";


    @Override
    protected void getIntentData(Intent intent) {
        // The launching intent must carry a Serializable TreatyBean under the key "data". Its
        // content may be a URL or raw HTML, and synCookies decides which way to load it.
        TreatyBean dataBean = (TreatyBean) getIntent().getSerializableExtra("data");
        link = dataBean.content;
        strTitle = dataBean.name;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        imgBack = findViewById(R.id.img_back);
        webView = findViewById(R.id.web_view);
        initTitle(strTitle);
        webClient = new CustomWebViewClient();
        jsObject = new JSObject();
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webView.addJavascriptInterface(jsObject, "jsObject");
        webView.setWebViewClient(webClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (url != null && url.toLowerCase().trim().endsWith("apk")) {
                openByExternalExplorer(url);
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the bean wins. The page's own title fills the header only when
                // strTitle is null or empty.
                if (TextUtils.isEmpty(strTitle)) {
                    initTitle(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        // Every download is handed to an external app as a browsable ACTION_VIEW intent for its
        // URL.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            startActivity(intent);
        });
        synCookies(link);

    }

    public void reLoadUrl() {
        synCookies(link);


    }

    /**
     * 通过外部浏览器打开APK文件
     */
    private void openByExternalExplorer(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Called on each page finish to inject a script that caps every img at the page width with
     * auto height, so a wide image shrinks and keeps its aspect ratio. Returns early once
     * onDestroy has nulled webView.
     */
    private void imgReset() {
        if (webView == null) {
            return;
        }

        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    }

    private MyHandler mHandler = new MyHandler();


    class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For alipays links, the app opens only if checkAliPayInstalled finds a handler.
            // Otherwise the tap does nothing, since true is still returned.
            if (url.contains("alipays://platformapi")) {
                if (checkAliPayInstalled(WebViewActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

            } else if (!url.startsWith("http")) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Any other non-http scheme goes to an external app. Clearing the component
                    // and selector makes the intent resolve by its URI alone rather than to a
                    // named component.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);

                } catch (Exception e) {
                    // If no app can take the scheme, the exception is printed and the navigation
                    // is dropped.
                    e.printStackTrace();
                }
            } else {
                // http and https links load explicitly in this WebView. Returning true keeps
                // WebView from also loading them on its own.
                WebViewActivity.this.webView.loadUrl(url);
            }

            return true;

        }
    }

    class JSObject {
        @JavascriptInterface
        public void onClickAction() {
        }
    }

    /**
     * Probes with a fixed alipays URI. A null ComponentName from resolveActivity means no
     * installed app handles the scheme.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }

    }

    public void synCookies(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The map is a field because the removeAllCookies callback reads it after this method
            // has returned.
            cookieMap = new HashMap<String, String>();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieMap = this.getCookieMap(cookieMap, cookieManager.getCookie(url));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Both removals run asynchronously. The rewrite and the load sit in
                // removeAllCookies's callback so that they happen after the store is emptied.
                cookieManager.removeSessionCookies(value -> {

                });
                cookieManager.removeAllCookies(rs -> {

                    Iterator<String> iter = cookieMap.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        String value = cookieMap.get(key);
                        // getCookie yields only name=value pairs, so each cookie is written back
                        // for url without its original path, domain or expiry.
                        cookieManager.setCookie(url, key + "=" + value);
                    }

                    cookieManager.flush();
                    if (webView != null) {
                        if (url.startsWith("http")) {
                            webView.loadUrl(url);
                        } else {
                            // Non-http content is treated as HTML body markup and rendered with
                            // head, with no base URL.
                            webView.loadDataWithBaseURL(null, "<html>" + head + "<body>" + url + "</body></html>", "text/html", "utf-8", null);
                        }
                    }

                });
            } else {
                // Older releases need CookieSyncManager created before syncing. The 300 ms and 200
                // ms sleeps pause the calling thread between clearing, rewriting and syncing.
                CookieSyncManager.createInstance(this);
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                Thread.sleep(300);
                Iterator<String> iter = cookieMap.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    String value = cookieMap.get(key);
                    cookieManager.setCookie(url, key + "=" + value);
                }
                Thread.sleep(200);
                CookieSyncManager.getInstance().sync();
                webView.loadUrl(url);
            }

        } catch (Exception e) {
            // Any exception thrown before the load is reached, including an interrupted sleep, is
            // printed and leaves the page unloaded.
            e.printStackTrace();
        }

    }

    /**
     * Adds each pair of a semicolon-separated cookie string into the given map and returns that
     * same map; a repeated name keeps its last value. Splitting at the first '=' keeps any later
     * '=' in the value, so "t=x=y" gives t→x=y. A segment without '=' makes substring throw, and
     * the catch then returns only the pairs read before it.
     */
    public Map<String, String> getCookieMap(Map<String, String> cookieMap, String cookie) {
        try {
            if (!TextUtils.isEmpty(cookie)) {
                String[] kvs = cookie.split(";");
                for (int i = 0, length = kvs.length; i < length; i++) {
                    String kv = kvs[i];
                    int p = kv.indexOf("=");
                    String key = kv.substring(0, p);
                    String value = kv.substring(p + 1);
                    cookieMap.put(key.trim(), value.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookieMap;
    }

    @Override
    protected void onDestroy() {

        if (webView != null) {
            // The WebView is blanked, has its history cleared and is detached from its parent
            // before destroy. It is then nulled so imgReset and the cookie callback skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while web history allows. The activity finishes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {

            finish();
        }
    }
}
