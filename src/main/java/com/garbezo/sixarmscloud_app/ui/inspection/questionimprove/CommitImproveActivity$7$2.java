package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;

/**
 * The cancel button leaves without submitting, dropping the typed reply.
 */
final class CommitImproveActivity$7$2 implements View.OnClickListener {
  final CommitImproveActivity$7 listener;

  CommitImproveActivity$7$2(CommitImproveActivity$7 listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    listener.dialog.dismiss();
    listener.activity.finish();
  }
}
