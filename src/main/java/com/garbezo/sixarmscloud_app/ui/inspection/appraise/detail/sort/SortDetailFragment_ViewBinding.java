/*
 * Binds the fragment's RecyclerView field by id and clears it on unbind; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class SortDetailFragment_ViewBinding implements Unbinder {
  private SortDetailFragment target;

  public SortDetailFragment_ViewBinding(SortDetailFragment target, View source) {
    this.target = target;

    // The view is required: the lookup fails if the layout lacks this id or the view is not a
    // RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
