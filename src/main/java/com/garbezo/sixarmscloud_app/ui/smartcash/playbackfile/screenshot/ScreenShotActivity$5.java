package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import com.garbezo.sixarmscloud_app.base.util.MediaOpenUtils;

final class ScreenShotActivity$5 implements ScreenShotAdapter.OnShareListener {
    final ScreenShotActivity this$0;

    ScreenShotActivity$5(ScreenShotActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onShare(String str) {
        MediaOpenUtils.showShareDialog(str, this.this$0);
    }
}
