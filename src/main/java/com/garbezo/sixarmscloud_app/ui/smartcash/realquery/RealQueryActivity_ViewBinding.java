/*
 * Looks up RealQueryActivity's views in the source layout, assigns them to its fields, and wires
 * the screenshot view's clicks to target.onClick through a DebouncingOnClickListener. unbind
 * reverses this by nulling each field and removing that click listener, and it can succeed only
 * once.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.dl7.player.media.IjkPlayerView;

public class RealQueryActivity_ViewBinding implements Unbinder {
    private RealQueryActivity target;

    private View doScreenShotView;


    /**
     * Each findRequired call throws if the id is missing or the view has the wrong type, naming
     * the field in the message, so a layout change fails at bind time.
     */
    public RealQueryActivity_ViewBinding(final RealQueryActivity target, View source) {
        this.target = target;

        View view;
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayer, "field 'mPlayerView'", IjkPlayerView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'infoLayout'", LinearLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view1, "field 'view'");
        target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
        target.ivPlayerPause = Utils.findRequiredViewAsType(source, R.id.ivPlayerPause, "field 'ivPlayerPause'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.doScreenShot, "field 'doScreenShot' and method 'onClick'");
        target.doScreenShot = Utils.castView(view, R.id.doScreenShot, "field 'doScreenShot'", TextView.class);
        // Kept separately so unbind can still remove the listener after target.doScreenShot has
        // been nulled.
        doScreenShotView = view;
        // DebouncingOnClickListener filters repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'controlLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RealQueryActivity target = this.target;
        // Because target is cleared just below, a second unbind throws here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayerView = null;
        target.tvShopName = null;
        target.infoLayout = null;
        target.view = null;
        target.iv_no_video = null;
        target.rlVideo = null;
        target.ivPlayerPause = null;
        target.doScreenShot = null;
        target.controlLayout = null;

        doScreenShotView.setOnClickListener(null);
        doScreenShotView = null;
    }
}
