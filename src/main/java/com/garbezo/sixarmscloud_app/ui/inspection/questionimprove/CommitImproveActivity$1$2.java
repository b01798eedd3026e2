package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;

/**
 * Removes the image at its bound position from both paths and album list, keeping their indexes
 * aligned.
 */
final class CommitImproveActivity$1$2 implements View.OnClickListener {
  final CommitImproveActivity$1 adapter;
  private final int position;

  CommitImproveActivity$1$2(CommitImproveActivity$1 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    CommitImproveActivity activity = adapter.activity;
    for (int i = activity.imagePaths.size() - 1; i >= 0; i--) {
      if (i == position) {
        activity.imagePaths.remove(i);
        activity.albumList.remove(i);
      }
    }
    // Refreshing rebuilds imagePaths from albumList and shows the add button again below three
    // images.
    CommitImproveActivity.refreshImages(activity, activity.albumList);
  }
}
