package com.garbezo.sixarmscloud_app.ui.common.open;

import android.annotation.SuppressLint;
import android.view.View;

class OpenCameraActivity$ImagesAdapter$1 implements View.OnClickListener {
  final OpenCameraActivity.ImagesAdapter adapter;

  final int position;

  OpenCameraActivity$ImagesAdapter$1(OpenCameraActivity.ImagesAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  @SuppressLint({"RestrictedApi"})
  public void onClick(View view) {
    // photoPaths and albumList are assumed to be index-aligned; a null albumList throws here.
    this.adapter.getActivity().photoPaths.remove(this.position);
    this.adapter.getActivity().albumList.remove(this.position);
    // After a removal the count is below six, so the add button is shown again.
    this.adapter.getActivity().mFabOpenCamera.setVisibility(View.VISIBLE);
    this.adapter.getActivity().imagesAdapter.notifyDataSetChanged();
  }
}
