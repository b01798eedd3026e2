/*
 * Finds AdvertActivity's WebView and ProgressBar by id in the source view and stores them in the
 * activity's fields. unbind clears both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.function.advert;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // Detects a repeated unbind: the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
