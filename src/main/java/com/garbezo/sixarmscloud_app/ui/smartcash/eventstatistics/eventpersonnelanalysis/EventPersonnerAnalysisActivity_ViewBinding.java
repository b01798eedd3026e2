/*
 * Connects EventPersonnerAnalysisActivity's fields to views in its layout and routes clicks on the
 * two date fields and the shop selector to its onClick. The constructor looks up each view by id,
 * failing if one is missing, and keeps the three clickable views so unbind can later remove their
 * listeners. unbind clears every bound field and listener and may run once only.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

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

public class EventPersonnerAnalysisActivity_ViewBinding
implements Unbinder {
    private EventPersonnerAnalysisActivity target;
    /**
     * Kept only so that unbind can remove the listener it set; the matching activity field is
     * nulled separately.
     */
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View ivShopSelectView;

    public EventPersonnerAnalysisActivity_ViewBinding(EventPersonnerAnalysisActivity eventPersonnerAnalysisActivity, View view) {
        this.target = eventPersonnerAnalysisActivity;
        // The description string names the field and method; it ends up in the error message when
        // the view is missing.
        View view2 = Utils.findRequiredView(view, R.id.tv_starttime, "field 'mTvStarttime' and method 'onClick'");
        eventPersonnerAnalysisActivity.mTvStarttime = Utils.castView(view2, R.id.tv_starttime, "field 'mTvStarttime'", TintTextView.class);
        this.tvStartTimeView = view2;
        // Uses ButterKnife's debouncing listener, whose doClick forwards to the activity's
        // onClick, which then goes through the click aspect as well.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                eventPersonnerAnalysisActivity.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
        eventPersonnerAnalysisActivity.mTvEndtime = Utils.castView(view3, R.id.tv_endtime, "field 'mTvEndtime'", TintTextView.class);
        this.tvEndTimeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                eventPersonnerAnalysisActivity.onClick(v);
            }
        });
        // These views are bound without listeners and are cleared in unbind.
        eventPersonnerAnalysisActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        eventPersonnerAnalysisActivity.rootGroup = Utils.findRequiredViewAsType(view, R.id.rootGroup, "field 'rootGroup'", TextView.class);
        eventPersonnerAnalysisActivity.currentShop = Utils.findRequiredViewAsType(view, R.id.currentShop, "field 'currentShop'", TextView.class);
        eventPersonnerAnalysisActivity.barChart = Utils.findRequiredViewAsType(view, R.id.barChart, "field 'barChart'", BarChart.class);
        eventPersonnerAnalysisActivity.llEmpty = Utils.findRequiredViewAsType(view, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        View view4 = Utils.findRequiredView(view, R.id.iv_shop_select, "field 'ivShopSelect' and method 'onClick'");
        eventPersonnerAnalysisActivity.ivShopSelect = Utils.castView(view4, R.id.iv_shop_select, "field 'ivShopSelect'", ImageView.class);
        this.ivShopSelectView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                eventPersonnerAnalysisActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EventPersonnerAnalysisActivity eventPersonnerAnalysisActivity = this.target;
        // A cleared target marks a binding already unbound, so a second call throws rather than
        // touching null fields.
        if (eventPersonnerAnalysisActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        eventPersonnerAnalysisActivity.mTvStarttime = null;
        eventPersonnerAnalysisActivity.mTvEndtime = null;
        eventPersonnerAnalysisActivity.mRecyclerView = null;
        eventPersonnerAnalysisActivity.rootGroup = null;
        eventPersonnerAnalysisActivity.currentShop = null;
        eventPersonnerAnalysisActivity.barChart = null;
        eventPersonnerAnalysisActivity.llEmpty = null;
        eventPersonnerAnalysisActivity.ivShopSelect = null;
        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity.
        this.tvStartTimeView.setOnClickListener(null);
        this.tvStartTimeView = null;
        this.tvEndTimeView.setOnClickListener(null);
        this.tvEndTimeView = null;
        this.ivShopSelectView.setOnClickListener(null);
        this.ivShopSelectView = null;
    }
}
