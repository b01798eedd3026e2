/*
 * Connects a VideoQueryActivity to its layout. The constructor looks up every required child view
 * by id in the source view and stores it in the activity's fields. Seven of those views also get a
 * click listener that forwards to the activity's single onClick(View), which must tell them apart
 * by view. unbind undoes all of this. It must be called once, after binding, and a second call
 * throws.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

import android.view.View;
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

public class VideoQueryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and uses that null to detect a repeated unbind.
     */
    private VideoQueryActivity target;

    /**
     * These views keep a reference to each view that got a click listener, so unbind can detach
     * the listener even after the activity's own fields are cleared.
     */
    private View viewDoScreenShot;
    private View viewDoVideoShot;
    private View viewStartTime;
    private View viewEndTime;
    private View viewMediaQuality;
    private View viewFullScreen;
    private View viewDate;

    /**
     * Each lookup fails with an error naming the field if the id is missing from the layout. A
     * layout without any one of these ids cannot be bound.
     */
    public VideoQueryActivity_ViewBinding(final VideoQueryActivity target, View source) {
        this.target = target;

        View view;
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayer, "field 'mPlayerView'", IjkPlayerView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        // Views that are both fields and click targets are found once as plain Views, then cast to
        // their widget type. The same View is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.doVideoShot, "field 'mTvVideoShot' and method 'onClick'");
        target.mTvVideoShot = Utils.castView(view, R.id.doVideoShot, "field 'mTvVideoShot'", TextView.class);
        viewDoVideoShot = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a double tap calls onClick once. Every click listener here routes to the
        // same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doScreenShot, "field 'mTvScreenShot' and method 'onClick'");
        target.mTvScreenShot = Utils.castView(view, R.id.doScreenShot, "field 'mTvScreenShot'", TextView.class);
        viewDoScreenShot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mStartTime' and method 'onClick'");
        target.mStartTime = Utils.castView(view, R.id.tv_starttime, "field 'mStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mEndTime' and method 'onClick'");
        target.mEndTime = Utils.castView(view, R.id.tv_endtime, "field 'mEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound as fields only and get no listener, for example the seek
        // bar, the pause icon and the time labels.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        target.mTimePick = Utils.findRequiredViewAsType(source, R.id.llTimePick, "field 'mTimePick'", RelativeLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvOperater = Utils.findRequiredViewAsType(source, R.id.tvOperater, "field 'tvOperater'", TextView.class);
        target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.llButtonBar, "field 'llButtonBar'", LinearLayout.class);
        target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tvSTime, "field 'tvSTime'", TextView.class);
        target.tvETime = Utils.findRequiredViewAsType(source, R.id.tvETime, "field 'tvETime'", TextView.class);
        target.sbPlayerSeek = Utils.findRequiredViewAsType(source, R.id.sbPlayerSeek, "field 'sbPlayerSeek'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.ivFullScreen, "field 'ivFullScreen' and method 'onClick'");
        target.ivFullScreen = Utils.castView(view, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
        viewFullScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPlayerPause = Utils.findRequiredViewAsType(source, R.id.ivPlayerPause, "field 'ivPlayerPause'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvMediaQuality, "field 'tvMediaQuality' and method 'onClick'");
        target.tvMediaQuality = Utils.castView(view, R.id.tvMediaQuality, "field 'tvMediaQuality'", TextView.class);
        viewMediaQuality = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);
    }

    /**
     * Clears the bindings in a fixed order. It first takes and nulls the target so a second call
     * hits the guard. It then nulls each activity field, then detaches the listeners so the views
     * no longer hold references to the activity.
     */
    @Override
    public void unbind() {
        VideoQueryActivity target = this.target;
        // A second call sees target already null and throws instead of touching fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayerView = null;
        target.ll2 = null;
        target.ll3 = null;
        target.mTvVideoShot = null;
        target.mTvScreenShot = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mRoot = null;
        target.mTimePick = null;
        target.tvShopName = null;
        target.tvOperater = null;
        target.llButtonBar = null;
        target.ll_date = null;
        target.tv_date = null;
        target.tvSTime = null;
        target.tvETime = null;
        target.sbPlayerSeek = null;
        target.ivFullScreen = null;
        target.ivPlayerPause = null;
        target.tvMediaQuality = null;
        target.rl1 = null;
        target.iv_no_video = null;

        // Each listener view is detached and dropped in turn. Because these references were kept
        // separately, unbind still works after the activity's own fields are null.
        viewDoVideoShot.setOnClickListener(null);
        viewDoVideoShot = null;
        viewDoScreenShot.setOnClickListener(null);
        viewDoScreenShot = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewFullScreen.setOnClickListener(null);
        viewFullScreen = null;
        viewMediaQuality.setOnClickListener(null);
        viewMediaQuality = null;
    }
}
