/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout from a source view when constructed,
 * and nulls them on unbind. Construction fails if either ID is missing from the source view.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class ImprovedOrNeedImproveActivity_ViewBinding implements Unbinder {
  private ImprovedOrNeedImproveActivity target;

  public ImprovedOrNeedImproveActivity_ViewBinding(ImprovedOrNeedImproveActivity target,
      View source) {
    this.target = target;

    target.mRvImproved = Utils.findRequiredViewAsType(source, R.id.rv_improved, "field 'mRvImproved'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ImprovedOrNeedImproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImproved = null;
    target.mRefresh = null;
  }
}
