/*
 * Connects a PatrolResultActivity to its layout. The constructor looks up each required view in
 * the source view and stores it in the activity's fields. Clicks on the start time, end time, sort
 * and filter views all go to the activity's one onClick method. The four clickable views are also
 * kept here so unbind can detach their listeners. unbind clears the activity fields and works once
 * only: a second call finds target null and throws.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class PatrolResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state is how unbind detects a repeated
   * call.
   */
  private PatrolResultActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewIvSort;

  private View viewIvFilter;

  public PatrolResultActivity_ViewBinding(final PatrolResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTbPatrolResult = Utils.findRequiredViewAsType(source, R.id.tb_patrolResult, "field 'mTbPatrolResult'", Toolbar.class);
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and the method for that failure. The view is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession. All four
    // views share target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'mIvSort' and method 'onClick'");
    target.mIvSort = Utils.castView(view, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    viewIvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_patrolresult_list, "field 'mListView'", ListView.class);
    target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyImage'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_patrolResult, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The filter icon has no activity field and is bound only for its click, so viewIvFilter is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbPatrolResult = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvSort = null;
    target.mListView = null;
    target.mEmptyImage = null;
    target.mRefresh = null;

    // Listeners are removed through the stored views because the activity fields were already
    // nulled above; the filter view can be reached no other way.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewIvSort.setOnClickListener(null);
    viewIvSort = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
  }
}
