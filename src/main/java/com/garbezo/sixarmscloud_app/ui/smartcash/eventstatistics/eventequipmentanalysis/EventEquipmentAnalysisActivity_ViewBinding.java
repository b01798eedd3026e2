/*
 * Connects the activity's layout views to its fields and sends clicks on the two date fields and
 * the shop icon to onClick. Each of those three clickable views is also kept here, so that unbind
 * can clear both the activity's fields and the views' listeners.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.github.mikephil.charting.charts.BarChart;

public class EventEquipmentAnalysisActivity_ViewBinding implements Unbinder {

  private EventEquipmentAnalysisActivity target;
  /**
   * These references exist only so unbind can detach the click listeners it attached.
   */
  private View startTimeView;
  private View endTimeView;
  private View shopSelectView;

  public EventEquipmentAnalysisActivity_ViewBinding(EventEquipmentAnalysisActivity target,
      View source) {

    this.target = target;

    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id, so a layout change breaks binding immediately.
    View startTime = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStarttime' and method 'onClick'");
    target.mTvStarttime = Utils.castView(startTime, R.id.tv_starttime, "field 'mTvStarttime'", TintTextView.class);
    startTimeView = startTime;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling through
    // to the activity's onClick.
    startTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View endTime = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
    target.mTvEndtime = Utils.castView(endTime, R.id.tv_endtime, "field 'mTvEndtime'", TintTextView.class);
    endTimeView = endTime;
    endTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rootGroup = Utils.findRequiredViewAsType(source, R.id.rootGroup, "field 'rootGroup'", TextView.class);
    target.currentShop = Utils.findRequiredViewAsType(source, R.id.currentShop, "field 'currentShop'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);

    View shopSelect = Utils.findRequiredView(source, R.id.iv_shop_select, "field 'ivShopSelect' and method 'onClick'");
    target.ivShopSelect = Utils.castView(shopSelect, R.id.iv_shop_select, "field 'ivShopSelect'", ImageView.class);
    shopSelectView = shopSelect;
    shopSelect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {

    EventEquipmentAnalysisActivity target = this.target;

    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStarttime = null;
    target.mTvEndtime = null;
    target.mRecyclerView = null;
    target.rootGroup = null;
    target.currentShop = null;
    target.barChart = null;
    target.llEmpty = null;
    target.ivShopSelect = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    shopSelectView.setOnClickListener(null);
    shopSelectView = null;
  }
}
