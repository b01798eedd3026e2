/*
 * Copies the event-video layout's views into the fields of an EventVideoActivity when it is
 * constructed, and routes taps on the screenshot ImageView to the activity's onClick through a
 * debouncing listener. unbind() reverses this: it nulls every bound field and removes the click
 * listener. Construct the binding once, after the activity's layout is inflated into source, and
 * call unbind once; a second call throws.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.dl7.player.media.IjkPlayerView;
import com.google.android.material.tabs.TabLayout;

public class EventVideoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have already been cleared, which
     * unbind checks.
     */
    private EventVideoActivity target;

    /**
     * Keeps a separate reference to the screenshot view so unbind can still detach its listener
     * after target.doScreenShot has been nulled.
     */
    private View viewDoScreenShot;

    public EventVideoActivity_ViewBinding(final EventVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if an id is absent from source or the view has
        // another type, so every id below must exist in the layout.
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayer, "field 'mPlayerView'", IjkPlayerView.class);
        target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.llButtonBar, "field 'llButtonBar'", LinearLayout.class);
        target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tvSTime, "field 'tvSTime'", TextView.class);
        target.tvETime = Utils.findRequiredViewAsType(source, R.id.tvETime, "field 'tvETime'", TextView.class);
        target.sbPlayerSeek = Utils.findRequiredViewAsType(source, R.id.sbPlayerSeek, "field 'sbPlayerSeek'", SeekBar.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
        target.ivPlayerPause = Utils.findRequiredViewAsType(source, R.id.ivPlayerPause, "field 'ivPlayerPause'", ImageView.class);
        target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        // Looked up as a plain View first because the same view both fills the field and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.doScreenShot, "field 'doScreenShot' and method 'onClick'");
        target.doScreenShot = Utils.castView(view, R.id.doScreenShot, "field 'doScreenShot'", ImageView.class);
        viewDoScreenShot = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps on the screenshot
        // icon reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The field ll2 is bound to the view with id rl2, as a RelativeLayout.
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'll2'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EventVideoActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the null target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.mPlayerView = null;
        target.llButtonBar = null;
        target.tvSTime = null;
        target.tvETime = null;
        target.sbPlayerSeek = null;
        target.ivFullScreen = null;
        target.ivPlayerPause = null;
        target.iv_no_video = null;
        target.rl1 = null;
        target.doScreenShot = null;
        target.ll2 = null;
        target.mTabLayout = null;
        target.mFrameLayout = null;

        // Detaching the listener lets the view stop referencing the anonymous listener, which
        // captures target.
        viewDoScreenShot.setOnClickListener(null);
        viewDoScreenShot = null;
    }
}
