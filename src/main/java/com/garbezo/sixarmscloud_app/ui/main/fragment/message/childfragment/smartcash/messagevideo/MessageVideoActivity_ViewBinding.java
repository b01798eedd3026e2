/*
 * Assigns MessageVideoActivity's view fields from views found by id inside a source view, and
 * routes clicks on the screen-shot layout to the activity's onClick. The constructor must run
 * before the activity uses those fields. unbind undoes both and may be called once; after it,
 * every bound field is null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.dl7.player.media.IjkPlayerView;
import com.google.android.material.tabs.TabLayout;

public class MessageVideoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only from construction until unbind; null marks the binding as cleared.
     */
    private MessageVideoActivity target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View screenShotView;

    public MessageVideoActivity_ViewBinding(final MessageVideoActivity target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required variant, so a missing id or a view of the wrong
        // type throws here, naming the field from the description string.
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayer, "field 'mPlayerView'", IjkPlayerView.class);
        target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.llButtonBar, "field 'llButtonBar'", LinearLayout.class);
        target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tvSTime, "field 'tvSTime'", TextView.class);
        target.tvETime = Utils.findRequiredViewAsType(source, R.id.tvETime, "field 'tvETime'", TextView.class);
        target.sbPlayerSeek = Utils.findRequiredViewAsType(source, R.id.sbPlayerSeek, "field 'sbPlayerSeek'", SeekBar.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
        target.ivPlayerPause = Utils.findRequiredViewAsType(source, R.id.ivPlayerPause, "field 'ivPlayerPause'", ImageView.class);
        target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);

        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        screenShotView = Utils.findRequiredView(source, R.id.layout_do_screen_shot, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap on the screen-shot area reaches target.onClick once.
        screenShotView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MessageVideoActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target was already set to null
        // by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.ll3 = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // The listener is removed before the reference is dropped, so the view no longer reaches
        // the activity through the anonymous listener.
        screenShotView.setOnClickListener(null);
        screenShotView = null;
    }
}
