/*
 * Binds ServerSetActivity's three view fields and the sure button's click to the views in the
 * given source, and undoes this on unbind. It keeps the button so that unbind can remove its
 * listener.
 */
package com.garbezo.sixarmscloud_app.ui.common.serverset;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintRadioButton;
import com.garbezo.sixarmscloud_app.ui.R;

public class ServerSetActivity_ViewBinding implements Unbinder {
  private ServerSetActivity target;

  private View viewSureServer;

  public ServerSetActivity_ViewBinding(final ServerSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so the layout must contain
    // all four ids.
    target.mPort = Utils.findRequiredViewAsType(source, R.id.port_server, "field 'mPort'", EditText.class);
    target.mDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'mDefault'", TintRadioButton.class);
    target.mNoDefault = Utils.findRequiredViewAsType(source, R.id.rb_noDefault, "field 'mNoDefault'", TintRadioButton.class);
    view = Utils.findRequiredView(source, R.id.sure_server, "method 'onClick'");
    viewSureServer = view;
    // A debounced listener forwards the click to onClick, which adds its own single-click aspect
    // on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServerSetActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPort = null;
    target.mDefault = null;
    target.mNoDefault = null;

    viewSureServer.setOnClickListener(null);
    viewSureServer = null;
  }
}
