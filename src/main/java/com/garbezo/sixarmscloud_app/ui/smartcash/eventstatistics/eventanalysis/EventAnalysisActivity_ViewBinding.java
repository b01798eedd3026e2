/*
 * Connects EventAnalysisActivity's annotated fields and click handler to the views in a given
 * source view. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the target. The three clickable views are also kept here so unbind can detach their
 * listeners. Clicks on them go through a debouncing listener to target.onClick. unbind nulls every
 * field it set and may be called only once.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class EventAnalysisActivity_ViewBinding implements Unbinder {
  private EventAnalysisActivity target;

  private View tvStarttimeView;
  private View tvEndtimeView;
  private View ivShopSelectView;

  /**
   * A missing view or one of the wrong type makes the Utils lookups throw, so the layout must
   * contain every id used here.
   */
  public EventAnalysisActivity_ViewBinding(final EventAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTable, "field 'mRecyclerView'", RecyclerView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", HorizontalBarChart.class);
    // Views with a click handler are found once, then cast, stored in a local field and given a
    // listener, which forwards the clicked view so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStarttime' and method 'onClick'");
    target.mTvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'mTvStarttime'", TintTextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
    target.mTvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndtime'", TintTextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootGroup = Utils.findRequiredViewAsType(source, R.id.rootGroup, "field 'rootGroup'", TextView.class);
    target.currentShop = Utils.findRequiredViewAsType(source, R.id.currentShop, "field 'currentShop'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_select, "field 'ivShopSelect' and method 'onClick'");
    target.ivShopSelect = Utils.castView(view, R.id.iv_shop_select, "field 'ivShopSelect'", ImageView.class);
    ivShopSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EventAnalysisActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mChart = null;
    target.mTvStarttime = null;
    target.mTvEndtime = null;
    target.rootGroup = null;
    target.currentShop = null;
    target.llEmpty = null;
    target.ivShopSelect = null;
    target.mLayoutContent = null;

    // Listeners are cleared on the kept views so they stop referencing the target through the
    // anonymous listeners.
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    ivShopSelectView.setOnClickListener(null);
    ivShopSelectView = null;
  }
}
