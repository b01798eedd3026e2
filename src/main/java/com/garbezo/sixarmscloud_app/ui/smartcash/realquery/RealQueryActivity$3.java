package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import android.view.View;

class RealQueryActivity$3 implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    //重新请求
    activity.loadRealTimeVideo();
  }

  final RealQueryActivity activity;

  RealQueryActivity$3(RealQueryActivity activity) {
    this.activity = activity;
  }
}
