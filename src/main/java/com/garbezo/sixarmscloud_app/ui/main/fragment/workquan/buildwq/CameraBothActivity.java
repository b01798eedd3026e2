/*
 * Full-screen portrait camera screen on JCameraView that can deliver either a captured photo or a
 * recording, and reports the outcome through the result code. A saved photo returns 101, a
 * recording returns RESULT_OK, the left button returns 102 and a camera error returns 103. Photo
 * and video paths both travel under the file_path extra. Resume and pause are passed on to the
 * camera view, and the system bars are hidden again on each start.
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
 * 照相机
 */

public class CameraBothActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and used by onResume and onPause, so it must be set before the first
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

        // All three callbacks are empty, so granting or refusing the camera permission changes
        // nothing in this activity.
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

        setContentView(R.layout.activity_camera_record);

        // The save name passed below depends only on the current day in yyyy-MM-dd form, so every
        // launch on the same day passes the same name.
        cameraView = (JCameraView) findViewById(R.id.jCameraView);
        //设置视频保存路径
        JCameraView.setSaveVideoPath(DeviceUtil.getVideoDir(),DateUtils.formatCurrentTime("yyyy-MM-dd") + ".mp4");
        cameraView.setFeatures(259);
        cameraView.setTip(getString(R.string.longClickRecordClickPhoto));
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
                // A camera failure returns 103 with an empty intent, so the caller can tell it
                // apart from a plain cancel.
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public final void AudioPermissionError() {
                // No result is set on this path, so the caller gets Android's default
                // RESULT_CANCELED.
                ToastUtils.showShort(getString(R.string.pleaseOpenRecordPermission));
                finish();
            }
        });
        //JCameraView监听
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public final void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                // The bitmap is saved to a file first and only its path goes back, under the same
                // file_path key the video branch uses.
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
                // Videos come back as RESULT_OK and photos as 101, so the caller tells them apart
                // by the code, not by the extra.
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

        // Keep-screen-on is set here and cleared in onDestroy, so the display stays awake only
        // while this screen exists.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    // 左边按钮点击 事件
    private void onLeftClick() {
        // The left button returns 102 and closes without any file.
        Intent intent = new Intent();
        setResult(102, intent);
        finish();
    }

    // 右边按钮 点击事件
    private void onRightClick() {
        // The right button only shows a toast and leaves the screen open.
        Toast.makeText(this, "Right", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Immersive sticky mode needs API 19, so older devices get only the fullscreen flag and
        // the navigation bar stays visible.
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
        // The camera view is resumed after the activity and paused after it, so it follows whether
        // the screen is in the foreground.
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
