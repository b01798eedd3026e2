/*
 * Wires the buttons of the back-press confirmation dialog once its view is created: the sure
 * button dismisses the dialog and finishes the activity, and the cancel button only dismisses the
 * dialog. Both listeners reach the activity and the dialog through this callback's fields.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

/**
 * 自定义dialog回调函数
 */
final class OrganizationActivityDialogCallback implements ConvertViewListener {

    /**
     * The activity that the sure listener finishes.
     */
    final OrganizationActivity activity;
    /**
     * The dialog that both listeners dismiss.
     */
    final CommonDialog dialog;

    OrganizationActivityDialogCallback(OrganizationActivity organizationActivity, CommonDialog commonDialog) {
        activity = organizationActivity;
        dialog = commonDialog;
    }

    @Override
    public final void onConvertView(ViewHolder viewHolder, BaseDialogFragment baseDialogFragment) {
        // Both ids must exist in the dialog_tips layout that OrganizationActivity sets on this
        // dialog.
        final TextView tvSure = viewHolder.getView(R.id.tv_sure);
        final TextView tvCancel = viewHolder.getView(R.id.tv_cancel);
        tvSure.setOnClickListener(new OrganizationActivitySureListener(this));
        tvCancel.setOnClickListener(new OrganizationActivityCancelListener(this));
    }

}
