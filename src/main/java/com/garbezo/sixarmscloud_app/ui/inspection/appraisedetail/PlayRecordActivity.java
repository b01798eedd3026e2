/*
 * Plays an appraisal recording streamed from the server and follows the user's seeks. onCreate
 * starts the player on the stream address carried in the "data" extra. Each seek goes through
 * reportPlaybackPosition, which asks the server for a stream from that second, and
 * handleRecordResult restarts the player on the address it returns. seekPending and duration carry
 * the requested position to onPlayerInfo, which applies it when the player reports info code 334.
 * onStop and onDestroy can ask the server to stop the recording named by recordId.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.n;
import com.d.a.b_2;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConfig;
import com.garbezo.sixarmscloud_app.api.ApiClient;
import com.garbezo.sixarmscloud_app.base.MainThreadScheduler;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.ResultUtils;
import com.garbezo.sixarmscloud_app.base.util.SessionManager;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;
import com.garbezo.sixarmscloud_app.entity.inspection.PostHistoryResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.dl7.player.media.IjkPlayerView;

import d.e_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放考核录像
 */
public class PlayRecordActivity extends AppCompatActivity implements IjkPlayerView.b_2{
    private IjkPlayerView playerView ;
    private String appraiseId;
    private int appraiseInfoId;
    //播放地址
    private String playUrl;
    private String recordId;
    private String duration;
    private boolean seekPending;
    private boolean isStopped;
    private boolean wasPlaying;

