/*
 * Plays live video from one camera of a shop and keeps the server-side stream alive while it
 * plays. initView asks the presenter for the shop's camera list. onQueryResult picks the first
 * camera and calls loadRealTimeVideo, which requests a stream URL using cameraUuid and quality.
 * handleVideoResult then starts IjkPlayerView and a heartbeat interval that sends keep-alives,
 * counts watch time, and raises a continue prompt with a 60-second countdown. pauseVideo and
 * stopVideoTask tear the stream down on stop, home key, screen off, player error or camera switch,
 * and onRestart requests it again. The static nested listeners each hold the activity and act on
 * its shared camera, quality and task fields.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscription;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClick;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.ClickThrottle;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.PopupUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.entity.common.CameraBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScRealTimeVideoCommand;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScRealTimeVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.dl7.player.media.IjkPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**实时查询模块--->视觉防损
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/RealQueryActivity")
public class RealQueryActivity extends BaseActivity<RealQueryPresenter, RealQueryModel>
        implements IRealQueryConstruct.IRealQueryView, IjkPlayerView.OnPlayerListener {

    private static final String TAG = RealQueryActivity.class.getName();

    /**
     * 视频列表
     */
    List<CameraBean> cameraBeans = new ArrayList<>();

    /**
     * 当前视频对象
     */
    ScRealTimeVideoResult.DataEntity videoData;

    /**
     * 视频清晰度（1：流畅；0：高清）
     */
    private int quality = 1;

    /**
     * 信息栏
     */
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;

    /**
     * 控制栏
     */
    @BindView(R.id.controlLayout)
    LinearLayout controlLayout;
    /**
     * Shows the stream, is the source passed to the screenshot dialog, and reports player status
     * codes back through videoStatusListener.
     */
    @BindView(R.id.mPlayerView)
    IjkPlayerView mPlayerView;

    @BindView(R.id.tval_title_name)
    TextView tvShopName;

    /**
     * Hidden in landscape together with the info and control bars, and shown again in portrait.
     */
    @BindView(R.id.view)
    View view;

    /**
     * 视频父容器
     */
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;

    /**
     * 视频开始暂停图标
     */
    @BindView(R.id.ivPlayerPause)
    ImageView ivPlayerPause;

    @BindView(R.id.doScreenShot)
    TextView doScreenShot;

    /**
     * 没有视频图标
     */
    @BindView(R.id.iv_no_video)
    ImageView iv_no_video;

    /**
     * 请求实时视频Rx
     */
    private Subscription realTimeSubscription;

    /**
     * 心跳Rx
     */
    private Subscription heartbeatSubscription = null;

    /**
     * 弹出框对象
     */
    androidx.appcompat.app.AlertDialog popupDialog;

    /**
     * 相机列表弹出框
     */
    androidx.appcompat.app.AlertDialog cameraDialog;

    /**
     * 监听home键广播
     */
    private HomeKeyReceiver homeKeyReceiver = null;

    /**
     * 店铺信息对象
     */
    @Autowired(name = "ShopData")
    ScShopListResult.DeviceGroupData shopData;

    /**
     * 定时器，实时视频用了15分钟判断
     */
    private int playerTime = 0;

    /**
     * 倒计时，时间显示
     */
    private int countdown = 60;

    /**
     * 弹出框显示标识，15分钟这个如果为真，开始60秒倒计时
     */
    private boolean isTimeoutShown = false;

    /**
     * 60秒倒计时Rx
     */
    private Subscription countdownSubscription;

    /**
     * 暂停
     */
    private boolean isPaused = false;

    /**
     * 监听第一次加载完成
     */
    private boolean isLoaded = false;

    /**
     * 监听第一次是否出画面
     */
    private boolean isFrameRendered = false;

    /**
     * 重新加载请求计数器
     */
    private int reloadCount = 0;

    /**
     * 这个用于获取相机列表接口的信息
     */
    private List<ScShopDeivceListResult.DataEntity> cameraList;

    /**
     * 相机UUID用于请求视频使用
     */
    String cameraUuid;

    /**
     * 相机名字，用于：视频标题，头部标题，列表
     */
    String cameraName;

    /**
     * 布局id赋值
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_real_query;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        //接收上一个页面传进来店铺信息数据
        shopData = (ScShopListResult.DeviceGroupData) getIntent().getSerializableExtra("ShopData");
        // The reply arrives in onQueryResult or onQueryError. shopData must be non-null here
        // because it is dereferenced with no check.
        mPresenter.loadShopDevices(shopData.mGrpID);

//设置隐藏头部标题栏，采用自定义方式可以配合视频切换时检索相机列表
        tvShopName.setText(shopData.mGrpName + "(" + shopData.mShopNo + ")");

        setShowTitleBar(true, true);
        setTitleBarRightImg(true, R.mipmap.ic_album);

        //标题点击打开相机切换列表
        getTitleBarTextView().setOnClickListener(new CameraListClickListener(this));

        //设置视频标题右侧，相册图标点击事件
        getTitleBarRightImageView().setOnClickListener(new AlbumClickListener(this));

        // The player is configured once here. Later loads through handleVideoResult only set the
        // source, quality and title, then start playback.
        mPlayerView.init(this)
                .enableOrientation()
                .setPlayMode("realTime", false, 4);

        // 显示或隐藏比例切换按钮
        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        // 设置 实时 模式，去掉多余的爱心弹幕扳机
        // 显示或隐藏弹幕开关按钮
        mPlayerView.mIvDanmakuControl.setVisibility(View.GONE);
        // 显示或隐藏切换清晰度按钮
        mPlayerView.mIvMediaQuality.setVisibility(View.VISIBLE);
        // 显示或隐藏切换清晰度文字
        mPlayerView.mTvMediaQuality.setVisibility(View.VISIBLE);
        // 设置切换清晰度按钮显示的文字
        mPlayerView.mTvMediaQuality.setText(getString(R.string.scSmooth));

        //视频播放暂停与播放按钮，点击重新请求
        ivPlayerPause.setOnClickListener(new ReloadClickListener(this));

        Log.i(TAG, "registerHomeKeyReceiver");
        // Registered here and unregistered in onDestroy. Only ACTION_CLOSE_SYSTEM_DIALOGS and
        // ACTION_SCREEN_OFF are delivered, and HomeKeyReceiver handles both.
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter intentFilter = new IntentFilter();
//        以下操作：监听home键点击状态
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(homeKeyReceiver, intentFilter);
    }

    /**
     * Swaps the arrow icon beside the camera name: the right arrow while the camera list is closed
     * and the down arrow while it is open.
     */
    void updateTitleBar(boolean visible, String text, int iconRes) {
        setTitleBarText(visible, text, 1,
                iconRes, 3, 14);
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
     * onStop has already paused the player and stopped the stream task, so returning to the screen
     * requests a fresh stream with the current camera and quality.
     */
    @Override
    protected void onRestart() {
        //切换界面回来重新加载
        super.onRestart();
        //重新请求
        loadRealTimeVideo();
    }

    /**
     * Pausing here stops the player, the stream task and the heartbeat while the activity is not
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayerView != null) {
            pauseVideo();
        }
    }

    /**
     * stopVideoTask only sends the stop request while the heartbeat is still subscribed, so it has
     * to run before the heartbeat is cancelled below. If pauseVideo already stopped the task, no
     * second stop request is sent.
     */
    @Override
    protected void onDestroy() {
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }

        //停止关闭推流
        if (videoData != null) {
            stopVideoTask(videoData.TaskId);
        }

        //取消心跳
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        if (realTimeSubscription != null && !realTimeSubscription.isUnsubscribed()) {
            realTimeSubscription.unsubscribe();
        }
        Log.i(TAG, "unregisterHomeKeyReceiver");
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }
        super.onDestroy();
    }

    /**
     * 屏幕旋转时调用此方法，横屏时隐藏标题栏和信息栏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPlayerView.configurationChanged(newConfig);
        // The popup is closed on rotation, and its dismiss listener switches the title arrow back
        // to the right-pointing icon.
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setShowTitleBar(false, false);
            view.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            updateLayoutForOrientation(newConfig.orientation);
        } else {
            setShowTitleBar(true, true);
            view.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.VISIBLE);
            updateLayoutForOrientation(newConfig.orientation);
        }
    }

    //设置视频画面大小
    private void updateLayoutForOrientation(int orientation) {
        int width;
        int height;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)//横屏
        {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so in landscape the video spans the full
            // width and the screen height.
            width = -1;
            height = ScreenUtils.getScreenHeight(this);
            ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            rlVideo.setLayoutParams(layoutParams);
        } else//竖屏

        {
            // In portrait the video box is the full screen width and a fixed 220dp high.
            width = ScreenUtils.getScreenWidth(this);

            height = SizeUtils.dp2px(220.0f);
            ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            rlVideo.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player sees volume keys first. When it reports them as handled, the activity
        // consumes the event.
        if (mPlayerView.handleVolumeKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Presses the throttle rejects are dropped entirely. When the player's onBackPressed
        // returns true it has handled the press, and the activity stays open.
        if (ClickThrottle.isClickAllowed()){
            if (mPlayerView.onBackPressed()) {
                return;
            }

            super.onBackPressed();
        }

    }

    @OnClick(R.id.doScreenShot)
    @SingleClick(value = 1000, except = R.id.doScreenShot)
    public void onClick(View view) {
        if (view.getId() == R.id.doScreenShot) {
            Log.i(TAG, "点击了");
            //没有店铺编号时使用店铺名称
            String shopName;
            // TextUtils.isEmpty is true for null or "", so a shop without a number falls back to
            // the group name for the watermark, folder and photo name.
            if (TextUtils.isEmpty(shopData.mShopNo)) {
                shopName = shopData.mGrpName;
            } else {
                shopName = shopData.mShopNo;
            }
            // The watermark is the current date-time, the user account and the shop name, joined
            // by two spaces.
            String watermark = DateUtils.getCurrentDateTime() + "  "
                    + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopName;
            // mShopNo is passed as is, even when shopName fell back to the group name. isLoaded
            // becomes true only 1.5 s after the player reports status 333.
            FileBeanStore.showScreenshotDialog(mPlayerView, this, cameraUuid, shopData.mShopNo, "SC_INTENT_FROM_REALQUERY",
                    AlbumHelper.buildSavePath(this, shopName, "视觉防损"),
                    AlbumHelper.buildPhotoName(shopName), watermark, isLoaded);
        }
    }

    // 切换清晰度按钮监听
    @Override
    public void changeQuality(int position) {
        // Player position 0 maps to quality 1 (smooth) and position 2 maps to quality 0 (HD). Any
        // other position is ignored, and each accepted change requests a new stream.
        if (position == 0) {
            mPlayerView.mTvMediaQuality.setText(getString(R.string.scSmooth));
            quality = 1;
            loadRealTimeVideo();
        } else if (position == 2) {
            mPlayerView.mTvMediaQuality.setText(getString(R.string.scHeighDefinition));
            quality = 0;
            loadRealTimeVideo();
        }
    }

    /**
     * 按名称筛选相机列表
     *
     * @param filterText 筛选文字
     */
    public final void filterCameras(String filterText) {
        // Rebuilds cameraBeans in place from cameraList, which must already be set by a successful
        // onQueryResult. Matching is a case-sensitive substring test, so "" matches every camera
        // and "Door" skips "door 1".
        cameraBeans.clear();
        for (int i = 0; i < cameraList.size(); i++) {
            if (cameraList.get(i).CmrName.contains(filterText)) {
                cameraBeans.add(new CameraBean(cameraList.get(i).CmrUUID, cameraList.get(i).CmrName));
            }
        }
    }

    /**
     * Shared failure state: shows the no-video image and the reload button, stops playback and
     * hides the loading dialog.
     */
    private void showVideoError() {
        iv_no_video.setVisibility(View.VISIBLE);
        ivPlayerPause.setVisibility(View.VISIBLE);
        mPlayerView.stopPlayback();
        dismissPD();
    }

    //加载视频地址rtmpUrl
    final void loadRealTimeVideo() {
        // The previous request is unsubscribed before it is replaced, so a late older response is
        // never handled.
        if (realTimeSubscription != null && !realTimeSubscription.isUnsubscribed()) {
            realTimeSubscription.unsubscribe();
        }
        // Sends the login token, device id, selected camera UUID, configured upload method and
        // current quality. doOnSubscribe shows the loading dialog when the request starts.
        realTimeSubscription = Api.getInstance().mService
                .getRealTimeVidel(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        DeviceUtil.getDeviceId2(), cameraUuid,
                        AppPreferences.getLoginResult().mConfig.mUploadMethod, quality)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showLoading())
                .subscribe(result -> handleVideoResult(result), throwable -> handleVideoError(throwable));
    }

    private void showLoading() {
        showPD(App.getContext().getString(R.string.loading));
    }

    //只处理网络请求返回的数据
    private void handleVideoResult(ScRealTimeVideoResult result) {
        // Status 1000 takes the play path, 1001 forces a re-login, and any other status shows the
        // server's message and the error state.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            videoData = result.Data;
            String url = result.Data.RtmpUrl;
            //判断是否是正确的rtmp地址
            String[] urlSplit = url.split("/");

            if (urlSplit.length == 5) {
                com.orhanobut.logger.Logger.t("流畅").d((Object) result.Data.RtmpUrl);
                ScRealTimeVideoResult.DataEntity dataEntity = result.Data;
                //0:流畅;2:高清
                int videoQuality = 0;
                // The player's quality codes are the reverse of the request's. Request quality 1
                // (smooth) maps to player 0, and request quality 0 (HD) maps to player 2.
                if (quality == 0) {
                    videoQuality = 2;
                }

                mPlayerView
                        .setVideoSource(dataEntity.RtmpUrl, dataEntity.RtmpUrl)
                        .setMediaQuality(videoQuality)
                        .setTitle(cameraName)
                        .start();
                // The task id and heartbeat interval (seconds) come from this response. The
                // lambdas below capture them, so a later stream gets its own values.
                int taskId = dataEntity.TaskId;
                int hearts = dataEntity.Heartbeat;
                com.orhanobut.logger.Logger.t("当前任务id").d(taskId);
                // Cancels the previous interval so only one heartbeat timer runs per stream.
                if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
                    heartbeatSubscription.unsubscribe();
                }
                //按心跳间隔（秒）定时发送心跳
                heartbeatSubscription = Observable.interval(hearts, TimeUnit.SECONDS)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(iLong -> onTimerTick(hearts, taskId, iLong),
                                throwable -> logError(throwable));
                dismissPD();
            } else {
                showToast(App.getInstance().getString(R.string.cameraOffline));
                mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
                showVideoError();
            }

        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
            mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
            showVideoError();
            dismissPD();
        }
    }

    //处理异常Throwable
    private void handleVideoError(Throwable throwable) {
        Log.i(TAG,"打印异常信息"+throwable.getMessage());
        dismissPD();
        if (mPlayerView != null){
            mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        }
        //请求失败提示
        if (!isFinishing()){
            showToast(getString(R.string.requestFail));
        }
    }

    /**
     * Watch time grows by the heartbeat interval each tick. With a 30-second interval, 30 ticks
     * reach exactly 900, which is not over the limit, so the prompt appears on the 31st tick at
     * 930.
     */
    private void onTimerTick(int hearts, int taskId, Long along) {
        playerTime += hearts;
        Log.i(TAG, "打印playerTime计时:" + playerTime);
        if (playerTime > 900) {
            Log.i(TAG, "大于15分钟弹窗");
            playerTime = 0;
            isTimeoutShown = true;
            // The confirm action cancels the countdown and resets the watch time, the prompt flag
            // and the countdown to their starting values.
            popupDialog = DialogUtils.showConfirmDialog(this, getString(R.string.tiShi), getString(R.string.scIsContinueWatch), getString(R.string.popConfirm), () -> {
                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                }
                playerTime = 0;
                isTimeoutShown = false;
                countdown = 60;
            });
        }

        // The flag set just above is consumed on the same tick, so the 60-second countdown starts
        // with the dialog. Clearing it stops later ticks from restarting the countdown.
        if (isTimeoutShown) {
            isTimeoutShown = false;
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe((rx.functions.Action1<Long>) aLong -> onCountdownTick(aLong));
        }

        //播放中时发送心跳
        if (mPlayerView != null) {
            // Keep-alives go out only while the player is playing and the app is in the
            // foreground. Watch time above still grows on every tick regardless.
            if (mPlayerView.isPlaying() && AppUtils.isAppForeground()) {
                Api.getInstance().mService
                        .sendHeartBeat(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                                DeviceUtil.getDeviceId2(),
                                new ScRealTimeVideoCommand(String.valueOf(taskId)))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(baseResult -> handleHeartbeatResult(taskId, baseResult),
                                t -> handleHeartbeatError(taskId, t));
            }
        }
    }

    /**
     * 发送心跳
     *
     * @param result 结果请求返回数据
     */
    private static void handleHeartbeatResult(int taskId, BaseResult result) {
        // Code 1 is logged as a successful heartbeat. Anything else is logged as a failure, and
        // nothing else changes.
        if (result.Code == 1) {
            com.orhanobut.logger.Logger.t("post心跳return:").d((Object) (taskId + "," + result.Message));
        } else {
            com.orhanobut.logger.Logger.t("post心跳return:").d((Object) ("发送心跳失败" + result.Message));
        }
    }

    private static void handleHeartbeatError(int taskId, Throwable throwable) {
        com.orhanobut.logger.Logger.t("post心跳return:").d((Object) ("发送心跳异常：" + taskId + "," + throwable.getMessage()));
    }

    private static void logError(Throwable throwable) {
        com.orhanobut.logger.Logger.d((Object) throwable.getMessage());
    }

    /**
     * Cancels the heartbeat and then asks the server to stop the stream task. Because of this
     * guard, repeated calls such as pauseVideo followed by onDestroy send only one stop request.
     */
    void stopVideoTask(int taskId) {
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            //取消心跳
            heartbeatSubscription.unsubscribe();
            //关闭推流
            Api.getInstance().mService
                    .stopVideo(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                            DeviceUtil.getDeviceId2(),
                            new ScRealTimeVideoCommand(String.valueOf(taskId)))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(baseResult -> handleStopResult(taskId, baseResult), throwable -> handleStopError(throwable));
        }
    }

    /**
     * Only logs the outcome. Code 1 counts as a successful stop.
     */
    private static void handleStopResult(int taskId, BaseResult baseResult) {
        if (baseResult.Code == 1) {
            com.orhanobut.logger.Logger.d((Object) ("关闭推流成功" + taskId + "," + baseResult.Message));
        } else {
            com.orhanobut.logger.Logger.d((Object) ("关闭推流失败" + taskId + "," + baseResult.Message));
        }
    }

    private static void handleStopError(Throwable throwable) {
        com.orhanobut.logger.Logger.d((Object) ("关闭推流异常" + throwable.getMessage()));
    }

    /**
     * countdown drops by one each second and the confirm button shows it. Starting from 60, the
     * 60th tick shows 0, and the 61st tick reaches -1, which closes the prompt and pauses the
     * video.
     */
    private void onCountdownTick(Long aLong) {
        Log.i(TAG, "测试异常-----倒计时60秒确定");
        countdown--;
        DialogUtils.setConfirmText(getString(R.string.popConfirm) + "(" + countdown + ")");
        if (countdown < 0) {
            // 倒计时结束,自动关闭弹窗
            popupDialog.dismiss();
            countdownSubscription.unsubscribe();
            playerTime = 0;
            isTimeoutShown = false;
            countdown = 60;
            pauseVideo();
        }
        Log.i(TAG, "测试异常-----倒计时60秒确定结束");
    }

    /**
     * 暂停视频，停止推流并取消心跳
     */
    public final void pauseVideo() {
        // Puts the screen in the paused state: no-video image, reload button with the pause icon,
        // and the aspect-ratio button hidden.
        iv_no_video.setVisibility(View.VISIBLE);
        ivPlayerPause.setVisibility(View.VISIBLE);
        ivPlayerPause.setImageResource(R.drawable.player_pause);
        /*Ui控件处理*/
        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        mPlayerView.stop();
        mPlayerView.reset();
        // Cancelling a stream request that is still in flight keeps a late reply from restarting
        // playback. The loading dialog it opened is closed here.
        if (realTimeSubscription != null && !realTimeSubscription.isUnsubscribed()) {
            realTimeSubscription.unsubscribe();
            dismissPD();
        }

        // This has to come before the heartbeat cancel below, because stopVideoTask only sends the
        // stop request while the heartbeat is still active.
        if (videoData != null) {
            stopVideoTask(videoData.TaskId);
        }
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            //取消心跳
            heartbeatSubscription.unsubscribe();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift counts as activity and resets the watch time, the prompt flag and the
        // countdown value. countdownSubscription itself is cancelled only by the confirm action or
        // when the countdown expires.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            //监听触摸
            Log.i(TAG, "触摸事件被触发");
            playerTime = 0;
            isTimeoutShown = false;
            countdown = 60;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * IjkPlayer播放状态监听
     */
    @Override
    public void videoStatusListener(int status) {
        Log.i(TAG, "status " + status);
        // Status codes come from the player. Only 331, 334, 333 and 3 change state here, and the
        // other cases just log.
        switch (status) {
            // A playback error marks the stream as not loaded and tears it down through
            // pauseVideo, including the server task and the heartbeat.
            case 331:
                Log.i(TAG, "播放错误");
                isLoaded = false;
                ivPlayerPause.setVisibility(View.VISIBLE);
                iv_no_video.setVisibility(View.VISIBLE);
                pauseVideo();
                break;
            case 332:
                Log.i(TAG, "加载中");
                break;
            case 336:
                Log.i(TAG, "8");
                break;
            case 334:
                Log.i(TAG, "播放中");
                //3秒后仍未出画面则重新请求一次
                new Handler().postDelayed(() -> {
                    if (!isFrameRendered) {
                        Log.i("IjkplayerTest","未出画面重新加载");
                        isFrameRendered = true;
                        // reloadCount is only ever incremented, so this automatic retry happens at
                        // most once per activity instance.
                        if (reloadCount == 0) {
                            reloadCount++;
                            loadRealTimeVideo();
                        }
                    }
                }, 3000);
                break;
            case 333://加载完成
                Log.i(TAG, "加载完成");
                // isLoaded flips 1.5 s after loading finishes and tells the screenshot dialog
                // whether a picture can be taken.
                new Handler().postDelayed(() -> isLoaded = true, 1500);
                ivPlayerPause.setVisibility(View.GONE);
                iv_no_video.setVisibility(View.GONE);
                break;
            case 3:
                // Marks the first rendered frame, so the delayed check from status 334 does not
                // reload.
                isFrameRendered = true;
                Log.i("IjkplayerTest","开始出画面");
                Log.i(TAG, "5");
                break;
            case 701:
                Log.i(TAG, "1");
                Log.i(TAG, "加载中");
                break;
            case 702:
                Log.i(TAG, "5");
                break;
            default:
                break;
        }
    }

    /**
     * IjkPlayerView切换的关键帧新Seek
     */
    @Override
    public void seekChanged(int position) {

    }

    /**
     * 点击播放视频按钮
     */
    @Override
    public void togglePlayStatus() {

    }

    /**
     * 重新加载
     */
    @Override
    public void reLoad() {

    }

    @Override
    public final void onQueryResult(ScShopDeivceListResult result) {

        // On status 1000 the first camera is selected and streamed at once. An empty or null list
        // instead shows the no-camera state and hides the title text.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            cameraList = result.Data;
            if (ObjectUtils.isEmpty(cameraList)) {
                showToast(getString(R.string.noCamera));
                iv_no_video.setVisibility(View.VISIBLE);
                mPlayerView.setVisibility(View.INVISIBLE);
                updateTitleBar(false, "", R.mipmap.spinner_arrows_right);
            } else {
                iv_no_video.setVisibility(View.GONE);
                updateTitleBar(true, cameraList.get(0).CmrName, R.mipmap.spinner_arrows_right);
                mPlayerView.getTvShowSpinner().setText(cameraList.get(0).CmrName);
                cameraUuid = cameraList.get(0).CmrUUID;
                cameraName = cameraList.get(0).CmrName;
                loadRealTimeVideo();
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            // Any status other than 1000 or 1001 hides the no-video image and shows the server's
            // message. No stream is requested.
            iv_no_video.setVisibility(View.GONE);
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public final void onQueryError(Throwable exception) {
        // When the camera list request fails, only a toast appears and no camera is selected.
        iv_no_video.setVisibility(View.GONE);
        showToast(getString(R.string.requestFail));
        Log.i("测试异常", "相机列表接口----连接失败" + exception.getMessage());
    }

    /**
     * 打开相机切换列表
     */
    void showCameraList() {
        // An empty filter fills cameraBeans with every camera. The popup receives this list, which
        // later searches refill in place through filterCameras.
        filterCameras("");
        cameraDialog = PopupUtils.showCameraPopup(this, cameraBeans, cameraBeans.size(), new CameraSelectListener(this));
        cameraDialog.setOnDismissListener(new CameraPopupDismissListener(this));
    }

    /**
     * 监听home键被点击是否退出APP
     */
    final class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "onReceive: action: " + action);
            // Both registered actions are handled here. Only a short home press or the screen
            // turning off pauses the video.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra("reason");
                Log.i(TAG, "reason: " + reason);

                // Recent apps, lock and assist reasons are only logged and leave playback running.
                if ("homekey".equals(reason)) {
                    // 短按Home键
                    Log.i(TAG, "homekey");
                    pauseVideo();
                } else if ("recentapps".equals(reason)) {
                    // 长按Home键 或者 activity切换键
                    Log.i(TAG, "long press home key or activity switch");
                } else if ("lock".equals(reason)) {
                    // 锁屏
                    Log.i(TAG, "lock");
                } else if ("assist".equals(reason)) {
                    Log.i(TAG, "assist");
                }
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                // This string is the value of Intent.ACTION_SCREEN_OFF. Turning the screen off
                // stops the stream the same way a home press does.
                Log.i(TAG, "lock");
                pauseVideo();
            }
        }
    }

    /**
     * Like the other listeners below, it is static and holds the activity passed in the
     * constructor.
     */
    static class CameraListClickListener implements View.OnClickListener {
        CameraListClickListener(RealQueryActivity activity) {
            this.activity = activity;
        }

        /**
         * Opens the camera popup and switches the title to the down arrow while the list is shown.
         */
        @Override
        public void onClick(View v) {
            //打开相机切换列表
            activity.showCameraList();
            // The down-arrow icon marks the list as open; CameraPopupDismissListener restores the
            // right arrow when it closes.
            activity.updateTitleBar(true, activity.cameraName, R.mipmap.spinner_arrows_below);
        }

        private final RealQueryActivity activity;
    }

    static class AlbumClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //设置视频标题右侧，相册图标点击事件
            SpUtils.putSpValue(activity, "spKeyApplyPhotoData", "");
            // Clears the stored photo data under spKeyApplyPhotoData, then opens the album for
            // this shop's number.
            StartAlbumBean albumBean = new StartAlbumBean(10010, activity.shopData.mShopNo, "视觉防损", -1, false, -1, false, true);
            AlbumHelper.startCustomAlbum(activity, albumBean);
        }

        final RealQueryActivity activity;

        AlbumClickListener(RealQueryActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Re-requests the stream using the current camera UUID and quality, for example after
     * pauseVideo or an error.
     */
    static class ReloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            //重新请求
            activity.loadRealTimeVideo();
        }

        final RealQueryActivity activity;

        ReloadClickListener(RealQueryActivity activity) {
            this.activity = activity;
        }
    }

    static final class CameraSelectListener implements PopupUtils.OnCameraSelectListener {
        CameraSelectListener(RealQueryActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onCameraSelected(CameraBean cameraBean) {
            // The current server task is stopped before the camera changes, so the old stream and
            // heartbeat do not keep running.
            if (activity.videoData != null) {
                activity.stopVideoTask(activity.videoData.TaskId);
            }
            // cameraDialog is set in showCameraList, which is the only way this listener is
            // created.
            activity.cameraDialog.dismiss();
            activity.cameraUuid = cameraBean.mCmrUUID;
            activity.cameraName = cameraBean.mCmrName;
            activity.updateTitleBar(true, activity.cameraName, R.mipmap.spinner_arrows_right);
            activity.loadRealTimeVideo();
        }

        @Override
        public final void onSearchTextChanged(String filter) {
            // Refilters the shared cameraBeans list in place, then asks the popup to redraw it.
            activity.filterCameras(filter);
            PopupUtils.refreshCameraList(activity.cameraBeans);
        }

        private final RealQueryActivity activity;
    }

    static final class CameraPopupDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            // Runs whether the popup closed by selection, by rotation or by the user, and restores
            // the right-arrow icon next to the current camera name.
            activity.updateTitleBar(true, activity.cameraName, R.mipmap.spinner_arrows_right);
        }

        CameraPopupDismissListener(RealQueryActivity activity) {
            this.activity = activity;
        }

        private final RealQueryActivity activity;
    }
}
