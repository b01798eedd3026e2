package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import com.garbezo.sixarmscloud_app.base.util.PopupUtils;
import com.garbezo.sixarmscloud_app.entity.common.CameraBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

final class RealQueryActivity$4 implements PopupUtils.OnCameraSelectListener {
  RealQueryActivity$4(RealQueryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCameraSelected(CameraBean cameraBean) {
    // Ends the current stream task before switching, so the server does not keep the old camera
    // streaming.
    if (activity.videoData != null) {
      activity.stopVideoTask(activity.videoData.TaskId);
    }
    activity.cameraDialog.dismiss();
    activity.cameraUuid = cameraBean.mCmrUUID;
    activity.cameraName = cameraBean.mCmrName;
    activity.updateTitleBar(true, activity.cameraName, R.mipmap.spinner_arrows_right);
    activity.loadRealTimeVideo();
  }

  @Override
  public final void onSearchTextChanged(String filter) {
    // Rebuilds cameraBeans from the full cameraList, then refreshes the popup with the filtered
    // entries.
    activity.filterCameras(filter);
    PopupUtils.refreshCameraList(activity.cameraBeans);
  }

  private final RealQueryActivity activity;
}
