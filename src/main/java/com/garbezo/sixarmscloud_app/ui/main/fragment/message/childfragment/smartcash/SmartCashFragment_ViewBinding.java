/*
 * Binds SmartCashFragment's list, refresh layout, empty view and divider line when constructed,
 * and releases them in unbind. Both filter controls, tvFiltrate and ivFilter, send their clicks to
 * the fragment's single onClick(View), which must tell them apart by view.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartCashFragment_ViewBinding implements Unbinder {
  private SmartCashFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment itself holds no field
   * for these two views.
   */
  private View filtrateView;

  private View filterView;

  public SmartCashFragment_ViewBinding(final SmartCashFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tvFiltrate, "method 'onClick'");
    filtrateView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
    // reach the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmartCashFragment target = this.target;
    // A second unbind throws; target is cleared first so the binding stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.viewLine = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the fragment through the anonymous listeners.
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
