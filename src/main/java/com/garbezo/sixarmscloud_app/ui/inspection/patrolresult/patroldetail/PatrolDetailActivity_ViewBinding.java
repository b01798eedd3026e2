/*
 * Looks up the patrol-detail list and its swipe-refresh container in the given view tree and
 * stores them on the activity's fields. unbind later nulls those fields so the activity no longer
 * holds the views.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.patroldetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class PatrolDetailActivity_ViewBinding implements Unbinder {
  private PatrolDetailActivity target;

  public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target, View source) {
    this.target = target;

    target.mRvPatrolDetail = Utils.findRequiredViewAsType(source, R.id.rv_patroldetail, "field 'mRvPatrolDetail'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_patrolDetail, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PatrolDetailActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPatrolDetail = null;
    target.mRefresh = null;
  }
}
