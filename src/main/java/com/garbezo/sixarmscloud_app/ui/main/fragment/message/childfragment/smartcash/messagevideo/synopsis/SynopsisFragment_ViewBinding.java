/*
 * Connects SynopsisFragment to its layout. The constructor looks up each bound view by id, assigns
 * it to the matching fragment field, and routes clicks on tvAllVideo to onClick. unbind undoes
 * this by clearing the fields and the click listener, and it may be called only once.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.google.android.material.tabs.TabLayout;

public class SynopsisFragment_ViewBinding implements Unbinder {
    private SynopsisFragment target;

    private View viewTvAllVideo;

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
     * when an id is missing from source or the view has another type.
     */
    public SynopsisFragment_ViewBinding(final SynopsisFragment target, View source) {
        this.target = target;

        target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'mRecyclerViewVideo'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail, "field 'mRecyclerViewDetail'", RecyclerView.class);
        target.mTvSynopsisEventInfo = Utils.findRequiredViewAsType(source, R.id.tv_synopsis_event_info, "field 'mTvSynopsisEventInfo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvAllVideo, "field 'tvAllVideo' and method 'onClick'");
        target.tvAllVideo = Utils.castView(view, R.id.tvAllVideo, "field 'tvAllVideo'", TextView.class);
        viewTvAllVideo = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps do
        // not open several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);

            }
        });

        target.rlVideoLayout = Utils.findRequiredViewAsType(source, R.id.rlVideoLayout, "field 'rlVideoLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SynopsisFragment target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewVideo = null;
        target.mTabLayout = null;
        target.mRecyclerViewDetail = null;
        target.mTvSynopsisEventInfo = null;
        target.tvAllVideo = null;
        target.rlVideoLayout = null;

        // Removing the listener stops it from calling into a fragment whose view fields are now
        // null.
        viewTvAllVideo.setOnClickListener(null);

        viewTvAllVideo = null;

    }
}
