package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

final class ScreenShotActivity$4 implements ScreenShotAdapter.OnDeleteListener {
    final ScreenShotActivity this$0;

    ScreenShotActivity$4(ScreenShotActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onDelete(String str) {
        DialogUtils.showSimpleDialog(this.this$0, this.this$0.getString(R.string.tiShi), this.this$0.getString(R.string.scConfirmDelete), this.this$0.getString(R.string.cancel), this.this$0.getString(R.string.commit), new ScreenShotActivity$4$1(this, str));
    }
}