    @Override
    protected void onStart() {
        super.onStart();
        // After an ordinary stop the player is resumed with f or a, depending on wasPlaying. If
        // onStop fully stopped it (isStopped), the flag is cleared, player fields are reset and
        // seekChanged(0) requests a fresh stream from second 0.
        if (playerView != null&&!isStopped) {
            if(wasPlaying){
                playerView.f();
            }else{
                playerView.a();
            }
            b_2.a((Object) "Player Start");
        } else {
            isStopped = false;
            playerView.a = true;
            playerView.h_3.setOnSeekBarChangeListener(playerView.A);
            playerView.o=0;
            seekChanged(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(playerView!=null&&!d_2.a()){
            b_2.a((Object) "Player pause");
            // With wasPlaying set, only b runs and isStopped stays false, so onStart resumes in
            // place. Otherwise j also runs, isStopped forces a restart from zero, and the server
            // is told to stop the recording.
            if(wasPlaying){
                playerView.b();
            }else{
                playerView.b();
                playerView.j();
                isStopped = true;
                //发送停止推流指令;
                if(!TextUtils.isEmpty(recordId)){
                    stopRecord(recordId);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_record);
        playerView = findViewById(R.id.playerView);
        String WatermarkPrefix = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "EDT_ScreenShot";

        // appraiseInfoID defaults to 0 when absent, and both ids go into every later position
        // request. The "data" extra must hold an AppealRecordResult with Data set, because its
        // RtmpUrl is read directly.
        appraiseInfoId= getIntent().getIntExtra("appraiseInfoID",0);
        appraiseId = getIntent().getStringExtra("appraiseID");

        AppealRecordResult result = (AppealRecordResult) getIntent().getSerializableExtra("data");
        playerView.a(this)
                .d(WatermarkPrefix).z().e()
                .c("").a(result.Data.RtmpUrl).f();
        playerView.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
    }

    private boolean onPlayerError(IMediaPlayer mp, int what, int extra) {
        // After an 800 ms delay, exitPlayer runs on the main thread. Returning false leaves the
        // error unmarked as handled by this listener.
        e_2.a(800, TimeUnit.MILLISECONDS)
                .a(MainThreadScheduler.instance())
                .a(this::exitPlayer, error -> {
                    logError(what, extra, error);
                });
        return false;
    }

    private void exitPlayer(Long delay) {
        // On API level 27 the orientation is forced to portrait before leaving.
        // super.onBackPressed is called so that this class's override, which may swallow the
        // press, is skipped.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onBackPressed();
    }

    private static void logError(int what, int extra, Throwable error) {
        // what and extra are joined with no separator, so what=1 and extra=-1004 give
        // "error:1-1004".
        b_2.a((Object) ("error:" + what + extra));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (n.b(recordId)) {
            stopRecord(recordId);
        }
        playerView.c();
    }

    @Override
    public void onBackPressed() {
        // When playerView.d() returns true, the press is consumed and the activity stays open.
        if(playerView.d()){
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void seekChanged(int progress) {
        reportPlaybackPosition(progress);
    }


    @Override
    public void changeQuality(int position) {

    }

    @Override
    public void reLoad() {
        if(playerView!=null){
            // Reloads from playUrl, the address of the last stream the server sent for a seek.
            playerView.a(playUrl).f();
        }
    }


    @Override
    public void togglePlayStatus() {

    }

    @Override
    public void videoStatusListener(int status) {

    }


    /**
     * 播放指定位置的视频
     */
    private void reportPlaybackPosition(int position) {
        // seekPending is set before the request so that code 334 from the next stream applies this
        // position. The IP sent is AppConfig.overrideIp when it is non-empty, otherwise the
        // configured network IP.
        seekPending = true;
        duration = String.valueOf(position);
        AppealRecordCommand params = new AppealRecordCommand(appraiseInfoId, appraiseId, position, TextUtils.isEmpty(AppConfig.overrideIp)?ResultUtils.getNetConfig().mIp: AppConfig.overrideIp,0);
        ApiClient.getInstance().apiService.getPlayRecord(ResultUtils.getLoginResult().mLoginResultData.mVToken, params)
                .a(MainThreadScheduler.instance())
                .a(this::handleRecordResult, this::showVideoUrlError);
    }

    private void handleRecordResult(AppealRecordResult result) {
        // On code 1000 the new address is kept in playUrl for reLoad, and the info listener is
        // installed again. Code 1001 opens the offline dialog, and any other code passes the
        // parsed message to ToastUtils.a.
        if(ResultUtils.parseResultCode(result.Message)==1000){
            playerView.setVisibility(View.VISIBLE);
            playUrl = result.Data.RtmpUrl;
            playerView.a(playUrl).c("").f();
            playerView.setOnInfoListener((mp, what, extra) -> onPlayerInfo(mp, what, extra));
        }else if(ResultUtils.parseResultCode(result.Message) ==1001){
            showOfflineDialog();
        }else{
            ToastUtils.a(ResultUtils.parseResultMessage(result.Message));
        }

    }

    private boolean onPlayerInfo(IMediaPlayer mp, int what, int extra) {
        // Only code 334 during a pending seek is consumed by returning true. Every other event
        // returns false.
        if(seekPending){
            // Duration is in seconds, set by reportPlaybackPosition, and scaled to ms, e.g. "90"
            // gives 90000.
            if (what == 334) {
                playerView.p= Long.parseLong(duration)*1000;
                playerView.x();
                playerView.n=false;
                playerView.w();
                playerView.c(5000);
                return true;
            }
        }
        return false;
    }

    private void showVideoUrlError(Throwable error) {
        b_2.a((Object) getResources().getString(R.string.reqVideoUrlError));
    }

    private void stopRecord(String appraiseInfoID) {
        // The request is fired without waiting for a result. Both outcomes only hand a message to
        // b_2, so a failed stop is not retried.
        ApiClient.getInstance().apiService.stopRecord(appraiseInfoID,0,ResultUtils.getLoginResult().mLoginResultData.mUserID,ResultUtils.getLoginResult().mLoginResultData.mAccessToken)
                .a(MainThreadScheduler.instance())
                .a(res -> onStopRecordSuccess(appraiseInfoID, res), PlayRecordActivity::onStopRecordFailure);
    }

    private static void onStopRecordSuccess(String appraiseInfoID, PostHistoryResult res) {
        b_2.a("stopRecordSuccess---").a((Object) (appraiseInfoID + " 停止成功"));
    }

    private static void onStopRecordFailure(Throwable throwable) {
        b_2.a("stopRecordFailure---").a((Object) throwable.getMessage());
    }

    /**
     * 显示离线弹框
     */
    public void showOfflineDialog() {
        // Both buttons end the session through SessionManager.logout. Only confirm then routes to
        // "/main/LoginActivity".
        DialogUtils.showDialog(this, R.drawable.warn_icon, getString(R.string.offlineNotifaction), App.getContext().getString(R.string.offLine), getString(R.string.login), getString(R.string.cancel_login),
                false, new DialogUtils.DialogListener() {
                    @Override
                    public void onConfirm() {
                        SessionManager.logout();
                        ARouter.getInstance().build("/main/LoginActivity").navigation();
                    }

                    @Override
                    public void onCancel() {
                        SessionManager.logout();

                    }
                },false);
    }
}
