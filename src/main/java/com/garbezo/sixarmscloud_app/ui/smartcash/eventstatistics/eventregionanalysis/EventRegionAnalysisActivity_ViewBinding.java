/*
 * Binds the region-analysis screen's views from a layout root into fields of
 * EventRegionAnalysisActivity and releases them again. The constructor looks up every view by id
 * and casts it to the field's type. It also attaches a debounced click listener to five of those
 * views, and each listener forwards to the one target.onClick(View), which must tell the sources
 * apart by the view it is given. The five clickable views are also kept in this object so that
 * unbind() can remove their listeners after clearing the activity's fields. unbind() is meant to
 * run once after construction; a second call throws.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class EventRegionAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills; unbind() sets it to null so that a repeated unbind
     * is detected.
     */
    private EventRegionAnalysisActivity target;

    /**
     * The clickable views are held here as well as in the activity because unbind() clears the
     * activity fields before it detaches the listeners from these.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewRootGroup;
    private View viewEventSelect;
    private View viewShopSelect;

    public EventRegionAnalysisActivity_ViewBinding(final EventRegionAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view has another class; the quoted description only feeds that error message.
        target.eventLayout = Utils.findRequiredViewAsType(source, R.id.layout_event, "field 'eventLayout'", RelativeLayout.class);
        target.eventRecyclerView = Utils.findRequiredViewAsType(source, R.id.eventRecyclerView, "field 'eventRecyclerView'", RecyclerView.class);
        // Clickable views are found and cast in two steps so the same View instance can also be
        // stored in viewStartTime for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStarttime' and method 'onClick'");
        target.mTvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'mTvStarttime'", TintTextView.class);
        viewStartTime = view;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onClick'");
        target.mTvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndtime'", TintTextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        // rootGroup is bound as a plain TextView but is also clickable; its clicks reach the same
        // onClick as the start and end time views.
        view = Utils.findRequiredView(source, R.id.rootGroup, "field 'rootGroup' and method 'onClick'");
        target.rootGroup = Utils.castView(view, R.id.rootGroup, "field 'rootGroup'", TextView.class);
        viewRootGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.currentShop = Utils.findRequiredViewAsType(source, R.id.currentShop, "field 'currentShop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEventSelect, "field 'tvEventSelect' and method 'onClick'");
        target.tvEventSelect = Utils.castView(view, R.id.tvEventSelect, "field 'tvEventSelect'", TextView.class);
        viewEventSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
        target.personBarChart = Utils.findRequiredViewAsType(source, R.id.personBarChart, "field 'personBarChart'", BarChart.class);
        target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.personRecyclerView, "field 'personRecyclerView'", RecyclerView.class);
        target.deviceBarChart = Utils.findRequiredViewAsType(source, R.id.deviceBarChart, "field 'deviceBarChart'", BarChart.class);
        target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.deviceRecyclerView, "field 'deviceRecyclerView'", RecyclerView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        // On the shop selector, only the image view gets a listener; mTvShopSelect is bound
        // further down without one.
        view = Utils.findRequiredView(source, R.id.iv_shop_select, "field 'ivShopSelect' and method 'onClick'");
        target.ivShopSelect = Utils.castView(view, R.id.iv_shop_select, "field 'ivShopSelect'", ImageView.class);
        viewShopSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvShopSelect = Utils.findRequiredViewAsType(source, R.id.tv_shop_select, "field 'mTvShopSelect'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means any later call sees null
        // and throws.
        EventRegionAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity no longer references these
        // views.
        target.eventLayout = null;
        target.eventRecyclerView = null;
        target.mTvStarttime = null;
        target.mTvEndtime = null;
        target.lineChart = null;
        target.rootGroup = null;
        target.currentShop = null;
        target.tvEventSelect = null;
        target.tvEventName = null;
        target.mRoot = null;
        target.llEvent = null;
        target.personBarChart = null;
        target.personRecyclerView = null;
        target.deviceBarChart = null;
        target.deviceRecyclerView = null;
        target.tvPerson = null;
        target.tvDevice = null;
        target.llEmpty = null;
        target.ivShopSelect = null;
        target.mTvShopSelect = null;
        target.mLayoutContent = null;

        // Each listener is removed before its stored view is cleared; the anonymous listeners
        // capture target, so a listener left attached would keep the activity reachable from its
        // view.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewRootGroup.setOnClickListener(null);
        viewRootGroup = null;
        viewEventSelect.setOnClickListener(null);
        viewEventSelect = null;
        viewShopSelect.setOnClickListener(null);
        viewShopSelect = null;
    }
}
