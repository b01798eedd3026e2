package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;

/**
 * Tapping an image caches the whole album selection and opens the image editor with the same
 * request code, 10001.
 */
final class CommitImproveActivity$1$1 implements View.OnClickListener {
  final CommitImproveActivity$1 adapter;

  CommitImproveActivity$1$1(CommitImproveActivity$1 adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    CommitImproveActivity activity = adapter.activity;
    // The editor reads the selection from this preference key.
    SpUtils.putSpValue(activity, "spKeyTakePhotoData", App.getGson().toJson(activity.albumList));
    AlbumHelper.startImageEdit(activity, 10001, true, 1, false, true);
  }
}
