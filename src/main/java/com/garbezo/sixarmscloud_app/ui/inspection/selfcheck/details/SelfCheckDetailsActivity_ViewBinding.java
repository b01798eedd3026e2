/*
 * Binds the self-check details screen's views to the activity's fields and clears them again. The
 * constructor looks up the content text, the list and the empty-state view by id, and unbind nulls
 * the same three fields.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;

public class SelfCheckDetailsActivity_ViewBinding implements Unbinder {
  private SelfCheckDetailsActivity target;

  public SelfCheckDetailsActivity_ViewBinding(SelfCheckDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when the id is missing or the view has another type,
    // and its message names the quoted field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SelfCheckDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
