/*
 * Fills the delete dialog's title, message and button texts when the dialog builds its view, and
 * attaches the confirm and cancel listeners. It carries the activity, the dialog and the file name
 * so those listeners, which receive this object, can reach them.
 */
package com.garbezo.sixarmscloud_app.edit_image;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

class DeleteDialogConvertListener implements ConvertViewListener {
    final CustomAlbumActivity activity;
    final CommonDialog commonDialog;
    /**
     * Empty for the delete-all-selected case from deletePhoto, otherwise one file's name.
     */
    final String fileName;
    final String leftText;
    final String rightText;
    final String tipsContent;
    final String title;

    DeleteDialogConvertListener(CustomAlbumActivity activity, String title, String tipsContent, String leftText, String rightText, CommonDialog commonDialog, String fileName) {
        this.activity = activity;
        this.title = title;
        this.tipsContent = tipsContent;
        this.leftText = leftText;
        this.rightText = rightText;
        this.commonDialog = commonDialog;
        this.fileName = fileName;
    }

    @Override
    public void onConvertView(ViewHolder holder, BaseDialogFragment dialog) {
        TextView tvDialogTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvTips = (TextView) holder.getView(R.id.tv_tips_content);
        TextView tvSure = (TextView) holder.getView(R.id.tv_sure);
        TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);
        tvDialogTitle.setText(this.title);
        tvTips.setText(this.tipsContent);
        tvCancel.setText(this.leftText);
        tvSure.setText(this.rightText);
        // Both buttons get new listeners each time the view is built, each given this object.
        tvSure.setOnClickListener(new DeleteConfirmClickListener(this));
        tvCancel.setOnClickListener(new DeleteCancelClickListener(this));
    }
}
