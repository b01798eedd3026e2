/*
 * Connects the attrition rate rank activity to its layout. The constructor looks up six required
 * views by id and stores them in the activity's fields. It also attaches a debouncing click
 * listener to the time view that calls the activity's onClick. unbind reverses both steps, and it
 * may run only once per binding.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttritionRateRankActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null value is how a second
     * unbind call is detected.
     */
    private AttritionRateRankActivity target;

    /**
     * The time view has no field on the activity, so it is kept here only so that unbind can
     * remove its listener.
     */
    private View timeView;

    public AttritionRateRankActivity_ViewBinding(AttritionRateRankActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view has another
        // type, and the quoted text names the field in the error. The layout must therefore
        // contain every id listed here.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'mRoot'", LinearLayout.class);
        target.chartRecyclerView = Utils.findRequiredViewAsType(source, R.id.chartRecyclerView, "field 'chartRecyclerView'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
        target.contentView = Utils.findRequiredView(source, R.id.view1, "field 'contentView'");
        view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClick'");
        timeView = view;
        // The listener calls the captured constructor parameter, not this.target, so it keeps
        // working after a reassignment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttritionRateRankActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.chartRecyclerView = null;
        target.recyclerView = null;
        target.mRefresh = null;
        target.emptyView = null;
        target.contentView = null;

        // Clearing the listener drops the anonymous class that captures the activity, so the view
        // no longer refers to it.
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
