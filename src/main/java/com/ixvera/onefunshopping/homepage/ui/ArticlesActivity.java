/*
 * Renders one article by wrapping its HTML content in a minimal page shell and loading that into a
 * WebView. The page title is set first, so it shows even when the "data" extra is missing.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.ArticlesModel;
import com.ixvera.onefunshopping.homepage.R;

/**
 * An article handed over as "data" (ArticlesModel), under the page title "title": its own title
 * and its HTML content.
 */
@Route(path = "/homepage/articles")
public class ArticlesActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_articles;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getIntent().getStringExtra("title"));
        ArticlesModel article = getIntent().getParcelableExtra("data");
        if (article == null) {
            // Without the parcel, nothing else is filled, and the heading and WebView stay as the
            // layout defines them.
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(article.getTitle());
        WebView webView = findViewById(R.id.web_view);
        // The viewport meta sizes the page to the device width, and the img rule scales wide
        // images down to fit. A null base URL gives relative links in the content no base to
        // resolve against.
        webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + article.getContent() + "</body></html>",
                "text/html", "utf-8", null);
    }
}
