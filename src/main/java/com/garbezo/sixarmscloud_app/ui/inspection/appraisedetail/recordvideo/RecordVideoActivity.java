/*
 * Plays one video whose address comes from the intent extra "videoUrl" in an IjkPlayerView.
 * initView sets up the player and starts playback one second later, and a tap on ivPlayerPause
 * starts the same address again. Lifecycle callbacks are forwarded to the player, and the title
 * bar is hidden in landscape. Player status callbacks hide or show the two overlay images, and a
 * failure status also shows a toast.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.recordvideo;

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

public class RecordVideoActivity extends BaseActivity implements IjkPlayerView.b_2 {
    private static final String TAG = RecordVideoActivity.class.getName();
    private final Handler mPlayHandler = new Handler();

    @BindView(R2.id.ijkPlayerView)
    IjkPlayerView ijkPlayerView;
    @BindView(R2.id.iv_no_video)
    ImageView iv_no_video;
    @BindView(R2.id.ivPlayerPause)
    ImageView ivPlayerPause;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    public void initView() {
        setupTitleBar();
        // This is null if the extra is absent. It is captured as final so that the delayed
        // runnable and the click listener both use the same address.
        final String videoUrl = getIntent().getStringExtra("videoUrl");
        ijkPlayerView.a(this)
                .t()
                .a("previewVideo", false, 2);
        ijkPlayerView.e_3.setVisibility(View.GONE);
        ijkPlayerView.f_3.setVisibility(View.GONE);
        ijkPlayerView.z();
        // Playback starts 1000 ms later through mPlayHandler rather than at once. onDestroy
        // removes the pending callbacks, so this start cannot fire after teardown.
        mPlayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ijkPlayerView.a(videoUrl, null, null, null, null).d(0).f();
            }
        }, 1000);
        // A tap repeats the exact call chain of the delayed runnable, so a retry follows the same
        // path as the first start.
        ivPlayerPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkPlayerView.a(videoUrl, null, null, null, null).d(0).f();
            }
        });
    }

    private void setupTitleBar() {
        setShowTitleBar(true, true);
        setTitleBarText(false, "", -1, 0, 0,0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player receives the new configuration first. After that, the title bar is hidden in
        // landscape and shown again for any other orientation.
        ijkPlayerView.a(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setShowTitleBar(false, false);
        } else {
            setShowTitleBar(true, true);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player's d() returns true, the back press is consumed and the activity stays.
        // Otherwise it falls through to the superclass.
        if (ijkPlayerView.d()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ijkPlayerView.a();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ijkPlayerView.b();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed starts are dropped before teardown. ijkPlayerView is null-checked before
        // c() is called on it.
        mPlayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (ijkPlayerView != null)
            ijkPlayerView.c();
    }

    /**
     * @param status 播放器状态
     */
    @Override
    public void videoStatusListener(int status) {
        // Only statuses 334 and 331 change the screen. Every other listed value only logs, and any
        // unlisted value is ignored.
        switch (status) {
            case 3:
                Log.i(TAG, "4");
                Log.i(TAG, "5");
                break;
            case 334:
                Log.i(TAG, "播放中");
                iv_no_video.setVisibility(View.GONE);
                ivPlayerPause.setVisibility(View.GONE);
                // While playing, any requested orientation other than unspecified is replaced with
                // sensor-driven rotation. An unspecified request is left as it is.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    Log.i(TAG, "设置横竖屏播放");
                }
                break;
            case 332:
                Log.i(TAG, "加载中");
                break;
            case 701:
                Log.i(TAG, "1");
                Log.i(TAG, "加载中");
                break;
            case 336:
                Log.i(TAG, "8");
                break;
            case 331:
                Log.i(TAG, "播放错误");
                // On error both images are shown again, which puts ivPlayerPause back within reach
                // as a retry, and a request-failure toast appears.
                iv_no_video.setVisibility(View.VISIBLE);
                ivPlayerPause.setVisibility(View.VISIBLE);
                showToast(getString(R.string.requestFail));
                break;
            case 333:
                Log.i(TAG, "加载完成");
                break;
            case 702:
                Log.i(TAG, "5");
                break;
            default:
                break;
        }
    }

    /**
     * These IjkPlayerView.b_2 callbacks have empty bodies, so quality changes, reloads, seeks and
     * play toggles trigger nothing here.
     */
    @Override
    public void changeQuality(int position) {

    }

    @Override
    public void reLoad() {

    }

    @Override
    public void seekChanged(int position) {

    }

    @Override
    public void togglePlayStatus() {

    }

}
