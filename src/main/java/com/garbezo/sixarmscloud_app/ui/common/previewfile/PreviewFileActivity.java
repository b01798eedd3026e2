/*
 * Fetches one of two policy documents, a service contract or an explanation, from the server and
 * shows the returned HTML in a WebView. initView picks the document type and language variant from
 * the "url" extra and the current language code. It then builds a request bean, signs it with an
 * MD5 over its sorted parameters and sends it. The success callback hands the body to the WebView,
 * and a failure clears the page. A page load error places an error view with a retry button in
 * front of the WebView.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewfile;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import anet.channel.util.StringUtils;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.base.util.SignUtils;
import com.garbezo.sixarmscloud_app.entity.common.PrivacyPolicyBean;
import com.garbezo.sixarmscloud_app.entity.common.PrivacyPolicyResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PreviewFileActivity extends BaseActivity {
    String url = "";
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.webView)
    WebView webView;
    private View errorView;
    boolean errorShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_file;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        setShowTitleBar(true, true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(70);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);//允许webview读文件
        webSettings.setAllowFileAccessFromFileURLs(false);//不允许file页面读取其他文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);//不允许file页面跨源访问资源
        webView.setWebViewClient(webViewClient);

        long type;
        // In both branches vtype is 1 when LocaleUtils reports language code 1 and 2 otherwise;
        // type is 1 for the contract and 2 for the explanation.
        long vtype = 0;
        // Only the exact value "url1" selects the contract; any other value, including a missing
        // extra, falls through to the explanation.
        if ("url1".equals(url)) {
            setTitleBarText(true, getString(R.string.comServiceContractTitle), -1, 0, 0, 0);
            if (LocaleUtils.getLanguageCode() != 1) {
                type = 1L;
                vtype = 2L;
            } else {
                type = 1L;
                vtype = 1L;
            }
        } else {
            setTitleBarText(true, getString(R.string.comExplainTitle), -1, 0, 0, 0);
            if (LocaleUtils.getLanguageCode() == 1) {
                type = 2L;
                vtype = 1L;
            } else {
                type = 2L;
                vtype = 2L;
            }
        }
        showPD(getString(R.string.loading));
        String timesS = String.valueOf(System.currentTimeMillis());
        PrivacyPolicyBean privacyPolicyBean = new PrivacyPolicyBean(type, vtype, timesS, "utf-8", "getProContent");
        String server_private = App.getGson().toJson(privacyPolicyBean);
        // The bean is round-tripped through JSON into a map so its fields become the parameters to
        // sign, minus whatever filterSignParams removes.
        Map map = SignUtils.filterSignParams(SignUtils.parseJsonToMap(server_private));
        // 拼接
        List<String> keys = new ArrayList<String>(map.keySet());
        // Keys are sorted so the signed string has a fixed order: a map {b=2, a=1} becomes
        // "a=1&b=2&" before the trailing separator is cut.
        Collections.sort(keys);
        map.get("charset");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = map.get(key).toString();

            sb.append(key + "=" + value + "&");
        }
        String stringA = sb.toString();
        // The blank check keeps substring from running on an empty string, where an end index of
        // -1 would throw.
        if (StringUtils.isNotBlank(stringA)) {
            stringA = stringA.substring(0, stringA.length() - 1);

        }
        Log.e("PreviewFileActivity", "initListener: linkString = " + stringA);
        String mStringSignTemp = "";
        // If signing throws, the request is still sent, with the sign left at its initial value.
        try {
            mStringSignTemp = SignUtils.md5Sign(stringA, "YOUR_SIGN_KEY", "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("PreviewFileActivity", "initListener: sign = " + mStringSignTemp);
        privacyPolicyBean.setSign(mStringSignTemp);
        Log.e("PreviewFileActivity", "initListener: policyJson = " + App.getGson().toJson(privacyPolicyBean));
        Api.getInstance().mService.getProContent(privacyPolicyBean).compose(RxSchedulers.ioToMain())
                .subscribe(result -> loadPolicyContent("utf-8", result), this::showPolicyError);

    }

    private void loadPolicyContent(String charset, PrivacyPolicyResult result) {
        dismissPD();
        // The data field holds the document itself, which is loaded as HTML text with no base URL
        // rather than fetched as an address.
        String  url = result.data;
        try {
            webView.loadDataWithBaseURL(null, url, "text/html", charset, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPolicyError(Throwable throwable) {
        // The loading dialog is dismissed on both the success and failure paths, so it does not
        // stay up after the response.
        dismissPD();
        webView.loadUrl("");
        Log.i("PreviewFileActivity", "获取隐私政策内容失败:" + throwable.getMessage());
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link the user follows loads inside this same WebView rather than an outside
            // browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showErrorView();
        }

    };

    protected final void showErrorView() {
        LinearLayout webParentView = (LinearLayout) webView.getParent();
        // The error view is inflated and wired once, then reused on later errors; its retry button
        // reloads the WebView.
        if (errorView == null) {
            errorView = View.inflate(this, R.layout.layout_webview_error, null);
            RelativeLayout rlError = errorView.findViewById(R.id.online_error_btn_retry);
            rlError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webView.reload();
                }
            });
            errorView.setOnClickListener(null);
        }
        // Removes children from the front until one remains, which takes out a previously inserted
        // errorView so it is not added twice; the last child stays.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webParentView.addView(errorView, 0, lp);
        errorShown = true;
    }
}
