/*
 * Binds PreviewFileActivity's WebView from a given source view; unbind clears it and throws if
 * called twice. There is no constructor that takes only the activity, so callers must supply the
 * root view.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewfile;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class PreviewFileActivity_ViewBinding implements Unbinder {
  private PreviewFileActivity target;

  public PreviewFileActivity_ViewBinding(PreviewFileActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PreviewFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
