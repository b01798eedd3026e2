/*
 * Fills the detail activity's view fields from its inflated layout by resource id, and clears them
 * again on unbind. The constructor must run after the layout is set, because every lookup is
 * required. unbind may be called only once per binding.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.MaxHeightRecyclerView;
import com.google.android.material.tabs.TabLayout;

public class AppraiseDetailActivity_ViewBinding implements Unbinder {
  private AppraiseDetailActivity target;

  public AppraiseDetailActivity_ViewBinding(AppraiseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.mTvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'mTvScoreTitle'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mBg'", LinearLayout.class);
    // emptyView is bound as a plain View, so no cast check is done for it.
    target.emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvPercentageScoreRate = Utils.findRequiredViewAsType(source, R.id.tv_percentage_score_rate, "field 'mTvPercentageScoreRate'", TextView.class);
    target.mRecyclerViewScoreDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_score_detail, "field 'mRecyclerViewScoreDetail'", MaxHeightRecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AppraiseDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped first, and then each bound field is set to null.
    this.target = null;

    target.rvSort = null;
    target.mTvScoreTitle = null;
    target.mBg = null;
    target.emptyView = null;
    target.mTvScore = null;
    target.mTvPercentageScoreRate = null;
    target.mRecyclerViewScoreDetail = null;
    target.mTabLayout = null;
  }
}
