/*
 * Plays an appeal video stream with its own pause button, seek bar and time labels laid over the
 * player, and keeps a server-side stream task alive with heartbeats while it plays. Start data
 * comes from the intent: loadVideo takes the task ID from it, starts a repeating heartbeat and,
 * one second later, hands the stream URL to the player. Player status callbacks drive the UI: once
 * loading completes, a one-second timer advances progress, and reaching the seek bar maximum ends
 * the activity. Resuming, seeking, retrying after errors and reloading when no first frame appears
 * all resubmit the appeal request at the current progress through the presenter. A successful
 * result replaces dataEntity and calls loadVideo again, while home key, screen off and destroy
 * stop the heartbeat and timers.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.appealvideo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.a.b_2;
import com.garbezo.sixarmscloud_app.AppConfig;
import com.garbezo.sixarmscloud_app.api.ApiClient;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.MainThreadScheduler;
import com.garbezo.sixarmscloud_app.base.util.DateUtil;
import com.garbezo.sixarmscloud_app.base.util.DisplayUtils;
import com.garbezo.sixarmscloud_app.base.util.ResultUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeHeartCommand;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.dl7.player.media.IjkPlayerView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

/**
 * Description:申诉-视频
 */
@SuppressLint("NonConstantResourceId")
public class AppealVideoActivity extends BaseActivity<AppealVideoPresenter, AppealVideoModel> implements IAppealVideoConstract.IAppealVideoView, IjkPlayerView.b_2 {
    private static final String TAG = AppealVideoActivity.class.getName();
    @BindView(R2.id.ijkPlayer)
    IjkPlayerView mPlayerView;
    @BindView(R2.id.llButtonBar)
    LinearLayout llButtonBar;
    @BindView(R2.id.tvSTime)
    TextView tvSTime;
    @BindView(R2.id.tvETime)
    TextView tvETime;
    @BindView(R2.id.sbPlayerSeek)
    SeekBar sbPlayerSeek;
    @BindView(R2.id.ivPlayerPause)
    ImageView ivPlayerPause;
    @BindView(R2.id.iv_no_video)
    ImageView iv_no_video;//显示无视频
    @BindView(R2.id.rl1)
    RelativeLayout rl1;

