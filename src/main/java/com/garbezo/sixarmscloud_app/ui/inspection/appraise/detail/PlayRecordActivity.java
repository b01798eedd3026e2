/*
 * Plays a recorded video stream for an appraisal appeal in an Ijk player view, starting from a
 * stream address passed in the launching intent. Seeking goes through the server: seekChanged
 * requests a new stream from the chosen second, and handleRecordResult plays it and installs an
 * info listener. onPlayerInfo then fixes the progress bar from the requested second. When the app
 * leaves the foreground, recordings are stopped, and on return they restart from second 0 through
 * the same seek request. A player error closes the screen after a short delay.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import rx.Observable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;
import com.garbezo.sixarmscloud_app.entity.inspection.PostHistoryResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.dl7.player.media.IjkPlayerView;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayRecordActivity extends AppCompatActivity implements IjkPlayerView.OnPlayerListener {
    //播放器View
    private IjkPlayerView playerView;

    /**
     * This is the requested start second as text, written by seekChanged and parsed back in
     * onPlayerInfo.
     */
    private String startSeconds;

    /**
     * The value comes from the appraiseInfoID extra and defaults to 0. It is sent with every seek
     * request along with appraiseId.
     */
    private int appraiseInfoId;

    private String appraiseId;

    /**
     * stopRecord is called with this id only when it is non-empty.
     */
    private String recordId;
    /**
     * Set in onStop after a recording was stopped, so the next onStart requests a new stream
     * instead of resuming the released one.
     */
    private boolean wasStopped;

    //拖动播放标记   将跳转到指定时长播放
    private boolean seekPending;
    /**
     * Chooses between start/onResume in onStart and pause-only versus full stop in onStop.
     */
    private boolean isLive;

    /**
     * Stays null until handleRecordResult accepts a response.
     */
    private String playUrl;

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart after onCreate lands here, because wasStopped starts false, and it
        // only resumes the stream set up in onCreate.
        if (playerView != null && !wasStopped) {
            if (isLive) {
                playerView.start();
            } else {
                playerView.onResume();
            }
            Logger.d((Object) "Player Start");
        } else {
            // After a stop, the progress is reset to 0 and the seek listener is reattached. A
            // fresh stream from second 0 is then requested from the server.
            wasStopped = false;
            playerView.mResetProgress = true;
            playerView.mPlayerSeek.setOnSeekBarChangeListener(playerView.mSeekListener);
            playerView.mCurPosition = 0;
            seekChanged(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerView != null) {
            // While another screen of this app covers this one, nothing is paused or stopped. The
            // branch below runs only once the app is in the background.
            if (AppUtils.isAppForeground()) {
                return;
            }
            Logger.d((Object) "Player pause");
            if (isLive) {
                playerView.onPause();
            } else {
                // A recording is fully stopped here, which is why onStart has to request it again.
                playerView.onPause();
                playerView.stop();
                wasStopped = true;

                if (!TextUtils.isEmpty(recordId)) {
                    stopRecord(recordId);
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_record);
        playerView = (IjkPlayerView) findViewById(R.id.playerView);
        appraiseInfoId = getIntent().getIntExtra("appraiseInfoID", 0);
        appraiseId = getIntent().getStringExtra("appraiseID");
        // The intent must carry a serialized AppealRecordResult under "data" with Data set. Its
        // RtmpUrl is the first stream played.
        AppealRecordResult data = (AppealRecordResult) getIntent().getSerializableExtra("data");
        playerView.init(this)
                .setSavePath(AlbumHelper.buildSavePath(this, "", ""))
                .enableSeekBar()
                .hideTitle()
                .setTitle("")
                .setVideoPath(data.Data.RtmpUrl)
                .start();

        playerView.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
    }

    private static void logPlayerError(int what, int extra, Throwable throwable) {
        // what and extra are joined without a separator, so what 1 and extra -10 log as
        // "error:1-10".
        Logger.d((Object) ("error:" + what + extra));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ObjectUtils.isNotEmpty skips the stop request for a null or empty id. The player is
        // released afterwards in either case.
        if (ObjectUtils.isNotEmpty(recordId)) {
            stopRecord(recordId);
        }
        playerView.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // When the player view consumes the back press, the activity stays open.
        if (playerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * 画质切换
     */
    @Override
    public void changeQuality(int quality) {

    }

    /**
     * 播放或暂停
     */
    @Override
    public void togglePlayStatus() {

    }

    /**
     * 播放状态监听
     */
    @Override
    public void videoStatusListener(int status) {

    }

    /**
     * 重新加载
     */
    @Override
    public void reLoad() {
        if (playerView != null) {
            // Reloads from playUrl, the address of the last stream the server sent for a seek.
            playerView.setVideoPath(playUrl).start();
        }
    }

    private boolean onPlayerError(IMediaPlayer mp, int what, int extra) {
        // Waits 800 ms, then leaves the screen on the main thread. logPlayerError runs only if the
        // timer itself fails.
        Observable.timer(800L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(aLong -> {
                            exitActivity(aLong);
                        },
                        throwable -> {
                            logPlayerError(what, extra, throwable);
                        });
        return false;
    }

    private void handleRecordResult(AppealRecordResult result) {
        // The status is derived from the response message. 1000 plays the returned stream, 1001
        // opens the offline dialog and any other status shows the message as a toast.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            playUrl = result.Data.RtmpUrl;
            playerView.setVisibility(View.VISIBLE);
            playerView.setVideoPath(playUrl).setTitle("").start();
            //绑定监听
            playerView.setOnInfoListener((mp, what, extra) -> {return onPlayerInfo(mp, what, extra);});

        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            // Both buttons finish every activity on the stack, and only the positive one then
            // opens the login route.
            DialogUtils.showCustomDialog(this,
                    R.drawable.warn_icon,
                    getString(R.string.offlineNotifaction),
                    App.getContext().getString(R.string.offLine),
                    getString(R.string.login),
                    getString(R.string.cancel_login),
                    false,
                    new DialogUtils.OnDialogButtonListener() {

                        @Override
                        public void onPositive() {
                            //注销退出到登录界面
                            ActivityStack.getInstance().finishAll();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/LoginActivity").navigation();
                        }

                        @Override
                        public void onNegative() {
                            ActivityStack.getInstance().finishAll();

                        }
                    }, false);
        } else {
            ToastUtils.showShort(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    private boolean onPlayerInfo(IMediaPlayer mp, int what, int extra) {
        if (seekPending) {
            // Only while a seek is pending, info code 334 is taken over: the duration is set from
            // the requested second, so "90" gives 90000 ms. The controls are then shown for 5000
            // ms and true is returned. All other info events return false.
            if (what == 334) {
                // startSeconds is set by seekChanged from the requested position.
                playerView.mDurationMs = Long.parseLong(startSeconds) * 1000;
                playerView.applyDuration();
                playerView.mIsSeeking = false;
                playerView.updateProgress();
                playerView.showControls(5000);
                return true;
            }
        }
        return false;
    }

    private void onRecordError(Throwable throwable) {
        // A request failure is only logged with a fixed string, and nothing is shown to the user.
        String error = getResources().getString(R.string.reqVideoUrlError);
        Logger.d((Object) error);
    }

    private void exitActivity(Long aLong) {
        // On API 27 the orientation is set back to portrait before leaving.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Calling super skips this class's onBackPressed, so the player view cannot consume this
        // back press.
        super.onBackPressed();
    }

    @Override
    public void seekChanged(int position) {
        // seekPending is set before the request, so onPlayerInfo treats the next 334 event as
        // belonging to this seek.
        seekPending = true;
        startSeconds = String.valueOf(position);
        // The IP sent is AppConstants.currentIp when non-empty, otherwise the stored IP-port
        // entry's mIp. The token comes from the stored login result, and the position is the
        // requested second.
        Api.getInstance().mService.getAppealRecord(AppPreferences.getLoginResult().mLoginResultData.mVToken, new AppealRecordCommand(appraiseInfoId, appraiseId, position, TextUtils.isEmpty(AppConstants.currentIp) ? AppPreferences.getIpPort().mIp : AppConstants.currentIp, 0)).compose(RxSchedulers.ioToMain()).subscribe(this::handleRecordResult, this::onRecordError);
    }

    /**
     * The stop request is static and nothing waits on it. Its outcome is only logged through
     * onStopSuccess or onStopFailure.
     */
    private static void stopRecord(String record) {
        Api.getInstance().mService.postHistoryStop(record, 0, AppPreferences.getLoginResult().mLoginResultData.mUserID, AppPreferences.getLoginResult().mLoginResultData.mAccessToken)
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        postHistoryResult -> onStopSuccess(record, postHistoryResult),
                        throwable -> onStopFailure(throwable)
                );
    }

    private static void onStopFailure(Throwable throwable) {
        Logger.t("stopRecordFailure---").d((Object) throwable.getMessage());
    }

    private static void onStopSuccess(String record, PostHistoryResult postHistoryResult) {
        Logger.t("stopRecordSuccess---").d((Object) (record + " 停止成功"));
    }
}
