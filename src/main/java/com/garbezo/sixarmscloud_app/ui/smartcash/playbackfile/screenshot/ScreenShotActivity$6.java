package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.io.File;

/**
 * Confirm handler for the batch delete of all selected items.
 */
final class ScreenShotActivity$6 implements DialogUtils.OnDialogButtonListener {
    final ScreenShotActivity activity;

    ScreenShotActivity$6(ScreenShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        int visibility = 0;
        //遍历删除已经选择的
        for (int index = this.activity.fileList.size() - 1; index >= 0; index--) {
            FileBean fileBean = this.activity.fileList.get(index);
            if (fileBean.isSelected()) {
                //删除文件
                File file = new File(fileBean.getFilePath());
                // The result of delete() is ignored. An entry whose file is missing or cannot be
                // deleted is still removed from the list.
                if (file.exists()) {
                    file.delete();
                }
                this.activity.fileList.remove(index);
            }
        }
        //如果全部删除，管理状态结束
        if (this.activity.fileList.size() <= 0) {
            // editMode is set to false just below, so this block always picks inEdit and
            // visibility 8 (GONE).
            int textId;
            this.activity.editMode = false;
            TextView titleBarRightTextView = this.activity.getTitleBarRightTextView();
            if (this.activity.editMode) {
                textId = R.string.cancel;
            } else {
                textId = R.string.inEdit;
            }
            titleBarRightTextView.setText(this.activity.getString(textId));
            LinearLayout bottomEdit = this.activity.mLayoutBottomEdit;
            if (!this.activity.editMode) {
                visibility = 8;
            }
            bottomEdit.setVisibility(visibility);
        }
        // Unlike the per-item delete, select-all and the delete button are reset even when items
        // remain. The store is saved once, after all removals.
        this.activity.allSelected = false;
        this.activity.updateDeleteButton();
        this.activity.updateSelectAllView();
        this.activity.adapter.notifyDataSetChanged();
        FileBeanStore.saveScreenshotFiles(this.activity.fromActivity, this.activity.fileList);
    }

    @Override
    public final void onPositive() {
    }
}
