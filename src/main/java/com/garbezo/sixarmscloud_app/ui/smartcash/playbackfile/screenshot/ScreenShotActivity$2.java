package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

final class ScreenShotActivity$2 implements ScreenShotAdapter.OnSelectListener {
    final ScreenShotActivity this$0;

    ScreenShotActivity$2(ScreenShotActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onSelect() {
        this.this$0.allSelected = true;
        for (int i = 0; i < this.this$0.fileList.size(); i++) {
            if (!this.this$0.fileList.get(i).isSelected()) {
                this.this$0.allSelected = false;
            }
        }
        this.this$0.updateSelectAllView();
        this.this$0.updateDeleteButton();
    }
}
