/*
 * Plays back one recorded video whose address arrives as the "videoUrl" intent extra. initView
 * configures the player view and starts playback one second later through a Handler, and a replay
 * icon restarts the same source. Player status codes decide which placeholder icons show and, once
 * playback runs, hand rotation to the sensor. Configuration changes toggle the title bar between
 * portrait and landscape. Lifecycle callbacks are forwarded to the player, and pending delayed
 * starts are cleared on destroy.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.recordvideo;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.dl7.player.media.IjkPlayerView;

/**
 * Desc: 回放视频
 */
public class RecordVideoActivity extends BaseActivity implements IjkPlayerView.OnPlayerListener {

    private static final String TAG = RecordVideoActivity.class.getName();
    @BindView(R2.id.ijkPlayerView)
    IjkPlayerView ijkPlayerView;
    @BindView(R2.id.iv_no_video)
    ImageView iv_no_video;//没有播放时的显示图标
    @BindView(R2.id.ivPlayerPause)
    ImageView ivPlayerPause;
    /**
     * Created with the activity, so its runnables run on the thread that created it, which for an
     * activity is the main thread.
     */
    private final Handler mHandler = new Handler();
    @Override
    public int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(false, "",
                -1, 0, 0, 0);
        // Null if the extra is absent; the same value is reused by both the delayed start and the
        // replay click.
        String videoUrl = getIntent().getStringExtra("videoUrl");
        ijkPlayerView.init(this)
                .enableOrientation()
                .setPlayMode("previewVideo",false,2);

        ijkPlayerView.mFlReload.setVisibility(View.GONE);
        ijkPlayerView.mTvReload.setVisibility(View.GONE);

        ijkPlayerView.enableSeekBar();

        // Playback is deferred by 1000 ms rather than started inline; onDestroy removes this
        // runnable so it cannot fire on a destroyed player.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ijkPlayerView.setVideoSource(videoUrl,null).setMediaQuality(0).start();

            }
        },1000);

        // Re-sets the source and starts again, which is the recovery path once status 331 has made
        // this icon visible.
        ivPlayerPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkPlayerView.setVideoSource(videoUrl,null).setMediaQuality(0).start();
            }
        });



    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 调用IjkPlayerView的配置更改方法
        ijkPlayerView.configurationChanged(newConfig);
        // 根据屏幕方向判断是否全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏时隐藏ActionBar
            setShowTitleBar(false, false);
        } else {
            // 非全屏时显示ActionBar
            setShowTitleBar(true, true);
        }
    }

    @Override
    public void onBackPressed() {
        // 手动触发全屏关闭返回
        if (ijkPlayerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ijkPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ijkPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed before the player is destroyed, so the delayed start from
        // initView cannot run afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (ijkPlayerView != null) {
            ijkPlayerView.onDestroy();
        }
    }

    @Override
    public void changeQuality(int index) {

    }

    @Override
    public void reLoad() {

    }

    @Override
    public void seekChanged(int seekbarLeft) {

    }

    @Override
    public void videoStatusListener(int status) {

        // Only the listed codes are handled; any other status is ignored.
        switch (status) {
            // Case 3 has no break, so it logs its own line and then runs case 702's log as well.
            case 3:
                Log.i(TAG, "4");
            case 702:

                Log.i(TAG, "5");
                break;
            case 336:
                Log.i(TAG, "8");
                break;
            case 331:
                Log.i(TAG, "播放错误");
                // Failure path: shows the no-video placeholder and the replay icon, and toasts the
                // request-failure message.
                iv_no_video.setVisibility(View.VISIBLE);
                ivPlayerPause.setVisibility(View.VISIBLE);
                showToast(getString(R.string.requestFail));
                break;
            case 332:
                Log.i(TAG, "加载中");
                break;
            case 333:
                Log.i(TAG, "加载完成");
                break;
            case 334:
                Log.i(TAG, "播放中");
                iv_no_video.setVisibility(View.GONE);
                ivPlayerPause.setVisibility(View.GONE);
                // Once playing, rotation is handed to the sensor unless the requested orientation
                // is already unspecified, letting the user turn the device.
                if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);//只允许横竖屏播放
                    Log.i(TAG, "设置横竖屏播放");
                }
                break;
            case 701:
                Log.i(TAG, "1");
                Log.i(TAG, "加载中");
                break;
        }
    }

    @Override
    public void togglePlayStatus() {

    }
}
