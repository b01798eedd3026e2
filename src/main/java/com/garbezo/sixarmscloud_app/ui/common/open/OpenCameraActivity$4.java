package com.garbezo.sixarmscloud_app.ui.common.open;

import com.garbezo.sixarmscloud_app.base.util.DialogUtils;

/**
 * Deletes the current recording after confirmation and hides its length bar and delete icon.
 */
final class OpenCameraActivity$4 implements DialogUtils.OnDialogButtonListener {
  final OpenCameraActivity activity;
  
  OpenCameraActivity$4(OpenCameraActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onPositive() {}
  
  // showSimpleDialog reports its right-hand (commit) button as onNegative.
  @Override
  public final void onNegative() {
    this.activity.recordList.clear();
    this.activity.rlRecordLength.setVisibility(8);
    this.activity.ivDeleteAudio.setVisibility(8);
    this.activity.resetPlayback();
    this.activity.recordSeconds = 0;
  }
}
