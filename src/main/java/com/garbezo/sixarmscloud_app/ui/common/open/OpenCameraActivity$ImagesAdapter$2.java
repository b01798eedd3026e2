package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;

class OpenCameraActivity$ImagesAdapter$2 implements View.OnClickListener {
  final OpenCameraActivity.ImagesAdapter adapter;
  
  OpenCameraActivity$ImagesAdapter$2(OpenCameraActivity.ImagesAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view) {
    OpenCameraActivity activity = this.adapter.getActivity();
    // Saves the current album so the editor opens with it; 10003 routes the result back to
    // onRefreshPhoto.
    SpUtils.putSpValue(activity, "spKeyTakePhotoData", App.getGson().toJson(activity.albumList));
    AlbumHelper.startImageEdit(activity, 10003, true, 1, false, true);
  }
}
