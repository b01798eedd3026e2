package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;

/**
 * The dialog's confirm button runs the normal submit checks.
 */
final class CommitImproveActivity$7$1 implements View.OnClickListener {
  final CommitImproveActivity$7 listener;

  CommitImproveActivity$7$1(CommitImproveActivity$7 listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    listener.dialog.dismiss();
    // Routed through onClick so the same validation applies.
    listener.activity.onClick(listener.activity.tvSubmit);
  }
}
