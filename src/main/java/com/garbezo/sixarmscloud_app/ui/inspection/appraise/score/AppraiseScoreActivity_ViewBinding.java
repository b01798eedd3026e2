/*
 * Binds AppraiseScoreActivity's views in the Butter Knife style. The constructor finds each
 * required view under source, casts it and stores it in the activity's field. Clicks on the
 * total-score text, the average-score tips icon and the average-score layout are routed to the
 * activity's onClick. Those three views are also kept here so that unbind can remove their
 * listeners after nulling every bound field.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppraiseScoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
   */
  private AppraiseScoreActivity target;

  private View viewAverageScoreTips;

  private View viewTotalScore;

  private View viewAverageScore;

  public AppraiseScoreActivity_ViewBinding(final AppraiseScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change fails at bind time rather than as a later null.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_appraise_score, "field 'mRefresh'", SmartRefreshLayout.class);
    // A view that needs both a field and a listener is found once with findRequiredView and then
    // cast, so the same View object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_total_score, "field 'mTvTotalScore' and method 'onClick'");
    target.mTvTotalScore = Utils.castView(view, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    viewTotalScore = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_average_score_tips, "field 'mIvAverageScoreTips' and method 'onClick'");
    target.mIvAverageScoreTips = Utils.castView(view, R.id.iv_average_score_tips, "field 'mIvAverageScoreTips'", ImageView.class);
    viewAverageScoreTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_average_score, "field 'mLayoutAverageScore' and method 'onClick'");
    target.mLayoutAverageScore = Utils.castView(view, R.id.layout_average_score, "field 'mLayoutAverageScore'", RelativeLayout.class);
    viewAverageScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.mLayoutAppraiseScoreContent = Utils.findRequiredViewAsType(source, R.id.layout_appraise_score_content, "field 'mLayoutAppraiseScoreContent'", LinearLayout.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", RelativeLayout.class);
    target.mTabLayoutScore = Utils.findRequiredViewAsType(source, R.id.tab_layout_score, "field 'mTabLayoutScore'", TabLayout.class);
    target.mRvScoreTopFive = Utils.findRequiredViewAsType(source, R.id.rv_score_top_five, "field 'mRvScoreTopFive'", RecyclerView.class);
    target.mRvScoreTotal = Utils.findRequiredViewAsType(source, R.id.rv_score_total, "field 'mRvScoreTotal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraiseScoreActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mTvTotalScore = null;
    target.mTvAverageScore = null;
    target.mIvAverageScoreTips = null;
    target.mLayoutAverageScore = null;
    target.mLayoutAppraiseScoreContent = null;
    target.mLayoutNoData = null;
    target.mTabLayoutScore = null;
    target.mRvScoreTopFive = null;
    target.mRvScoreTotal = null;

    // Listeners are detached so the views no longer reference the activity through these anonymous
    // classes.
    viewTotalScore.setOnClickListener(null);
    viewTotalScore = null;
    viewAverageScoreTips.setOnClickListener(null);
    viewAverageScoreTips = null;
    viewAverageScore.setOnClickListener(null);
    viewAverageScore = null;
  }
}
