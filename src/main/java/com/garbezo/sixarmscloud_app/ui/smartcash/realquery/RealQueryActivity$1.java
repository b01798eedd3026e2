package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import android.view.View;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;

class RealQueryActivity$1 implements View.OnClickListener {
  RealQueryActivity$1(RealQueryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    //打开相机切换列表
    activity.showCameraList();
    // The down-arrow icon marks the list as open; RealQueryActivity$5 restores the right arrow
    // when it closes.
    activity.updateTitleBar(true, activity.cameraName, R.mipmap.spinner_arrows_below);
  }

  private final RealQueryActivity activity;
}
