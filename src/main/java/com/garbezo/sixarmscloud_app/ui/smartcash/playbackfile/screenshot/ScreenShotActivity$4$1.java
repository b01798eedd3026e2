package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.io.File;

/**
 * Confirm handler for a per-item delete. fileName selects which entries are removed.
 */
final class ScreenShotActivity$4$1 implements DialogUtils.OnDialogButtonListener {
    final String fileName;
    final ScreenShotActivity$4 this$1;

    ScreenShotActivity$4$1(ScreenShotActivity$4 this$1, String str) {
        this.this$1 = this$1;
        this.fileName = str;
    }

    @Override
    public final void onNegative() {
        int textId = R.string.cancel;
        //遍历删除
        int size = this.this$1.this$0.fileList.size();
        // Walks backwards so remove(index) does not shift entries not yet visited. Every entry
        // with a matching name is removed, not only the first.
        int index = size - 1;
        while (index >= 0) {
            FileBean fileBean = this.this$1.this$0.fileList.get(index);
            if (fileBean.getFileName().equals(this.fileName)) {
                //删除文件
                File file = new File(fileBean.getFilePath());
                if (file.exists()) {
                    file.delete();
                }
                this.this$1.this$0.fileList.remove(index);
                // The store is rewritten after each removal, so n matches mean n saves.
                FileBeanStore.saveScreenshotFiles(this.this$1.this$0.fromActivity, this.this$1.this$0.fileList);
            }
            index--;
        }
        //如果全部删除，管理状态结束
        if (this.this$1.this$0.fileList.size() <= 0) {
            this.this$1.this$0.editMode = false;
            TextView titleBarRightTextView = this.this$1.this$0.getTitleBarRightTextView();
            // editMode was just set to false, so textId here is always inEdit.
            if (!this.this$1.this$0.editMode) {
                textId = R.string.inEdit;
            }
            titleBarRightTextView.setText(this.this$1.this$0.getString(textId));
            this.this$1.this$0.mLayoutBottomEdit.setVisibility(this.this$1.this$0.editMode ? 0 : 8);
            this.this$1.this$0.allSelected = false;
            this.this$1.this$0.updateDeleteButton();
            this.this$1.this$0.updateSelectAllView();
        }
        // Runs whether or not any entry matched.
        this.this$1.this$0.mRecyclerViewImage.closeOpenedMenu();
        this.this$1.this$0.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPositive() {
    }
}
