/*
 * Full-screen portrait camera screen on JCameraView that uses the photo-only layout and a
 * tap-to-photograph tip. It reports to the caller by result code: 101 with the saved photo's path,
 * RESULT_OK with a recording's path if the view reports one, 102 for the left button and 103 for a
 * camera error. Paths travel under the file_path extra. Resume and pause are passed on to the
 * camera view, and the system bars are hidden on every start.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.PermissionUtil;
import com.garbezo.sixarmscloud_app.ui.R;

/**
 * 只有拍照
 */

public class CameraPhotoOnlyActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and needed by onResume and onPause, so it must be set before the first
     * onResume.
     */
    JCameraView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Here the layout is set before the camera permission is requested.
        setContentView(R.layout.activity_camera_photo_only);

        // The callbacks are empty, so the user's answer changes nothing in this activity.
        PermissionUtil.requestPermissions(this, new PermissionUtil.PermissionCallback() {
            @Override
            public final void accept() {

            }

            @Override
            public final void refuse() {

            }

            @Override
            public final void noAsk() {

            }
        }, Manifest.permission.CAMERA);

        // The save name passed below depends only on the current day in yyyy-MM-dd form, so
        // launches on the same day pass the same name.
        cameraView = (JCameraView) findViewById(R.id.jCameraView);
        //设置视频保存路径
        JCameraView.setSaveVideoPath(DeviceUtil.getVideoDir(),DateUtils.formatCurrentTime("yyyy-MM-dd") + ".mp4");
        // This uses a different feature value and tip than the two-mode camera screen, but the
        // record-length limits and quality below are still set.
        cameraView.setFeatures(257);
        cameraView.setTip(getString(R.string.clickTakePhoto));

        //最短调用时间
        cameraView.setRecordShortTip(getString(R.string.recordFailLessThan5Second));

        cameraView.setDuration(60000);
        cameraView.setMinDuration(5000);
        cameraView.setMediaQuality(1600000);

        cameraView.setErrorLisenter(new ErrorListener() {
                                        @Override
                                        public final void onError() {
                                            //错误监听
                                            Log.i("CJT", "open camera error");
                                            // A camera error returns 103 with an empty intent,
                                            // separate from a cancel.
                                            Intent intent = new Intent();
                                            setResult(103, intent);
                                            finish();
                                        }

                                        @Override
                                        public final void AudioPermissionError() {
                                            // No result is set here, so the caller gets Android's
                                            // default RESULT_CANCELED.
                                            ToastUtils.showShort(getString(R.string.pleaseOpenRecordPermission));
                                            finish();
                                        }
                                    }
        );
        //JCameraView监听
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public final void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                // Only the saved file's path goes back, under file_path, with code 101.
                Intent intent = new Intent();
                intent.putExtra("file_path", path);
                setResult(101, intent);
                finish();
            }

            @Override
            public final void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                Intent intent = new Intent();
                intent.putExtra("file_path", url);
                // A recording, if one is reported, returns RESULT_OK with its path under the same
                // file_path key.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public final void captureEdit(Bitmap bitmap) {
            }
        });
        //左边按钮的点击事件
        cameraView.setLeftClickListener(() -> onLeftClick());
        //右边按钮的点击事件
        cameraView.setRightClickListener(() -> onRightClick());

        // Cleared in onDestroy, so the screen stays awake only while this activity exists.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    // 左边按钮点击 事件
    private void onLeftClick() {
        // The left button returns 102 with no file.
        Intent intent = new Intent();
        setResult(102, intent);
        finish();
    }

    // 右边按钮 点击事件
    private void onRightClick() {
        // The right button only shows a toast; the screen stays open.
        Toast.makeText(this, "Right", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Immersive sticky flags need API 19, so older devices only get the fullscreen flag.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause and resume are passed on after the activity's own calls, so the camera view
        // follows the screen's foreground state.
        cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
