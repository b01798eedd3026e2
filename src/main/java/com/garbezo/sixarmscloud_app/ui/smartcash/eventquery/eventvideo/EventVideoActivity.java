/*
 * Plays back recorded video for one event: choosing a video in the synopsis fragment asks the
 * presenter for a stream and an overlay list, and showHistoryVideo starts the player plus a
 * heartbeat timer tied to the task id the server returns. Player status events start and stop a
 * one-second timer that advances playProgress and the seek bar. The seek bar listener draws
 * overlays for each second and stops playback at the end. Pause, seek and restart never seek
 * inside the player; each requests a new stream that starts at startTime plus playProgress. Stop,
 * home key, screen off and destroy cancel the timers and ask the server to stop the stream.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.api.DownloadApi;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScRealTimeVideoCommand;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis.SynopsisFragment;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.overlay.OverlayRenderer;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotActivity;
import com.dl7.player.media.IjkPlayerView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * Serves as the presenter's view, the host of the synopsis fragment and the player's listener. The
 * nested listener classes keep a reference to the activity and read and write its package-private
 * fields directly, so those fields are the shared playback state.
 */
@SuppressLint("NonConstantResourceId")
public class EventVideoActivity extends BaseActivity<EventVideoPresenter, EventVideoModel> implements BaseFragment.FragmentInteraction, IEventVideoConstruct.IEventVideoView, IjkPlayerView.OnPlayerListener {
    static final String TAG = EventVideoActivity.class.getName();


