/*
 * Fills the activity's view fields from the inflated layout and wires four clickable views to one
 * shared handler. Construction and unbind() are a pair: the binder keeps the target and the
 * clicked views only so that unbind() can clear them and detach their listeners, and a second
 * unbind() is an error.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of AppraiseResultActivity to its fields and routes the clicks on start time, end
 * time, sort and status filter to the activity's onClick. unbind() reverses every assignment made
 * here.
 */
public class AppraiseResultActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() uses this to detect a repeated call.
   */
  private AppraiseResultActivity target;

  /**
   * These four view fields exist only so unbind() can remove the click listeners set below.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewIvSort;

  private View viewTvAppraiseFilter;

  public AppraiseResultActivity_ViewBinding(final AppraiseResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type throws at once, with the quoted field text in the
    // message, so a layout change fails on screen open rather than at first use.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditTextWithDel.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_appraiseresult, "field 'mListView'", ListView.class);
    // The view is looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views call the same onClick, so the activity must tell them apart by the view's
        // id.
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
    view = Utils.findRequiredView(source, R.id.tv_appraise_status_filter, "field 'mTvAppraiseFilter' and method 'onClick'");
    target.mTvAppraiseFilter = Utils.castView(view, R.id.tv_appraise_status_filter, "field 'mTvAppraiseFilter'", TextView.class);
    viewTvAppraiseFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppraiseResultActivity target = this.target;
    // Reading the target into a local first lets the method both detect a repeated call and still
    // clear the old target's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRefresh = null;
    target.mListView = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvSort = null;
    target.mTvAppraiseFilter = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, from
    // views that may outlive it.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewIvSort.setOnClickListener(null);
    viewIvSort = null;
    viewTvAppraiseFilter.setOnClickListener(null);
    viewTvAppraiseFilter = null;
  }
}
