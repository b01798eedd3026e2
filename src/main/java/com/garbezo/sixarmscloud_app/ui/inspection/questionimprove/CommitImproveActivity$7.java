package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

/**
 * Fills the leave-page dialog: confirm submits, cancel closes the screen.
 */
final class CommitImproveActivity$7 implements ConvertViewListener {
  final CommitImproveActivity activity;
  final CommonDialog dialog;

  CommitImproveActivity$7(CommitImproveActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
    TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
    TextView tvTipsContent = (TextView) holder.getView(R.id.tv_tips_content);
    TextView tvSure = (TextView) holder.getView(R.id.tv_sure);
    TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);
    tvTitle.setText(activity.getString(R.string.tiShi));
    tvTipsContent.setText(activity.getString(R.string.backSubmitHint));
    tvSure.setOnClickListener(new CommitImproveActivity$7$1(this));
    tvCancel.setOnClickListener(new CommitImproveActivity$7$2(this));
  }
}
