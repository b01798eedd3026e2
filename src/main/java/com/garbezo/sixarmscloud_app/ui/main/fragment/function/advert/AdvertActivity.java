/*
 * Opens an advert's page in a WebView inside this screen, with the title bar text taken from the
 * title extra. JavaScript is enabled, a plain WebViewClient keeps loads inside the view, and the
 * progress bar tracks loading. The back key steps through the web history before it leaves the
 * screen.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.function.advert;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.ui.R;

/**
 * Shows the page of an advert: extra "url" is loaded in the web view, extra "title" is the title,
 * and the progress bar follows the page load.
 */
public class AdvertActivity extends BaseActivity {
    WebView mWebView;
    ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        String title = getIntent().getStringExtra("title");
        // A missing title extra becomes an empty title rather than null.
        setTitleBarText(true, title == null ? "" : title, -1, 0, 0, 0);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // At 100 the bar is hidden; any lower value, as when the next page starts, shows
                // it again.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
