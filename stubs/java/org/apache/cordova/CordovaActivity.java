/*
 * Stand-in for Apache Cordova's org.apache.cordova.CordovaActivity: a plain Activity that hosts an
 * android.webkit.WebView. loadUrl(url) creates the WebView on first use, makes it the content view
 * and loads the url. The activity is the CordovaInterface its plugins are bound to.
 * The JavaScript bridge (cordova.js, config.xml plugin table) is not part of this stand-in.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CordovaActivity extends Activity implements CordovaInterface {
    protected WebView appView;
    protected String launchUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Creates the WebView and makes it the content view. */
    protected void init() {
        appView = makeWebView();
        WebSettings settings = appView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        appView.setWebViewClient(new WebViewClient());
        setContentView(appView);
        appView.requestFocusFromTouch();
    }

    protected WebView makeWebView() {
        return new WebView(this);
    }

    /** Loads `url` into the hosted WebView, creating it first if needed. */
    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        launchUrl = url;
        appView.loadUrl(url);
    }

    /** Stand-in only: the hosted WebView (null before the first loadUrl). */
    public WebView getWebView() {
        return appView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (appView != null) {
            appView.stopLoading();
            appView.destroy();
            appView = null;
        }
        super.onDestroy();
    }
}