    /**
     * Repeating heartbeat for the current task; stopHeartbeat sends the stop request only while
     * this is still subscribed.
     */
    private Subscription heartbeatSubscription = null;//定时器循环发送心跳
    /**
     * Ticks once per second after loading completes, adding one to progress each time; it is
     * cancelled on pause, error, end of playback and home key.
     */
    private Subscription progressSubscription = null;//进度条递增
    private int appraiseInfoId;   //详情ID
    /**
     * Number of countdown ticks. With take(3) on an interval starting at 0, the controls hide
     * about two seconds after the countdown starts.
     */
    private int countdownSeconds = 3;   // 倒计时秒数
    private String appraiseId;   //策略ID
    /**
     * True from status 334 until pause, error or end; the pause button reads it to choose between
     * stopping and resubmitting the appeal.
     */
    private boolean isPlaying = false;//暂停播放按钮显示隐藏状态
    /**
     * Seconds played, counted by the progress timer or set by dragging. It is sent as the start
     * point of each resubmitted appeal request and added to TotalTime for the seek bar maximum.
     */
    int progress = 0;             //播放进度
    /**
     * Copied from dataEntity in loadVideo; it is sent with each resubmitted request and with the
     * stop request in onDestroy.
     */
    private int taskId = 0;       //推流任务ID
    private String currentTime = "";//stat开始时间
    private String totalTime = "";//申诉时间
    /**
     * Current stream description; it starts from the intent extra and is replaced by each
     * successful appeal result.
     */
    AppealRecordResult.DataEntity dataEntity = null;//视频对象
    /**
     * Only ever incremented, so status 331 triggers at most three resubmissions over the
     * activity's life.
     */
    private int retryCount = 0;                     //推流异常重试次数计数
    private Subscription countdownSubscription;
    /**
     * Set by status 3 and checked three seconds after status 334 to decide whether to reload.
     */
    private boolean firstFrameRendered = false;    //判断首帧是否出画面
    private HomeKeyReceiver homeKeyReceiver;      //系统屏幕监听广播
    /**
     * Limits the no-first-frame reload to a single attempt for the activity's life.
     */
    private int reloadCount = 0;                //首次播放失败重新请求次数

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_video;
    }

    /**
     * 初始化组件
     */
    @Override
    public void initView() {
        initTitleBar();
        mPlayerView.b("", false);
        // Missing extras give 0 and null. The data extra must be present, because loadVideo below
        // reads its fields at once.
        appraiseInfoId = getIntent().getIntExtra("appraiseInfoID", 0);
        appraiseId = getIntent().getStringExtra("appraiseID");
        dataEntity = (AppealRecordResult.DataEntity) getIntent().getSerializableExtra("data");
        setListeners();
        registerHomeKeyReceiver(this);//注册监听器
        mPlayerView.a(this).t().d(ScreenUtils.getOrientationSetting()).a("realTime", true, 2);
        hidePlayerControls();
        // The overlay starts visible, so this countdown hides it about two seconds in.
        startCountdown();
        // The first playback uses the intent data directly, without an appeal request.
        loadVideo();
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        setShowTitleBar(true, true);
        setTitleBarText(false, "", -1, 0, 0, 0);
    }

    /**
     * 注册home
     *
     * @param context
     */
    private void registerHomeKeyReceiver(Context context) {
        Log.i(TAG, "registerHomeKeyReceiver");
        homeKeyReceiver = new HomeKeyReceiver();
        final IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Undone in onDestroy through unregisterHomeKeyReceiver. Screen off always leads to
        // pausePlayback; closing system dialogs does so only with reason homekey.
        context.registerReceiver(homeKeyReceiver, homeFilter);
    }

    /**
     * 解注册home
     *
     * @param context
     */
    private void unregisterHomeKeyReceiver(Context context) {
        Log.i(TAG, "unregisterHomeKeyReceiver");
        // The receiver is null only if registration never ran.
        if (null != homeKeyReceiver) {
            context.unregisterReceiver(homeKeyReceiver);
        }
    }

    /**
     * 隐藏播放器自带的控制
     */
    private void hidePlayerControls() {
        mPlayerView.i_3.setVisibility(View.GONE);
        mPlayerView.C.setVisibility(View.GONE);
        mPlayerView.C.setVisibility(View.GONE);
    }

    /**
     * 点击事件
     */
    @OnClick(R2.id.ivPlayerPause)
    @cn.a.a.a_2(a = 1500, b = R2.id.ivPlayerPause)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPlayerPause) {
            Log.e(TAG, "AppealVideoActivity：打印点击次数");
            // While playing, a tap stops the progress timer and leaves the heartbeat running.
            // Otherwise the tap resubmits the appeal at the current progress, and playback resumes
            // only when showAppealResult gets new data and calls loadVideo. The IP sent is
            // AppConfig.localIp, or the stored server config's IP when that is empty.
            if (isPlaying) {
                isPlaying = false;
                stopProgressTimer();
                mPlayerView.j();
                ivPlayerPause.setImageResource(R.drawable.player_pause);
            } else {
                //重新开始调用申诉策略
                mPresenter.submitAppeal(new AppealRecordCommand(appraiseInfoId, appraiseId, progress, TextUtils.isEmpty(AppConfig.localIp) ? ResultUtils.getServerConfig().mIp : AppConfig.localIp, taskId));
            }
        }
    }

    /**
     * 播放器控件监听
     */
    public void setListeners() {
        //点击播放器显示控件
        mPlayerView.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the player shows the overlay and restarts the countdown, so the
                // overlay hides about two seconds after the latest tap.
                ivPlayerPause.setVisibility(View.VISIBLE);
                llButtonBar.setVisibility(View.VISIBLE);
                startCountdown();
            }
        });
        // 播放进度条 拖动监听
        sbPlayerSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {// 进度条改变
                // The maximum is TotalTime plus the progress at load, set in updateTimeViews.
                // Example: with TotalTime 60 loaded at progress 0, playback finishes once the
                // timer has ticked to 60.
                if (i == seekBar.getMax()) { //当拖动到末尾切换为暂停状态，同时播放完成
                    isPlaying = false;
                    ivPlayerPause.setVisibility(View.VISIBLE);
                    ivPlayerPause.setImageResource(R.drawable.player_pause);
                    stopProgressTimer();
                    stopHeartbeat(dataEntity.TaskId);
                    showToast(getString(R.string.scPlayComplete));
                    progress = 0;
                    // This re-enters onProgressChanged with 0, which takes the else branch and
                    // stores 0 again.
                    sbPlayerSeek.setProgress(progress);
                    finish();
                } else {
                    // Timer ticks and drags both pass through here, so progress follows whichever
                    // last set the bar.
                    progress = i;//记录播放进度
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {// 开始拖动
                Log.i(TAG, "拖放前进度" + progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {// 停止拖动
                // The dropped position is already in progress through onProgressChanged and is
                // sent as the start point of the new appeal request.
                Log.i(TAG, "拖放后进度" + progress);
                mPlayerView.i();
                //重新开始调用申诉策略
                mPresenter.submitAppeal(new AppealRecordCommand(appraiseInfoId, appraiseId, progress, TextUtils.isEmpty(AppConfig.localIp) ? ResultUtils.getServerConfig().mIp
                        : AppConfig.localIp, taskId));
            }
        });
    }

    /**
     * 停止进度条计时器
     */
    public void stopProgressTimer() {     // 移除进度条定时器
        // The subscription check makes repeated calls harmless.
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        mPlayerView.j();
    }

    /**
     * 开始进度条计时器 1秒1次
     */
    public void startProgressTimer() {
        //播放进度条递增逻辑
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        // interval(0, ...) fires at once, so progress rises by one as soon as the timer starts and
        // then once a second. Each tick refreshes the start label and the bar, whose listener
        // checks for the end. Results are observed on the main thread because the tick touches
        // views.
        progressSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(tick -> {
                    Log.i(TAG, "进度条增加");
                    progress++;
                    tvSTime.setText(DateUtil.formatSeconds(progress));//设置stime增涨
                    sbPlayerSeek.setProgress(progress);
                }, error -> {
                    showToast("seekBar" + error.getMessage());
                });

    }

    /**
     * 更新时间
     */
    public void updateTimeViews() {
        // totalTime was formatted in loadVideo from the same sum used for the maximum. Example:
        // TotalTime 120 at progress 30 gives an end label from 150 seconds and a bar maximum of
        // 150.
        tvETime.setText(totalTime);
        tvSTime.setText(DateUtil.formatSeconds(progress)); //设置stime增涨
        sbPlayerSeek.setMax(dataEntity.TotalTime + progress);
    }

    /**
     * 倒计时结束后控件自动隐藏
     */
    public void startCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        // Emits 0, 1 and 2 at 0, 1 and 2 seconds, which the map turns into 3, 2 and 1; onNext
        // ignores them, and onCompleted after the third tick hides the overlay. Any earlier run is
        // cancelled first, so only the latest countdown hides the controls.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return countdownSeconds - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        llButtonBar.setVisibility(View.GONE);
                        ivPlayerPause.setVisibility(View.GONE);
                        countdownSubscription.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long num) {

                    }
                });
    }

    /**
     * 开始发送心跳
     *
     * @param TaskId 推流任务ID
     * @param time   心跳间隔（秒）
     */
    private void startHeartbeat(final int TaskId, int time) {
        b_2.a("当前任务id").a(TaskId);
        // A new heartbeat replaces any previous one, so only one runs after each loadVideo.
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
        // The first heartbeat goes out at once, then one every time seconds, with time taken from
        // dataEntity.Heartbeat. TaskId is captured for this subscription, so a new task needs a
        // new call.
        heartbeatSubscription = Observable.interval(0, time, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(tick -> sendHeartbeat(TaskId, tick),
                        AppealVideoActivity::logError);
    }

    /**
     * 发送心跳
     */
    private void sendHeartbeat(int TaskId, Long tick) {
        // The task ID is sent as a string with the login token. Each tick starts its own request
        // without waiting for the previous one.
        ShopRealTimeHeartCommand realTimeHeartCommand = new ShopRealTimeHeartCommand(TaskId + "");
        ApiClient.getInstance().apiService.shopRealTimeHeart(ResultUtils.getLoginInfo().mLoginResultData.mVToken, realTimeHeartCommand)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(shopRealTimeHeartResult -> onHeartbeatResult(TaskId, shopRealTimeHeartResult),
                        error -> onHeartbeatError(TaskId, error));
    }

    private void onHeartbeatResult(int TaskId, Common_Result shopRealTimeHeartResult) {
        // Code 1000 only records the reply, and 1001 calls reLogin; any other code is ignored.
        if (ResultUtils.getCode(shopRealTimeHeartResult.mMessage) == 1000) {
            Log.i(TAG, "post心跳return:" + TaskId + shopRealTimeHeartResult.mMessage);
            b_2.a("post心跳return:").a((Object) (TaskId + "," + shopRealTimeHeartResult.mMessage));
        } else if (ResultUtils.getCode(shopRealTimeHeartResult.mMessage) == 1001) {
            b_2.a("post心跳return:").a((Object) ("发送心跳失败" + shopRealTimeHeartResult.mMessage));
            reLogin();
        }
    }

    private static void onHeartbeatError(int TaskId, Throwable error) {
        b_2.a("post心跳return:").a((Object) ("发送心跳异常：" + TaskId + "," + error.getMessage()));
    }

    private static void logError(Throwable e) {
        b_2.a((Object) e.getMessage());
    }

    /**
     * 关闭心跳停用推流任务
     */
    private void stopHeartbeat(int TaskId) {
        // The stop request goes out only while the heartbeat is active. After finishing at the end
        // of playback, for example, the later call from onDestroy sends nothing.
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
            ShopRealTimeHeartCommand realTimeHeartCommand = new ShopRealTimeHeartCommand(TaskId + "");
            ApiClient.getInstance().apiService.stopShopRealTime(ResultUtils.getLoginInfo().mLoginResultData.mVToken, realTimeHeartCommand)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(shopRealTimeHeartResult -> onStopHeartbeatResult(TaskId, shopRealTimeHeartResult),
                            AppealVideoActivity::onStopHeartbeatError);
        }
    }

    private static void onStopHeartbeatResult(int TaskId, Common_Result shopRealTimeHeartResult) {
        if (ResultUtils.getCode(shopRealTimeHeartResult.mMessage) == 1000) {
            b_2.a((Object) ("关闭推流成功" + TaskId + "," + shopRealTimeHeartResult.mMessage));
        } else if (ResultUtils.getCode(shopRealTimeHeartResult.mMessage) == 1001) {
            b_2.a((Object) ("关闭推流失败" + TaskId + "," + shopRealTimeHeartResult.mMessage));
        }
    }

    private static void onStopHeartbeatError(Throwable e) {
        b_2.a((Object) ("关闭推流异常" + e.getMessage()));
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
    protected void onDestroy() {
        mPlayerView.c();
        // This must run before the heartbeat subscription is cancelled below, because
        // stopHeartbeat sends the stop request only while the heartbeat is still active.
        stopHeartbeat(taskId);
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        if (null != heartbeatSubscription && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        //注销home广播监听器
        unregisterHomeKeyReceiver(this);
        super.onDestroy();
    }

    /**
     * 屏幕方向改变时调整布局
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG + 1, "橫竪屏配置");
        // Layout and player follow rotation only when the system rotation setting allows it.
        if (ScreenUtils.isRotationEnabled(this)) {//横竖屏切换,只有允许情况下才会监听
            Log.i(TAG + 1, "旋轉按鈕可用");
            adjustLayout(newConfig.orientation);
            mPlayerView.a(newConfig);
        }
    }

    /**
     * 根据横竖切换屏幕布局
     *
     * @param orientation
     */
    public void adjustLayout(int orientation) {
        // Both orientations size rl1 to the full screen; the only difference is the title bar,
        // hidden in landscape and shown in portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(TAG + 1, "横屏适配");
            ViewGroup.LayoutParams layoutParams = rl1.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(this);
            layoutParams.height = DisplayUtils.getScreenHeight(this);
            rl1.setLayoutParams(layoutParams);
            setShowTitleBar(false, false);
        } else {
            Log.i(TAG + 1, "竖屏适配");
            ViewGroup.LayoutParams layoutParams = rl1.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(this);    //全屏
            layoutParams.height = DisplayUtils.getScreenHeight(this);
            rl1.setLayoutParams(layoutParams);
            setShowTitleBar(true, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player view sees the key first, and a true result consumes the key here.
        if (mPlayerView.a(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The player view's result decides first; back navigation happens only when it returns
        // false.
        if (mPlayerView.d()) return;
        super.onBackPressed();
    }

    /**
     * 播放状态监听
     *
     * @param status
     */
    @Override
    public void videoStatusListener(int status) {
        Log.i(TAG, "status " + status);
        // As this switch treats them: 3 marks the first frame, 334 marks playing and arms the
        // three-second reload check, 331 retries or gives up, and 333 starts the progress timer.
        // The other codes are only logged.
        switch (status) {
            case 701:
                Log.i(TAG, "1");
                Log.i(TAG, "加载中");
                break;
            case 3:
                this.firstFrameRendered = true;
                Log.i(TAG, "4");
                Log.i(TAG, "5");
                break;
            case 702:
                Log.i(TAG, "5");
                break;
            case 336:
                Log.i(TAG, "8");
                break;
            case 334:
                this.isPlaying = true;
                // If status 3 has not arrived within 3000 ms, the appeal is resubmitted once.
                // Setting firstFrameRendered stops later checks from firing, and reloadCount
                // blocks any second reload.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //如果超过3秒未出画面，重新请求视频URL
                        if (!firstFrameRendered) {
                            firstFrameRendered = true;
                            Log.i("IjkplayerTest", "未出画面重新加载");
                            //初次未出画面重新加载视频
                            if (reloadCount == 0) {
                                reloadCount++;
                                mPresenter.submitAppeal(new AppealRecordCommand(appraiseInfoId, appraiseId, progress, TextUtils.isEmpty(AppConfig.localIp) ? ResultUtils.getServerConfig().mIp
                                        : AppConfig.localIp, taskId));
                            }
                        }
                    }
                }, 3000);
                Log.i(TAG, "播放中");
                break;
            case 331:
                Log.i(TAG, "播放错误");
                //推流异常重连逻辑
                if (retryCount < 3) {
                    mPresenter.submitAppeal(new AppealRecordCommand(appraiseInfoId, appraiseId, progress, TextUtils.isEmpty(AppConfig.localIp) ? ResultUtils.getServerConfig().mIp
                            : AppConfig.localIp, taskId));
                    retryCount++;
                    Log.i(TAG, "重连第" + retryCount + "次");
                    return;
                }
                isPlaying = false;
                ivPlayerPause.setVisibility(View.VISIBLE);
                ivPlayerPause.setImageResource(R.drawable.player_pause);
                iv_no_video.setVisibility(View.VISIBLE);
                mPlayerView.d.setVisibility(View.GONE);
                stopProgressTimer();
                mPlayerView.l();
                break;
            case 332:
                Log.i(TAG, "加载中");
                break;
            case 333:   //加载完毕
                Log.i(TAG, "加载完成");
                // The start icon is set now so that it shows when the overlay is revealed. The
                // progress timer then counts on from the current progress.
                ivPlayerPause.setImageResource(R.drawable.player_start);
                ivPlayerPause.setVisibility(View.GONE);
                iv_no_video.setVisibility(View.GONE);
                startProgressTimer();
                break;
        }
    }

    /**
     * 收到申诉策略请求结果监听
     */
    @Override
    public void showAppealResult(AppealRecordResult appealRecordResult) {
        // Success with data replaces dataEntity and reloads, while success with null Data does
        // nothing. Code 1001 calls reLogin, and any other code shows the result's message.
        if (ResultUtils.getCode(appealRecordResult.Message) == 1000) {
            if (appealRecordResult.Data != null) {
                dataEntity = appealRecordResult.Data;
                loadVideo();
            }
        } else if (ResultUtils.getCode(appealRecordResult.Message) == 1001) {
            reLogin();
        } else {
            showToast(ResultUtils.getMessage(appealRecordResult.Message));
        }
    }

    @Override
    public void showError(Throwable e) {
        showToast(getString(R.string.requestFail));
    }

    /**
     * 播放实例
     */
    private void playVideo(AppealRecordResult.DataEntity dataEntity, int progress) {     //重新播放
        // Returns without starting playback if either the view or the data is missing.
        if (mPlayerView == null || dataEntity == null) {
            return;
        }
        // The RTMP URL fills two of the slots. The only caller, loadVideo, passes 0, while the
        // progress field keeps its own count for the time views.
        mPlayerView.a(dataEntity.RtmpUrl, null, dataEntity.RtmpUrl, null, null)
                .d(progress)
                .a("realTime", false, 2)
                .f();
        updateTimeViews();
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        // Unlike the pause button, this also stops the heartbeat and its task, so resuming goes
        // through a new appeal request from the button.
        isPlaying = false;
        iv_no_video.setVisibility(View.VISIBLE);
        ivPlayerPause.setVisibility(View.VISIBLE);
        ivPlayerPause.setImageResource(R.drawable.player_pause);
        mPlayerView.j();
        mPlayerView.l();
        if (dataEntity != null) {
            stopHeartbeat(dataEntity.TaskId);
        }
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
    }

    @Override
    public void seekChanged(int seekTime) {
    }

    @Override
    public void changeQuality(int level) {
    }

    @Override
    public void togglePlayStatus() {
    }

    @Override
    public void reLoad() {
    }

    public void loadVideo() {   //开始拉流
        // Every load, first or after a new appeal result, restarts the heartbeat with the new task
        // ID and interval.
        taskId = dataEntity.TaskId;
        startHeartbeat(taskId, dataEntity.Heartbeat);
        currentTime = dataEntity.CurrentTime;
        // Example: TotalTime 90 loaded at progress 30 gives an end label formatted from 120
        // seconds.
        totalTime = DateUtil.formatSeconds(dataEntity.TotalTime + progress);
        // The player starts one second after the heartbeat begins. The delayed run reads the
        // dataEntity field as it is at that moment.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                playVideo(dataEntity, 0);
            }
        }, 1000);
    }

    /**
     * 监听home键
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "onReceive: action: " + action);
            // Among system dialog reasons, only homekey pauses; recentapps, lock and assist are
            // only logged. Screen off always pauses.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra("reason");
                Log.i(TAG, "reason: " + reason);

                if ("homekey".equals(reason)) {
                    Log.i(TAG, "homekey");
                    pausePlayback();//暂停播放
                } else if ("recentapps".equals(reason)) {
                    Log.i(TAG, "long press home key or activity switch");
                } else if ("lock".equals(reason)) {
                    Log.i(TAG, "lock");
                } else if ("assist".equals(reason)) {
                    Log.i(TAG, "assist");
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                Log.i(TAG, "lock");
                pausePlayback();//暂停播放
            }
        }
    }
}
