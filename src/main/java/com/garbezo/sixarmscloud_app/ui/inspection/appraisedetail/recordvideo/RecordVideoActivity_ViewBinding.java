/*
 * Connects the three @BindView fields of RecordVideoActivity to views found under the given root,
 * and sets them back to null on unbind. findRequiredViewAsType throws an exception naming the
 * field if a view is missing or has the wrong type.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.recordvideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.dl7.player.media.IjkPlayerView;

public class RecordVideoActivity_ViewBinding implements Unbinder {
    private RecordVideoActivity target;

    public RecordVideoActivity_ViewBinding(RecordVideoActivity target, View source) {
        this.target = target;
        target.ijkPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayerView, "field 'ijkPlayerView'", IjkPlayerView.class);
        target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);
        target.ivPlayerPause = Utils.findRequiredViewAsType(source, R.id.ivPlayerPause, "field 'ivPlayerPause'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordVideoActivity target = this.target;
        // Unbinding works only once. target is cleared before the fields, so a second call throws
        // instead of clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ijkPlayerView = null;
        target.iv_no_video = null;
        target.ivPlayerPause = null;
    }
}
