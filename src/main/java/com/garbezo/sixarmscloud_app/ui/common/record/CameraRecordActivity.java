package com.garbezo.sixarmscloud_app.ui.common.record;

import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.CameraBothActivity;

/**
 * 录制视频
 * <p>
 * The camera screen opened for a video reply. It is CameraBothActivity (layout
 * activity_camera_record): a recorded video comes back as RESULT_OK with its path under
 * "file_path"; a photo as 101, the left button as 102 and a camera error as 103.
 */
public class CameraRecordActivity extends CameraBothActivity {
}
