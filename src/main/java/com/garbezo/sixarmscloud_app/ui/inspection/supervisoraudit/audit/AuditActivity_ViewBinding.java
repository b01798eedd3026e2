/*
 * Connects AuditActivity's text, list and empty-layout fields to the views under a given root.
 * unbind clears those fields and the target, and it can run only once.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  public AuditActivity_ViewBinding(AuditActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the layout.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    // The empty layout is stored as a plain View, so there is no type check for it.
    target.emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
    // A repeated unbind fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
