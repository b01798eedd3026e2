package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

/**
 * Listener for the title-bar save button; it goes through the same confirmation as saving
 * elsewhere.
 */
class OpenCameraActivity$2 implements View.OnClickListener {
  final OpenCameraActivity activity;
  
  OpenCameraActivity$2(OpenCameraActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    this.activity.confirmSave();
  }
}
