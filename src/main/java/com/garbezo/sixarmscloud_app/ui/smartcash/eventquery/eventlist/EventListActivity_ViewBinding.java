/*
 * Connects the event list activity to its layout. The constructor binds the recycler view, the
 * refresh layout, the empty view and the tab layout. It binds three time text views both as fields
 * and as click sources. It binds the search area only as a click source. All four click sources go
 * through debouncing listeners to the activity's single onClick, which tells them apart by the
 * view it receives. unbind clears the fields and then the listeners, and it throws if it is called
 * again.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EventListActivity_ViewBinding implements Unbinder {
    private EventListActivity target;

    /**
     * This field and the next three keep each click source so that unbind can detach its listener.
     * searchView has no field on the activity at all.
     */
    private View dateView;

    private View startTimeView;

    private View endTimeView;

    private View searchView;

    public EventListActivity_ViewBinding(EventListActivity target, View source) {
        this.target = target;

        View view;
        // The recycler view must be an EmptyRecyclerView, not just a RecyclerView, or the lookup
        // throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
        // The view is looked up once, cast into the field, and then given the listener. castView
        // throws if tv_date is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        // All four listeners forward to the same target.onClick, so adding a click source means
        // handling its id there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
        target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
        target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab layout is field-only; no listener is attached here.
        target.mTabLayoutEvent = Utils.findRequiredViewAsType(source, R.id.tab_layout_event, "field 'mTabLayoutEvent'", TabLayout.class);
        // ll_search is bound only for the click, so the activity gets no reference to it.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EventListActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefresh = null;
        target.emptyView = null;
        target.tv_date = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.mTabLayoutEvent = null;

        // Each listener is detached before its reference is dropped, so none of the four views
        // keeps the anonymous listener that holds the activity.
        dateView.setOnClickListener(null);
        dateView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
