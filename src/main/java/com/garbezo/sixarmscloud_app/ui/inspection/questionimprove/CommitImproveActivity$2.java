package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.DialogUtils;

/**
 * Confirming the delete dialog discards the recording and resets its length to zero.
 */
final class CommitImproveActivity$2 implements DialogUtils.OnDialogButtonListener {
  final CommitImproveActivity activity;

  CommitImproveActivity$2(CommitImproveActivity activity) {
    this.activity = activity;
  }

  // The right-hand "commit" button reports onNegative.
  @Override
  public final void onNegative() {
    activity.recordList.clear();
    // Hiding this row marks that there is no recording.
    activity.rlRecordLength.setVisibility(View.GONE);
    activity.stopAllPlayback();
    activity.recordSeconds = 0;
  }

  @Override
  public final void onPositive() {

  }
}
