/*
 * Connects SelfCheckTaskActivity's three view fields to the views under a given root and clears
 * them again. The constructor finds each view by id and stores it in the activity; unbind drops
 * those references and can run only once.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class SelfCheckTaskActivity_ViewBinding implements Unbinder {
  private SelfCheckTaskActivity target;

  public SelfCheckTaskActivity_ViewBinding(SelfCheckTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tvExecutor, "field 'tvExecutor'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfCheckTaskActivity target = this.target;
    // A second unbind fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvExecutor = null;
    target.recyclerView = null;
  }
}