    @BindView(R.id.doScreenShot)
    ImageView doScreenShot;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.ijkPlayer)
    IjkPlayerView mPlayerView;
    @BindView(2131493468)
    ImageView iv_no_video;
    @BindView(2131493404)
    ImageView ivFullScreen;
    @BindView(2131493414)
    ImageView ivPlayerPause;
    @BindView(2131493574)
    LinearLayout llButtonBar;
    @BindView(2131493814)
    RelativeLayout ll2;
    @BindView(2131493813)
    RelativeLayout rl1;
    @BindView(2131493951)
    TabLayout mTabLayout;
    @BindView(2131493866)
    SeekBar sbPlayerSeek;
    @BindView(2131494055)
    TextView tvETime;
    @BindView(2131494093)
    TextView tvSTime;


    private SynopsisFragment synopsisFragment;
    private Subscription heartbeatSubscription = null;
    private Subscription bufferSubscription = null;
    private Subscription hideControlsSubscription;
    /**
     * Number of one-second ticks startHideTimer waits before hiding the controls; take() uses it
     * directly, so changing it changes the delay.
     */
    private int hideDelaySeconds = 3;
    private String eventId;
    private HomeKeyReceiver homeKeyReceiver;
    ScHistoryVideoResult.DataEntity historyData;
    EventMsgList.DataEntity.ListEntity eventItem;
    EventInfoResult.DataBean.ListBean.VideoBean currentVideo;
    /**
     * playing is set when the load-complete status arrives and cleared on error, pause or end of
     * range; PlayPauseClickListener uses it to choose between stopping and re-requesting.
     */
    boolean playing = false;
    /**
     * Seconds elapsed since startTime. Each progress-timer tick adds one and the seek bar listener
     * overwrites it; every resume and seek builds its request time as startTime plus this value.
     */
    int playProgress = 0;
    private String shopNo;
    private String title;
    /**
     * Turns true 1.5 seconds after the load-complete status and false on a player error; its value
     * is passed to the screenshot dialog.
     */
    private boolean ready = false;
    private List<ScOverlayResult.DataEntity.ListEntity> overlayItems = new ArrayList<>();
    /**
     * Keys are seconds-of-day strings built in parseOverlay from each record's RecTime; values are
     * the overlay entries for that second.
     */
    Map<String, List<ScOverlayBean.DataEntity.ListEntity>> overlayMap = new HashMap<>();
    AlertDialog dialog = null;
    /**
     * Task id from the last successful history-video response. It is sent with later requests and
     * set back to 0 when a different camera is selected.
     */
    int taskId=0;
    boolean frameDisplayed=false;//是否出画面
    /**
     * Only ever incremented, never reset, so the silent reload in videoStatusListener runs at most
     * once per activity instance.
     */
    private int reloadCount=0;

    /**
     * These defaults do not match addSeconds' "yyyy-MM-dd HH:mm:ss" pattern, so addSeconds returns
     * "error" for them and no resume request is made until a video has set real values.
     */
    String startTime="00:00:00";
    String endTime="00:00:00";
    private int isRelated;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_video;
    }

    @Override
    public void initView() {
        eventItem = (EventMsgList.DataEntity.ListEntity) getIntent().getSerializableExtra("eventBean");
        eventId = getIntent().getStringExtra("eventId");
        isRelated=getIntent().getIntExtra("isRelated",0);
        // Falls back to ShopAlias when ShopNo is empty; the result names saved screenshots and
        // appears in the screenshot caption.
        shopNo = TextUtils.isEmpty(eventItem.ShopNo) ? eventItem.ShopAlias : eventItem.ShopNo;
        // Used below as the player's save path and passed to the screenshot dialog.
        title = AlbumHelper.buildSavePath(this, shopNo, "视觉防损");
        setShowTitleBar(true, true);
        setTitleBarRightImg(true, R.mipmap.ic_file);
        getTitleBarRightImageView().setOnClickListener(new ScreenshotGalleryClickListener(this));
        /**
         * 选项卡
         */
        List<String> mTabEntries = new ArrayList<>();
        mTabEntries.add(getString(R.string.comment_fragment_synopsis));
        for (int i = 0; i < mTabEntries.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTabEntries.get(i)));
        }
        /**
         * 设置监听
         */
        mTabLayout.addOnTabSelectedListener(new NoOpTabListener(this));
        /**
         * 实例化fragment
         */
        synopsisFragment = new SynopsisFragment();
        /**
         * 动态替换的fragment到框架布局 @id/frame_layout
         */
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, synopsisFragment);

        // Arguments are set after replace but before commit; commit only schedules the
        // transaction, so the fragment still receives them when it attaches.
        Bundle bundle = new Bundle();
        bundle.putSerializable("eventBean", eventItem);
        bundle.putInt("isRelated",isRelated);
        synopsisFragment.setArguments(bundle);

        transaction.commit();
        // The only entry point that starts playback: nothing is requested until the fragment
        // reports a selected video.
        synopsisFragment.setVideoSelectListener(new SynopsisVideoSelectListener(this));
        /**
         * 旋转上的监听
          */
        ivFullScreen.setOnClickListener(v -> toggleFullScreen(v));
        /**
         * 中央暂停按钮的监听
          */
        mPlayerView.mIvPlayCircle.setOnClickListener(new ShowControlsClickListener(this));
        /**
         * 暂停按钮的监听
          */
        ivPlayerPause.setOnClickListener(new PlayPauseClickListener(this));
        /**
         * 滑动条的监听
          */
        sbPlayerSeek.setOnSeekBarChangeListener(new SeekBarListener(this));
        Log.i(TAG, "registerHomeKeyReceiver");
        // Registered here and unregistered in onDestroy. It stops playback when the home key is
        // pressed or the screen turns off.
        homeKeyReceiver = new HomeKeyReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(homeKeyReceiver, filter);
        if (eventItem != null) {
            setTitleBarText(true, TextUtils.isEmpty(eventItem.Content)?eventItem.EventName:eventItem.Content, -1, 0, 0, 0);
        }
        mPlayerView.init(this)
                .setSavePath(title)
                .enableOrientation()
                .setPlayMode("realTime",true,2);
        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        mPlayerView.mIvMediaQuality.setVisibility(View.GONE);
        mPlayerView.mTvMediaQuality.setVisibility(View.GONE);
        mPlayerView.mTvMediaQuality.setVisibility(View.GONE);
        // Starts the countdown so the button bar and pause button hide after hideDelaySeconds
        // unless the user taps the play circle again.
        startHideTimer();
    }

    @OnClick(2131493147)
    @SingleClick(value = 1000, except = R.id.doScreenShot)
    public void onClick(View v) {
        // Acts only for the screenshot view. The caption string is the current date-time, the
        // login account and the shop number, separated by two spaces.
        if (v.getId() == R.id.doScreenShot) {
            String osdStr = DateUtils.getCurrentDateTime() + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopNo;
            FileBeanStore.showScreenshotDialog(mPlayerView, this, eventItem.CrmUUId, shopNo,
                    "SC_INTENT_FROM_EVENTQUERY", title, AlbumHelper.buildPhotoName(
                            shopNo), osdStr, ready);
        }
    }

    @Override
    public void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> itemListBeanMap, Map<String, CommentBean> commentBeanMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseItemFileMapListBeanList) {

    }

    private void toggleFullScreen(View view) {
        mPlayerView.toggleFullScreen();
    }

    /**
     * Parses date, then adds whole hours, then whole minutes, then the remaining seconds. For 3725
     * seconds that is 1 hour with 125 left, then 2 minutes with 5 left, then 5 seconds. Zero or
     * negative input adds nothing. An unparseable date returns "error", and each caller checks for
     * that before sending a request.
     */
    public static String addSeconds(String date, int seconds) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            if (seconds / 3600 > 0) {
                calendar.add(Calendar.HOUR, seconds / 3600);
                seconds = seconds - seconds / 3600 * 3600;
            }
            if (seconds / 60 > 0) {
                calendar.add(Calendar.MINUTE, seconds / 60);
                seconds = seconds - seconds / 60 * 60;
            }
            if (seconds > 0) {
                calendar.add(Calendar.SECOND, seconds);
            }
            Date dateStart = calendar.getTime();
            String newDate = format.format(dateStart);
            return newDate;
        } catch (ParseException e) {
            return "error";
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mPlayerView != null) {
            // onStop has already stopped the stream, so coming back asks for a new one starting at
            // startTime plus playProgress, continuing where the progress timer stopped.
            String seekTime = addSeconds(startTime, playProgress);
            if (!seekTime.equals("error") && currentVideo != null) {
                AppPreferences.getLoginResult();
                mPresenter.requestHistoryVideo(currentVideo.CrmUUId, seekTime, endTime, taskId);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayerView != null) {
            // Runs every time the activity leaves the foreground, which is why onRestart has to
            // request the stream again.
            stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // stopRealTimeVideo runs before the heartbeat is cancelled because it only sends the stop
        // request while the heartbeat subscription is still live.
        mPlayerView.onDestroy();
        if (historyData != null) {
            stopRealTimeVideo(historyData.TaskId);
        }
        if (hideControlsSubscription != null && !hideControlsSubscription.isUnsubscribed()) {
            hideControlsSubscription.unsubscribe();
        }
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
        if (bufferSubscription != null && !bufferSubscription.isUnsubscribed()) {
            bufferSubscription.unsubscribe();
        }
        Log.i(TAG, "unregisterHomeKeyReceiver");
        if (homeKeyReceiver != null)
            unregisterReceiver(homeKeyReceiver);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the fragment area, title bar and ll2 are hidden so the player area can take
        // the whole screen; portrait shows them again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mFrameLayout.setVisibility(View.GONE);
            setShowTitleBar(false, false);
            ll2.setVisibility(View.GONE);
        } else {
            ll2.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.VISIBLE);
            setShowTitleBar(true, true);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = rl1.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Landscape gives the player container the full screen height, while portrait resets
            // it to screen width by 220 dp.
            layoutParams.height = ScreenUtils.getScreenHeight(this);
            rl1.setLayoutParams(layoutParams);
            mPlayerView.enterFullscreenLayout();
        } else {
            ViewGroup.LayoutParams layoutParams = rl1.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(this);
            layoutParams.height = SizeUtils.dp2px(220.0F);
            rl1.setLayoutParams(layoutParams);
            mPlayerView.exitFullscreenLayout();
        }
        mPlayerView.configurationChanged(newConfig);
    }

    public final void startHideTimer() {
        // Cancelling the previous countdown first means each tap restarts the full delay instead
        // of stacking timers.
        if (hideControlsSubscription != null && !hideControlsSubscription.isUnsubscribed()) {
            hideControlsSubscription.unsubscribe();
        }
        // Emits hideDelaySeconds ticks one second apart and then completes, about 3 seconds after
        // subscribing. The mapped countdown values are not used; only onCompleted acts, hiding the
        // button bar and pause button.
        hideControlsSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .take(hideDelaySeconds)
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        Long aLong = (Long) o;
                        return hideDelaySeconds - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        llButtonBar.setVisibility(View.GONE);
                        ivPlayerPause.setVisibility(View.GONE);
                        hideControlsSubscription.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Stops only the progress timer. playProgress keeps its value, so a later resume or restart
     * continues from it.
     */
    public final void cancelBufferTimer() {
        if (bufferSubscription != null && !bufferSubscription.isUnsubscribed())
            bufferSubscription.unsubscribe();
    }

    /**
     * Sends one heartbeat for the task id captured when the heartbeat timer was set up. Success,
     * failure and errors are only logged, and none of them stops playback.
     */
    private static void sendHeartBeat2(int taskId, Long aLong) {
        Api.getInstance().mService
                .sendHeartBeat(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), new ScRealTimeVideoCommand(String.valueOf(taskId)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(baseResult -> onHeartBeatResult(taskId, baseResult)
                        , throwable -> onHeartBeatError(taskId, throwable));
    }

    private static void onHeartBeatResult(int taskId, BaseResult baseResult) {
        if (baseResult.Code == 1) {
            com.orhanobut.logger.Logger.t("post心跳return:").d((Object) ("心跳发送成功" + taskId + baseResult.Message));
        } else {
            com.orhanobut.logger.Logger.t("post心跳return:").d((Object) ("发送心跳失败" + baseResult.Message));
        }
    }

    private static void onHeartBeatError(int taskId, Throwable e) {
        com.orhanobut.logger.Logger.t("post心跳return:").d((Object) ("发送心跳异常：" + taskId + "," + e.getMessage()));
    }

    private static void logError(Throwable e) {
        com.orhanobut.logger.Logger.d((Object) e.getMessage());
    }

    /**
     * Acts only while a heartbeat subscription is live: it cancels the heartbeat, then asks the
     * server to stop the task. A second call, such as onStop followed by onDestroy, therefore
     * sends no request.
     */
    void stopRealTimeVideo(int taskID) {
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
            Api.getInstance().mService
                    .stopVideo(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), new ScRealTimeVideoCommand(String.valueOf(taskID)))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(baseResult -> onStopVideoResult(taskID, baseResult)
                            , throwable -> onStopVideoError(throwable));
        }
    }

    private static void onStopVideoResult(int taskID, BaseResult baseResult) {
        if (baseResult.Code == 1) {
            com.orhanobut.logger.Logger.d((Object) ("关闭推流成功" + taskID + "," + baseResult.Message));
        } else {
            com.orhanobut.logger.Logger.d((Object) ("关闭推流失败" + taskID+","+baseResult.Message));
        }
    }

    private static void onStopVideoError(Throwable e) {
        com.orhanobut.logger.Logger.d((Object) ("关闭推流异常" + e.getMessage()));
    }

    /**
     * The tick value is ignored, so progress counts timer ticks rather than the player's position.
     * setProgress triggers SeekBarListener.onProgressChanged, which draws overlays and detects the
     * end of the range.
     */
    private void updateProgress(Long aLong) {
        playProgress++;
        tvSTime.setText(DateUtils.formatDuration(playProgress));
        sbPlayerSeek.setProgress(playProgress);
    }

    private void onSeekError(Throwable e) {
        showToast("seekBar" + e.getMessage());
    }

    @Override
    public void changeQuality(int index) {
    }

    @Override
    public void reLoad() {
    }

    @Override
    public void seekChanged(int seek) {
    }

    @Override
    public void togglePlayStatus() {
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // The player gets first chance at the key; returning true consumes it before the
        // activity's default handling.
        if (mPlayerView.handleVolumeKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the player handles back it is consumed here, and the activity only closes when the
        // player returns false.
        if (mPlayerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
    /**
     * Reacts to player status codes. Load complete enables controls, an error resets the player,
     * buffering pauses the progress timer, and the first-frame and buffering-done codes restart
     * it.
     */
    @Override
    public void videoStatusListener(int status) {
        Log.i(TAG, "status " + status);
        switch (status) {
            case 334:
                Log.i("IjkplayerTest", "播放中");
                // Checks 3 seconds later whether a frame was flagged. If not, it sets the flag and
                // silently re-requests the whole range of the current video, once per activity
                // because of reloadCount.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!frameDisplayed){
                            Log.i("IjkplayerTest", "已经出画面");
                            frameDisplayed=true;
                            Log.i("IjkplayerTest", "未出画面重新加载");
                            if(reloadCount==0){
                                reloadCount++;
                                AppPreferences.getLoginResult();
                                mPresenter.requestHistoryVideoSilently(currentVideo.CrmUUId, startTime, endTime, taskId);
                            }
                        }
                    }
                }, 3000);
                break;
            case 331: {
                Log.i("IjkplayerTest", "播放错误");
                // Error path: clears both flags, shows the placeholder and play button, stops the
                // progress timer and resets the player, so the next play needs a new request.
                ready = false;
                playing = false;
                mPlayerView.hideLoading();
                ivPlayerPause.setVisibility(View.VISIBLE);
                ivPlayerPause.setImageResource(R.drawable.player_pause);
                iv_no_void();
                mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
                cancelBufferTimer();
                mPlayerView.reset();
            }
            break;
            case 336:
                Log.i("IjkplayerTest", "结束");
                break;
            case 332:
                Log.i("IjkplayerTest", "加载中");
                break;
            case 333: {
                Log.i("IjkplayerTest", "加载完成");
                // ready flips 1.5 seconds later, so a screenshot taken in the first 1.5 seconds
                // after loading passes ready as false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ready = true;
                    }
                }, 1500);
                playing = true;
                ivPlayerPause.setImageResource(R.drawable.player_start);
                ivPlayerPause.setVisibility(View.GONE);
                iv_no_video.setVisibility(View.GONE);
                break;
            }
            case 701:
                Log.i("IjkplayerTest", "开始缓冲");
                // Stopping the timer at buffering start keeps playProgress from advancing while
                // the stream is stalled.
                cancelBufferTimer();
                Log.i("IjkplayerTest", "加载中");
                break;

            case 3:
                Log.i("IjkplayerTest", "开始出画面");
                frameDisplayed=true;
                // first frame also starts the progress timer
            case 702:
                Log.i("IjkplayerTest", "缓冲结束");
                // Both the first-frame case (by fall-through) and buffering-done reach here. The
                // old timer is cancelled first so that only one timer increments playProgress.
                if (bufferSubscription != null && !bufferSubscription.isUnsubscribed()) {
                    bufferSubscription.unsubscribe();
                }
                bufferSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(aLong -> updateProgress(aLong), throwable -> onSeekError(throwable));
                break;
        }
    }

    @Override
    public final void showLoading(String message) {
        showPD(message);
    }

    @Override
    public final void showHistoryVideo(ScHistoryVideoResult requestHistoryVideo) {
        // On status 1000 it starts playback, on 1001 it goes back to login, and on any other
        // status it shows the server's message.
        if (AppPreferences.getInterfaceStatus(requestHistoryVideo.Message) == 1000) {
            historyData = requestHistoryVideo.Data;
            Log.i(TAG, "打印taskId" + historyData.TaskId);
            taskId=historyData.TaskId;
            // Copied into a final local for the lambda. Each heartbeat then carries the task id
            // from this response, one every Heartbeat seconds, replacing any earlier heartbeat
            // timer.
            final int finalTaskId=taskId;
            if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
                heartbeatSubscription.unsubscribe();
            }
            heartbeatSubscription = Observable.interval(historyData.Heartbeat, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(aLong -> sendHeartBeat2(finalTaskId, aLong), throwable -> logError(throwable));
            Log.i(TAG, "rtmp地址：" + historyData.RtmpUrl);
            mPlayerView.setVideoSource(historyData.RtmpUrl, historyData.RtmpUrl)
                    .setMediaQuality(0)
                    .setPlayMode("realTime", false, 2)
                    .start();

            String endTime = this.endTime;
            // The range length sets the seek bar maximum. If start and end are 120 seconds apart,
            // the maximum is 120 and the 120th progress tick ends playback. tvSTime shows the
            // current playProgress, which is non-zero when resuming.
            int totalSeconds = DateUtils.secondsBetween(startTime, endTime);
            String playTime = DateUtils.formatDuration(totalSeconds);
            tvETime.setText(playTime);
            tvSTime.setText(DateUtils.formatDuration(playProgress));
            sbPlayerSeek.setMax(totalSeconds);
            dismissPD();
        } else if (AppPreferences.getInterfaceStatus(requestHistoryVideo.Message) == 1001) {
            dismissPD();
            reLogin();
        } else {
            dismissPD();
            showToast(AppPreferences.getInterfaceMessage(requestHistoryVideo.Message));
            mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideLoading() {
        dismissPD();
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showOverlayList(ScOverlayResult mOverlayBean) {
        // The map is emptied on every response. Each download then fills it asynchronously through
        // parseOverlay, so overlays appear as their files arrive.
        overlayMap.clear();
        if (AppPreferences.getInterfaceStatus(mOverlayBean.Message) == 1000) {
            if (mOverlayBean.Data.mList != null && mOverlayBean.Data.mList.size() > 0) {
                overlayItems.addAll(mOverlayBean.Data.mList);
                for (int i = 0; i < overlayItems.size(); i++) {
                    DownloadApi.getInstance().mService.downloadFile(overlayItems.get(i).Url)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(responseBody -> parseOverlay(responseBody), throwable -> logOverlayError(throwable));
                }
            }
        } else if (AppPreferences.getInterfaceStatus(mOverlayBean.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(mOverlayBean.Message));
        }
    }

    private void parseOverlay(ResponseBody responseBody) {
        try {
            String str = new String(responseBody.bytes(), "utf-8");
            Log.i(TAG, "字符串" + str);
            ScOverlayBean mOverlayBean = GsonUtils.fromJson(str, ScOverlayBean.class);
            for (int i = 0; i < mOverlayBean.Data.size(); i++) {
                // Entries sharing the same second of day overwrite each other. An IOException only
                // prints the trace, which leaves the map with whatever earlier files added.
                overlayMap.put(String.valueOf(DateUtils.parseTimeOfDaySeconds(mOverlayBean.Data.get(i).RecTime)), mOverlayBean.Data.get(i).List);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void logOverlayError(Throwable e) {
        Log.i(TAG, "获取叠加数据异常:" + e.getMessage());
    }


    @Override
    public final void showError() {
        showToast(getString(R.string.requestFail));
    }

    /**
     * Tears down playback but keeps playProgress. stopRealTimeVideo must run before the heartbeat
     * is cancelled, or the server never gets the stop request.
     */
    public final void stopPlayback() {
        iv_no_void();
        ivPlayerPause.setImageResource(R.drawable.player_pause);
        cancelBufferTimer();
        mPlayerView.stop();
        mPlayerView.reset();
        if (historyData != null) {
            stopRealTimeVideo(historyData.TaskId);
        }
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
    }

    /**
     * Shows the no-video placeholder together with the play button so the user can restart.
     */
    private void iv_no_void() {
        iv_no_video.setVisibility(View.VISIBLE);
        ivPlayerPause.setVisibility(View.VISIBLE);
    }

    /**
     * Only a close-system-dialogs broadcast with reason "homekey", or a screen-off broadcast,
     * stops playback; the other reasons are only logged.
     */
    final class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "onReceive: action: " + action);
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                Log.i(TAG, "reason: " + reason);

                if ("homekey".equals(reason)) {
                    Log.i(TAG, "homekey");
                    stopPlayback();
                } else if ("recentapps".equals(reason)) {
                    Log.i(TAG, "long press home key or activity switch");
                } else if ("lock".equals(reason)) {
                    Log.i(TAG, "lock");
                } else if ("assist".equals(reason)) {
                    Log.i(TAG, "assist");
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                Log.i(TAG, "lock");
                stopPlayback();
            }
        }
    }

    static final class SynopsisVideoSelectListener implements SynopsisFragment.VideoSelectListener
    {
        final EventVideoActivity activity;

        SynopsisVideoSelectListener(EventVideoActivity activity) {
            this.activity = activity;
        }

        /**
         * Switching to another camera stops the previous task and clears taskId, while reselecting
         * the same camera keeps it. In both cases progress, the frame flag and the progress timer
         * are reset, then the stream and the overlay list for the video's full range are
         * requested.
         */
        @Override
        public final void onVideoSelected(EventInfoResult.DataBean.ListBean.VideoBean currentVideo) {
            // ObjectUtils.isEmpty tests for empty, so the first selection also takes this branch.
            if(ObjectUtils.isEmpty(activity.currentVideo) || (!ObjectUtils.isEmpty(activity.currentVideo) && !currentVideo.CrmUUId.equals(activity.currentVideo.CrmUUId))) {
                activity.stopRealTimeVideo(activity.taskId);
                activity.taskId = 0;
            }
            activity.currentVideo = currentVideo;
            activity.frameDisplayed = false;
            activity.cancelBufferTimer();
            activity.playProgress = 0;
            activity.sbPlayerSeek.setProgress(activity.playProgress);
            activity.startTime = currentVideo.StartTime;
            activity.endTime = currentVideo.EndTime;
            activity.mPlayerView.hideLoading();
            Log.i(EventVideoActivity.TAG, "\u5fc3\u8df3id = " + activity.taskId + "\u76f8\u673aid = " + currentVideo.CrmUUId);
            AppPreferences.getLoginResult();
            activity.mPresenter.requestHistoryVideo(currentVideo.CrmUUId, activity.startTime, activity.endTime, activity.taskId);
            activity.mPresenter.requestOverlayList(currentVideo.CrmUUId, activity.startTime, activity.endTime, "CH");
        }
    }

    /**
     * There is only one tab, so all three callbacks are empty.
     */
    static final class NoOpTabListener implements TabLayout.OnTabSelectedListener
    {
        final EventVideoActivity activity;

        NoOpTabListener(EventVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onTabSelected(final TabLayout.Tab tab) {
        }

        @Override
        public final void onTabUnselected(final TabLayout.Tab tab) {
        }

        @Override
        public final void onTabReselected(final TabLayout.Tab tab) {
        }
    }

    /**
     * Opens the screenshot gallery, tagged with the same origin string that showScreenshotDialog uses. That
     * tag lets it show only this module's captures.
     */
    static class ScreenshotGalleryClickListener implements View.OnClickListener
    {
        final EventVideoActivity activity;

        ScreenshotGalleryClickListener(EventVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            final Intent intent = new Intent(activity, ScreenShotActivity.class);
            intent.putExtra("from_activity", "SC_INTENT_FROM_EVENTQUERY");
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the pause button and button bar, then restarts the hide countdown so they disappear
     * again after hideDelaySeconds.
     */
    static class ShowControlsClickListener implements View.OnClickListener
    {
        final EventVideoActivity activity;

        ShowControlsClickListener(EventVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            activity.ivPlayerPause.setVisibility(View.VISIBLE);
            activity.llButtonBar.setVisibility(View.VISIBLE);
            activity.startHideTimer();
        }
    }

    /**
     * Toggles between stopping the player and requesting a new stream from the current offset,
     * using the playing flag.
     */
    static class PlayPauseClickListener implements View.OnClickListener
    {
        final EventVideoActivity activity;

        PlayPauseClickListener(EventVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (activity.playing) {
                activity.playing = false;
                activity.cancelBufferTimer();
                // Stops without resetting playProgress, so the next tap resumes from the same
                // second.
                activity.mPlayerView.stop();
                activity.ivPlayerPause.setImageResource(R.drawable.player_pause);
            }
            else {
                try {
                    // A formatted date-time, not epoch seconds.
                    final String resumeTime = EventVideoActivity.addSeconds(activity.startTime, activity.playProgress);
                    final StringBuilder sb = new StringBuilder("\u6682\u505c\u5f00\u59cb\u8bf7\u6c42\u65f6\u95f4:");
                    sb.append(resumeTime);
                    Log.i(EventVideoActivity.TAG, sb.toString());
                    final StringBuilder sb2 = new StringBuilder("\u6682\u505c\u5f00\u59cbprogress");
                    sb2.append(activity.playProgress);
                    Log.i(EventVideoActivity.TAG, sb2.toString());
                    if (!resumeTime.equals("error")) {
                        AppPreferences.getLoginResult();
                        // Resumes by requesting a fresh stream that starts at the offset rather
                        // than restarting the stopped player; an exception here is only printed.
                        activity.mPresenter.requestHistoryVideo(activity.currentVideo.CrmUUId, resumeTime, activity.endTime, activity.taskId);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * onProgressChanged fires both for the progress timer's setProgress calls and for user drags,
     * so overlay drawing and end detection follow both.
     */
    static final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
    {
        final EventVideoActivity activity;

        SeekBarListener(EventVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProgressChanged(final SeekBar seekBar, final int playProgress, final boolean fromUser) {
            // At the maximum it stops the player, the progress timer and the server task, then
            // shows a toast. For a maximum of 120, the 120th tick lands here; setProgress(0)
            // re-enters this method with 0 and takes the else branch.
            if (playProgress == seekBar.getMax()) {
                activity.playing = false;
                activity.ivPlayerPause.setVisibility(View.VISIBLE);
                activity.ivPlayerPause.setImageResource(R.drawable.player_pause);
                activity.cancelBufferTimer();
                activity.mPlayerView.stop();
                if (activity.historyData != null) {
                    activity.stopRealTimeVideo(activity.historyData.TaskId);
                }
                activity.showToast(activity.getString(R.string.scPlayComplete));
                activity.playProgress = 0;
                activity.sbPlayerSeek.setProgress(activity.playProgress);
            }
            else {
                activity.playProgress = playProgress;
                String overlayStartTime;
                // With no event item the overlay base time is "0"; otherwise the selected video's
                // start time.
                if (activity.eventItem == null) {
                    overlayStartTime = "0";
                }
                else {
                    overlayStartTime = activity.startTime;
                }
                OverlayRenderer.showOverlays(activity.mPlayerView, overlayStartTime, activity.playProgress, activity.overlayMap);
            }
        }

        @Override
        public final void onStartTrackingTouch(final SeekBar seekBar) {
            final StringBuilder sb = new StringBuilder("\u62d6\u653e\u524d\u8fdb\u5ea6");
            sb.append(activity.playProgress);
            Log.i(EventVideoActivity.TAG, sb.toString());
        }

        @Override
        public final void onStopTrackingTouch(final SeekBar seekBar) {
            final StringBuilder sb = new StringBuilder("\u62d6\u653e\u540e\u8fdb\u5ea6");
            sb.append(activity.playProgress);
            Log.i(EventVideoActivity.TAG, sb.toString());
            // After a drag, the player pauses and a new stream is requested from startTime plus
            // the dragged offset. Dragging to 90 asks for startTime plus 1 minute 30 seconds.
            activity.mPlayerView.pause();
            try {
                final String seekTime = EventVideoActivity.addSeconds(activity.startTime, activity.playProgress);
                if (!seekTime.equals("error")) {
                    AppPreferences.getLoginResult();
                    activity.mPresenter.requestHistoryVideo(activity.currentVideo.CrmUUId, seekTime, activity.endTime, activity.taskId);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
