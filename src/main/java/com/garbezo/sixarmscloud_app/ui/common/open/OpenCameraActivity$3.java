package com.garbezo.sixarmscloud_app.ui.common.open;

import android.content.DialogInterface;

import com.garbezo.sixarmscloud_app.ui.R;

/**
 * Positive-button handler of the save dialog; it shows progress and then starts the upload on a
 * background thread.
 */
class OpenCameraActivity$3 implements DialogInterface.OnClickListener {
  final OpenCameraActivity activity;
  
  final String text;
  
  OpenCameraActivity$3(OpenCameraActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    this.activity.showPD(this.activity.getString(R.string.savingImg));
    // The upload is blocking network work, so it has to run off the main thread.
    new Thread(new OpenCameraActivity$6(this.activity, this.text)).start();
  }
}
