/*
 * Binds the event-equipment detail screen's views into fields of its activity and routes clicks on
 * the start-time and end-time labels to the activity's onClick. unbind reverses this. The
 * constructor looks up each id in source, and if a view is missing or has the wrong type it fails
 * with an error that uses the given description. The two clickable views are also kept in fields,
 * so unbind can remove their listeners after the activity's fields are cleared.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.eventequipmentdetailanalysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.github.mikephil.charting.charts.BarChart;

public class EventEquipmentDetailAnalysisActivity_ViewBinding implements Unbinder {
	private EventEquipmentDetailAnalysisActivity target;

	private View startTimeView;
	private View endTimeView;

	public EventEquipmentDetailAnalysisActivity_ViewBinding(final EventEquipmentDetailAnalysisActivity target, View source) {
		this.target = target;

		startTimeView = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStarttime' and method 'onClick'");
		target.mTvStarttime = Utils.castView(startTimeView, R.id.tv_starttime, "field 'mTvStarttime'", TintTextView.class);
		// ButterKnife's debouncing listener drops rapid repeat clicks before it forwards the click
		// to target.onClick.
		startTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClick(v);
			}
		});

		endTimeView = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
		target.mTvEndtime = Utils.castView(endTimeView, R.id.tv_endtime, "field 'mTvEndtime'", TintTextView.class);
		endTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClick(v);
			}
		});

		// These four views are bound only as fields, with no click handling.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.currentShop = Utils.findRequiredViewAsType(source, R.id.currentShop, "field 'currentShop'", TextView.class);
		target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
		target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		EventEquipmentDetailAnalysisActivity target = this.target;
		// A second unbind call throws, because the target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvStarttime = null;
		target.mTvEndtime = null;
		target.mRecyclerView = null;
		target.currentShop = null;
		target.barChart = null;
		target.llEmpty = null;

		// Removing the listeners drops the anonymous classes' references to the activity, so the
		// activity is not kept alive by its views.
		startTimeView.setOnClickListener(null);
		startTimeView = null;
		endTimeView.setOnClickListener(null);
		endTimeView = null;
	}
}
