package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import android.content.DialogInterface;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;

final class RealQueryActivity$5 implements DialogInterface.OnDismissListener {
  @Override
  public final void onDismiss(DialogInterface dialog) {
    // Runs however the popup closes, so the title arrow always returns to its closed state.
    activity.updateTitleBar(true, activity.cameraName, R.mipmap.spinner_arrows_right);
  }

  RealQueryActivity$5(RealQueryActivity activity) {
    this.activity = activity;
  }

  private final RealQueryActivity activity;
}
