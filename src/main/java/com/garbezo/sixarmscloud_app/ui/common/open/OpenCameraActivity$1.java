package com.garbezo.sixarmscloud_app.ui.common.open;

import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous subclass that keeps the List<AlbumBean> generic type so Gson can deserialize the
 * stored album JSON.
 */
final class OpenCameraActivity$1 extends TypeToken<List<AlbumBean>> {
  final OpenCameraActivity activity;

  OpenCameraActivity$1(OpenCameraActivity activity) {
    this.activity = activity;
  }
}
