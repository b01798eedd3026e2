/*
 * Plays a stream for an appeal record. initView reads the record entity from the intent, wires the
 * controls and the home-key and screen-off receiver, then calls startPlayback. startPlayback
 * starts a heartbeat to the server and, one second later, gives the entity's RtmpUrl to the
 * player. Player status callbacks drive the rest: one status starts a one-second progress ticker,
 * one schedules a check for a rendered frame, and one retries loading. Every reload goes through
 * the presenter's loadAppealRecord; its answer arrives in showAppealRecord, which restarts
 * playback from progressSeconds. The heartbeat, progress and hide-bar subscriptions are shared
 * fields; each is cancelled before it is replaced, and all are cancelled in onDestroy.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appealvideo;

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

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClick;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeHeartCommand;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.dl7.player.media.IjkPlayerView;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 申诉点击查看视频界面
 */
@SuppressLint("NonConstantResourceId")
public class AppealVideoActivity extends BaseActivity<AppealVideoPresenter,
		AppealVideoModel> implements IAppealVideoConstract.IAppealVideoView, IjkPlayerView.OnPlayerListener{
	private static final String CLASS_NAME = AppealVideoActivity.class.getName();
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
	ImageView iv_no_video;
	@BindView(R2.id.rl1)
	RelativeLayout rl1;
	private HomeKeyReceiver homeKeyReceiver;
	/**
	 * While this is active, the server is told playback is live. stopHeartbeat checks the same
	 * condition before it sends the close request.
	 */
	private Subscription heartbeatSubscription = null;//心跳订阅
	private Subscription progressSubscription = null;//进度条订阅
	private Subscription hideBarSubscription;
	/**
	 * Used as the take() count, so the controls hide after about three one-second ticks.
	 */
	private int hideDelaySeconds = 3;//隐藏按钮的延时时间
	boolean isPlaying = false;
	/**
	 * Seconds played so far. The ticker, the seek bar listener and every reload command share it
	 * as the start offset, and startPlayback adds it to TotalTime to size the seek bar.
	 */
	int progressSeconds = 0;//视频播放的进度时间
	int appraiseInfoId;//点评单Id
	String appraiseId;//点评Id
	/**
	 * Stays 0 until startPlayback copies it from the entity; onDestroy passes this value to
	 * stopHeartbeat.
	 */
	int taskId = 0;//任务ID
	private String currentTime = "";//视频播放开始时间
	private String totalTimeText = "";//播放进度的最大值：视频总时长加上距离现在经过的时间
	AppealRecordResult.DataEntity dataEntity = null;
    /**
     * Only ever incremented here, so the limit of three retries covers the whole life of the
     * activity.
     */
    private int retryCount = 0;  //重试次数
    /**
     * Set by status 3 or by the delayed check under status 334; once true, that delayed check does
     * nothing.
     */
    private boolean frameRendered = false;//是否出过画面
	/**
	 * Caps the no-frame reload scheduled under status 334 at a single request.
	 */
	private int reloadCount = 0;
	/**
	 * Only logs; the interval that triggered the call keeps running, because each heartbeat is a
	 * separate subscription.
	 */
	private static void onHeartbeatError(int taskId, Throwable throwable) {
		Logger.t("post心跳return:").d((Object) ("发送心跳异常：" + taskId + "," + throwable.getMessage()));
	}
	private static void logThrowable(Throwable throwable) {
		Logger.d((Object) throwable.getMessage());
	}
	/**
	 * Only logs. Statuses other than 1000 and 1001 produce no output, and a 1001 here does not
	 * call reLogin.
	 */
	private static void onStopHeartbeatResult(int taskId, Common_Result result) {
		if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000){
			Logger.d((Object) ("关闭推流成功" + taskId + "," + result.mMessage));
		}else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001){
			Logger.d((Object) ("关闭推流失败" + taskId + "," + result.mMessage));
		}
	}
	private static void onStopHeartbeatError(Throwable throwable) {
		Logger.d((Object) ("关闭推流异常" + throwable.getMessage()));
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_appeal_video;
	}
	@Override
	public void initView () {
		//显示Title
		setShowTitleBar(true,true);
	    setTitleBarText(false,"",-1,0,0,0);
        //ijk初始化
        mPlayerView.setPlayErrorHint("", false);
		//初始化参数
		appraiseInfoId = getIntent().getIntExtra("appraiseInfoID", 0);
		appraiseId = getIntent().getStringExtra("appraiseID");
		//获取实体
		dataEntity = (AppealRecordResult.DataEntity) getIntent().getSerializableExtra("data");
		// A tap on the player's centre icon shows the controls and restarts the hide countdown.
		mPlayerView.mIvPlayCircle.setOnClickListener(view -> {
			//点击画面显示控制栏
			ivPlayerPause.setVisibility(View.VISIBLE);
			llButtonBar.setVisibility(View.VISIBLE);
			startHideControlsTimer();
		});
		sbPlayerSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			/**
			 * 进度改变
			 * @param seekBar 进度条
			 * @param progress 进度
			 * @param fromUser 是否来自用户操作
			 */
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// At the maximum the stream has covered TotalTime plus the starting offset. The
				// ticker, player and heartbeat stop, the position returns to 0, and the activity
				// finishes. The setProgress(0) call re-enters this listener through the else
				// branch.
				if (progress == seekBar.getMax()) {
					isPlaying = false;
					ivPlayerPause.setVisibility(View.VISIBLE);
					ivPlayerPause.setImageResource(R.drawable.player_pause);
					pausePlayer();
					stopHeartbeat(dataEntity.TaskId);
                    showToast(getString(R.string.scPlayComplete));
					progressSeconds = 0;
					sbPlayerSeek.setProgress(progressSeconds);
					finish();
				} else {
					// Handles both ticker updates and drags, so progressSeconds follows the thumb
					// before onStopTrackingTouch reads it.
					progressSeconds = progress;
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				Log.i(CLASS_NAME,"拖放前进度" + progressSeconds);
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				Log.i(CLASS_NAME,"拖放后进度" +progressSeconds);
				// A seek asks the server for a new record starting at progressSeconds instead of
				// seeking inside the stream. The custom IP is used when set, otherwise the stored
				// one. Example: dropping the thumb at 120 sends offset 120, and showAppealRecord
				// then restarts playback with a maximum of TotalTime plus 120.
				mPlayerView.pause();
				mPresenter.loadAppealRecord(new AppealRecordCommand(appraiseInfoId, appraiseId, progressSeconds, TextUtils.isEmpty(AppConstants.customIp) ? AppPreferences.getIpPort().mIp : AppConstants.customIp, taskId));
			}
		});
		//注册HOME键广播
		Log.i(CLASS_NAME,"registerHomeKeyReceiver");
		// Unregistered in onDestroy. A home-key close of system dialogs and a screen-off both lead
		// to onLeave.
		homeKeyReceiver = new HomeKeyReceiver();
		IntentFilter homeFilter = new IntentFilter();
		homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		homeFilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(homeKeyReceiver, homeFilter);
		//播放器注册事件
        mPlayerView.init(this)
                .enableOrientation()
                .setSavePath(AlbumHelper.buildSavePath(this, "", ""))
                .setPlayMode("realTime", true, 2);
        //隐藏播放器自带的控件
		mPlayerView.mIvMediaQuality.setVisibility(View.GONE);
		mPlayerView.mTvMediaQuality.setVisibility(View.GONE);
		mPlayerView.mTvMediaQuality.setVisibility(View.GONE);
		//启动播放
		startHideControlsTimer();
		// The hide timer starts first, so the initial controls disappear on their own schedule
		// whatever the load time.
		startPlayback();
	}
	/**
	 * While playing, the button stops the player and ticker but leaves the heartbeat running. When
	 * stopped, it requests a fresh record at progressSeconds instead of resuming the player
	 * locally.
	 */
	@OnClick({R2.id.ivPlayerPause}) @SingleClick(value = 1500, except = R2.id.ivPlayerPause)
	public void onClick(View view) {
		if (view.getId() == R.id.ivPlayerPause) {
			Log.e(CLASS_NAME,"AppealVideoActivity：打印点击次数");
			if (isPlaying) {
				isPlaying = false;
				pausePlayer();
				mPlayerView.stop();
				ivPlayerPause.setImageResource(R.drawable.player_pause);
			} else {
				//重连
				mPresenter.loadAppealRecord(new AppealRecordCommand(appraiseInfoId, appraiseId, progressSeconds, TextUtils.isEmpty(AppConstants.customIp) ? AppPreferences.getIpPort().mIp : AppConstants.customIp, taskId));
			}
		}
	}
	/**
	 * Cancels the ticker before stopping the player so the seek bar stops advancing; the heartbeat
	 * is untouched.
	 */
	public final void pausePlayer() {
		if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
			progressSubscription.unsubscribe();
		}
		mPlayerView.stop();
	}
	/**
	 * Ignores the tick value and adds one second per call; this setProgress is what eventually
	 * reaches the seek bar maximum and ends playback.
	 */
	private void onProgressTick(Long aLong){
		Log.i(CLASS_NAME,"进度条增加");
		progressSeconds ++;
		tvSTime.setText(DateUtils.formatDuration(progressSeconds));
		sbPlayerSeek.setProgress(progressSeconds);
	}
	private void onSeekError(Throwable throwable){
		showToast("seekBar" + throwable.getMessage());
	}
	/**
	 * Any pending countdown is cancelled, so repeated taps restart it. After the map the ticks
	 * emit 3, 2, 1, which onNext ignores; only completion hides the bar and the button.
	 */
	public final void startHideControlsTimer() {
		if (hideBarSubscription != null && !hideBarSubscription.isUnsubscribed()) {
			hideBarSubscription.unsubscribe();
		}
		hideBarSubscription = Observable.interval(1L, TimeUnit.SECONDS)
				.take(((int)hideDelaySeconds))
				.map(aLong -> hideDelaySeconds - aLong)
				.doOnSubscribe(() -> {
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
					@Override
					public void onCompleted() {
						llButtonBar.setVisibility(View.GONE);
						ivPlayerPause.setVisibility(View.GONE);
						hideBarSubscription.unsubscribe();
					}
					@Override
					public void onError(Throwable throwable) {
					}
					@Override
					public void onNext(Object o) {
					}
				});
	}
	/**
	 * The first heartbeat goes out after requestInterval seconds, then one every requestInterval
	 * seconds. Each tick starts its own API call, and only an error in the interval itself reaches
	 * logThrowable.
	 */
	private void startHeartbeat(int taskId, int requestInterval) {
		Logger.t("当前任务id").d(Integer.valueOf(taskId));
		if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
			heartbeatSubscription.unsubscribe();
		}
		heartbeatSubscription = Observable.interval(requestInterval, TimeUnit.SECONDS)
				.compose(RxSchedulers.ioToMain())
				.subscribe(aLong1 -> sendHeartbeat(taskId, aLong1), AppealVideoActivity::logThrowable);
	}
	/**
	 * Uses the token from the stored login result; the tick index is not used.
	 */
	private void sendHeartbeat(int taskId, Long aLong) {
		Api.getInstance().mService.postPlayShopRealTimeHeart(AppPreferences.getLoginResult().mLoginResultData.mVToken, new ShopRealTimeHeartCommand(String.valueOf(taskId)))
				.compose(RxSchedulers.ioToMain()).subscribe(common_Result -> onHeartbeatResult(taskId, common_Result), throwable -> onHeartbeatError(taskId, throwable));
	}
	/**
	 * On 1001 this calls reLogin without cancelling the heartbeat timer; statuses other than 1000
	 * and 1001 are ignored.
	 */
	private void onHeartbeatResult(int taskId, Common_Result common_Result) {
		if (AppPreferences.getInterfaceStatus(common_Result.mMessage) == 1000){
			Log.i(CLASS_NAME,"post心跳return:" + taskId + common_Result.mMessage);
			Logger.t("post心跳return:").d((Object) (taskId + "," + common_Result.mMessage));
		}else if (AppPreferences.getInterfaceStatus(common_Result.mMessage) == 1001){
			Logger.t("post心跳return:").d((Object) ("发送心跳失败" + common_Result.mMessage));
			reLogin();
		}
	}
	/**
	 * The close request goes out only while a heartbeat is active. Repeated calls, such as
	 * playback completion followed by onDestroy, therefore post it once.
	 */
	private void stopHeartbeat(int taskId) {
		if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
			heartbeatSubscription.unsubscribe();
			Api.getInstance().mService.postCloseShopRealTimeHeart(AppPreferences.getLoginResult().mLoginResultData.mVToken, new ShopRealTimeHeartCommand(String.valueOf(taskId)))
					.compose(RxSchedulers.ioToMain()).subscribe(common_Result -> onStopHeartbeatResult(taskId, common_Result), AppealVideoActivity::onStopHeartbeatError);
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
	/**
	 * stopHeartbeat runs before the unsubscribes below, so the close request is still sent; the
	 * later heartbeat check then finds it already cancelled.
	 */
	@Override
	protected void onDestroy() {
		mPlayerView.onDestroy();
		stopHeartbeat(taskId);
		if (hideBarSubscription != null && !hideBarSubscription.isUnsubscribed()) {
			hideBarSubscription.unsubscribe();
		}
		if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
			heartbeatSubscription.unsubscribe();
		}
		if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
			progressSubscription.unsubscribe();
		}
		Log.i(CLASS_NAME,"unregisterHomeKeyReceiver");
		if (homeKeyReceiver != null) {
			unregisterReceiver(homeKeyReceiver);
		}
		super.onDestroy();
	}
	//横纵屏切换
	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		Log.i(CLASS_NAME + "1","橫竪屏配置");
		// Nothing is adapted unless system auto-rotate is on. Both orientations size rl1 to the
		// full screen width and height and differ only in title bar visibility.
		if (DeviceUtil.isAutoRotateOn(this)){
			Log.i(CLASS_NAME + "1","旋轉按鈕可用");
			//获取当前屏幕宽高，根据横竖屏进行适配
			if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				//横屏自适应全屏状态
				Log.i(CLASS_NAME + "1","横屏适配");
				ViewGroup.LayoutParams lp = rl1.getLayoutParams();
				lp.width = ScreenUtils.getScreenWidth(this);
				lp.height = ScreenUtils.getScreenHeight(this);
				rl1.setLayoutParams(lp);
				//去除标题栏
				setShowTitleBar(false,false);
			} else {
				//竖屏状态下
				Log.i(CLASS_NAME + "1","竖屏适配");
				ViewGroup.LayoutParams lpPortrait = rl1.getLayoutParams();
				lpPortrait.width = ScreenUtils.getScreenWidth(this);
				lpPortrait.height = ScreenUtils.getScreenHeight(this);
				rl1.setLayoutParams(lpPortrait);
				//显示标题栏
				setShowTitleBar(true,true);
			}
			// The player hears of the change only inside the auto-rotate branch.
			mPlayerView.configurationChanged(config);
		}
	}
	//按键先交给播放器处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A key is consumed here only when the player reports it handled it as a volume key.
		if (mPlayerView.handleVolumeKey(keyCode)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onBackPressed() {
		if (mPlayerView.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}
	@Override
	public void videoStatusListener(int status) {
		Log.i(CLASS_NAME,"status "+status);
		switch(status){
			case 3:
				frameRendered = true;
				Log.i(CLASS_NAME,"4");
				Log.i(CLASS_NAME,"5");
				break;
			case 336:
				Log.i(CLASS_NAME,"8");
				break;
			case 701:
				Log.i(CLASS_NAME,"1");
				Log.i(CLASS_NAME,"加载中");
				break;
			case 332:
				Log.i(CLASS_NAME,"加载中");
				break;
			case 331:
                Log.i(CLASS_NAME,"播放错误");
                // Up to three reloads from progressSeconds. Example: a fourth 331 with retryCount
                // at 3 takes the else branch, which stops and resets the player and shows the
                // no-video image.
                if (retryCount < 3) {
                    mPresenter.loadAppealRecord(new AppealRecordCommand(appraiseInfoId, appraiseId, progressSeconds, TextUtils.isEmpty(AppConstants.customIp) ? AppPreferences.getIpPort().mIp : AppConstants.customIp, taskId));
                    retryCount++;
                    Log.i(CLASS_NAME,"重连第" + retryCount + "次");
                } else {
                    isPlaying = false;
                    ivPlayerPause.setVisibility(View.VISIBLE);
                    ivPlayerPause.setImageResource(R.drawable.player_pause);
                    iv_no_video.setVisibility(View.VISIBLE);
                    mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
                    pausePlayer();
                    mPlayerView.reset();
                }
				break; //播放错误，重连
			case 334:
				isPlaying = true;
				//3秒后仍未出画面则重新请求一次
				new Handler().postDelayed(() -> {
					if (!frameRendered) {
						frameRendered = true;
						Log.i("IjkplayerTest","未出画面重新加载");
						if (reloadCount == 0) {
							reloadCount++;
							mPresenter.loadAppealRecord(new AppealRecordCommand(appraiseInfoId, appraiseId, progressSeconds, TextUtils.isEmpty(AppConstants.customIp) ? AppPreferences.getIpPort().mIp : AppConstants.customIp, taskId));
						}
					}
				}, 3000L);
				Log.i(CLASS_NAME,"播放中");
				break;
			case 702:
				Log.i(CLASS_NAME,"5");
				break;
			case 333:
				Log.i(CLASS_NAME,"加载完成");
				ivPlayerPause.setImageResource(R.drawable.player_start);
				ivPlayerPause.setVisibility(View.GONE);
				iv_no_video.setVisibility(View.GONE);
				//播放进度条启动
				if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
					progressSubscription.unsubscribe();
				}
				progressSubscription = Observable.interval(1L, TimeUnit.SECONDS)
						.compose(RxSchedulers.ioToMain())
						.subscribe(aLong -> onProgressTick(aLong), e -> onSeekError(e));
				break;
		}
	}
	@Override
	public void reLoad() {
	}
	@Override
	public void changeQuality(int index) {
	}
	@Override
	public void togglePlayStatus() {
	}
	@Override
	public void seekChanged(int position) {
	}
	//离开主界面
	public final void onLeave() {
		isPlaying = false;
		iv_no_video.setVisibility(View.VISIBLE);
		ivPlayerPause.setVisibility(View.VISIBLE);
		ivPlayerPause.setImageResource(R.drawable.player_pause);
		mPlayerView.stop();
		mPlayerView.reset();
		if (dataEntity != null) {
			stopHeartbeat(dataEntity.TaskId);
		}
		if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
			progressSubscription.unsubscribe();
		}
	}
	/**
	 * 开始播放
	 */
	private void startPlayback() {
		taskId = dataEntity.TaskId;
		startHeartbeat(taskId, dataEntity.Heartbeat);
		currentTime = dataEntity.CurrentTime;
		totalTimeText = DateUtils.formatDuration(dataEntity.TotalTime + progressSeconds);
		new Handler().postDelayed(() -> {
            // The delayed block re-reads the fields, so it uses whichever entity is current one
            // second later.
            if (mPlayerView != null && dataEntity != null) {
                mPlayerView.setVideoSource(dataEntity.RtmpUrl, dataEntity.RtmpUrl)
                        .setMediaQuality(0)
                        .setPlayMode("realTime", false, 2)
                        .start();
				tvETime.setText(totalTimeText);
				tvSTime.setText(DateUtils.formatDuration(progressSeconds));
                sbPlayerSeek.setMax(dataEntity.TotalTime + progressSeconds);
            }
        }, 1000);
	}
	@Override
	public final void showAppealRecord(AppealRecordResult appealRecordResult) {
		if (AppPreferences.getInterfaceStatus(appealRecordResult.Message) == 1000){
			if (appealRecordResult.Data != null) {
				dataEntity = appealRecordResult.Data;
				startPlayback();
			}
		}else if (AppPreferences.getInterfaceStatus(appealRecordResult.Message) == 1001){
			reLogin();
		}else {
			showToast(AppPreferences.getInterfaceMessage(appealRecordResult.Message));
		}
	}
	@Override
	public final void showError() {
		showToast(getString(R.string.requestFail));
	}
	/**
	 * 广播监听系统HomeKey事件
	 */
	final class HomeKeyReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			String strAction = intent.getAction();
			Log.i(CLASS_NAME, "onReceive: action: " + strAction);
			if (strAction.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra("reason");
				Log.i(CLASS_NAME, "reason: " + reason);
				if ("homekey".equals(reason)) {
					//点击Home键
					Log.i(CLASS_NAME, "homekey");
					onLeave();
				} else if ("recentapps".equals(reason)) {
					// 长按Home键 或者 activity切换键
					Log.i(CLASS_NAME, "long press home key or activity switch");
				} else if ("lock".equals(reason)) {
					// 锁屏
					Log.i(CLASS_NAME, "lock");
				} else if ("assist".equals(reason)) {
					Log.i(CLASS_NAME, "assist");
				}
			} else if (strAction.equals(Intent.ACTION_SCREEN_OFF)) {
				Log.i(CLASS_NAME, "lock");
				onLeave();
			}
		}
	}
}
