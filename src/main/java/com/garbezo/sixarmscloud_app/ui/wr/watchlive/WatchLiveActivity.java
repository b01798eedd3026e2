/*
 * Shows a shop's cameras in a searchable grid and plays the selected camera's live RTMP stream. On
 * start it asks the presenter for the shop's devices; showDevices selects the first camera and
 * requests its video, and a grid click requests another. showVideo starts the player and a
 * repeating heartbeat for the stream's server task, and closeStream cancels that heartbeat and
 * asks the server to close the task. currentVideo, selectedDevice and heartbeatSubscription are
 * the shared state these paths read and reset; stopPlayback, onStop, onDestroy and a
 * Home-key/screen-off receiver tear the stream down, and onRestart requests it again.
 */
package com.garbezo.sixarmscloud_app.ui.wr.watchlive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import rx.Observable;
import rx.Subscription;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.entity.wr.WrBaseResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrDeviceResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrRealTimeVideoResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrShopOrgResult;
import com.garbezo.sixarmscloud_app.ui.wr.R;
import com.garbezo.sixarmscloud_app.ui.wr.R2;
import com.dl7.player.media.IjkPlayerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/wr/WatchLiveActivity")
public class WatchLiveActivity extends BaseActivity<WatchLivePresenter, WatchLiveModel>
   implements IWatchLiveConstract.IWatchLiveView, IjkPlayerView.OnPlayerListener {

  private static final String TAG = "com.garbezo.sixarmscloud_app.ui.wr.watchlive.WatchLiveActivity";

  @BindView(R2.id.ijkPlayer)
  IjkPlayerView ijkPlayer; // IjkPlayer播放器
  @BindView(R2.id.llNoCameraData)
  LinearLayout llNoCameraData; // 无视频图层
  @BindView(R2.id.tvLoadFailHint)
  TextView tvLoadFailHint; // 无视频图层文案
  @BindView(R2.id.etSearchKeyword)
  EditText etSearchKeyword; // 搜索框
  @BindView(R2.id.deviceGridView)
  GridView deviceGridView; // 摄像机展示列表
  /**
   * Renders displayedDevices; every change to that list here is followed by notifyDataSetChanged.
   */
  WatchLiveCameraAdapter adapter;
  @BindView(R2.id.rlSearch)
  RelativeLayout rlSearch;
  @BindView(R2.id.rlVideo)
  RelativeLayout rlVideo;
  /**
   * Set by the injector and read again from the intent in initView; its orgId drives the device
   * request.
   */
  @Autowired(name = "ShopData")
  public WrShopOrgResult.DataBean shopData; // 跳入携带的参数，门店数据
  /**
   * Repeating heartbeat for currentVideo's task; cancelled before a replacement is started and
   * whenever the stream is closed or stopped.
   */
  private Subscription heartbeatSubscription = null; // 心跳事件
  /**
   * Set true by player state 3, or by the 3-second check after state 334, so that check can reload
   * at most once per camera start.
   */
  private boolean rendered = false; // 标识是否出过画面
  /**
   * Limits the no-picture reload to one per camera; reset to 0 only when a different camera is
   * clicked.
   */
  private int reloadCount = 0; // 重新拉流次数（主动拉只拉一次）
  /**
   * Counts playback errors (state 331): values 0, 1 and 2 each trigger a reload, and the next
   * error stops playback and resets it to 0.
   */
  private int errorCount = 0; // 错误时候rtmp流播放错误结合重连
  /**
   * The server's device list as returned; null until showDevices succeeds, which makes the search
   * listener return early.
   */
  private List<WrDeviceResult.DataBean> allDevices = null; // 记录取到的所有摄像机
  /**
   * The subset of allDevices whose name matches the search text; it holds the same objects, so an
   * isSelected flag set here shows in allDevices too.
   */
  private List<WrDeviceResult.DataBean> displayedDevices = new ArrayList<>(); // 记录展示的摄像机
  /**
   * Non-null while a stream task is open; its taskId is what closeStream shuts down.
   */
  private WrRealTimeVideoResult.DataBean currentVideo = null; // 记录当前播放视频
  private WrDeviceResult.DataBean selectedDevice = null; // 记录当前选中的设备
  /**
   * Passed to setMediaQuality; changeQuality keeps it at 0 while qualityMode is 1 and at 2 while
   * qualityMode is 0.
   */
  private int playMode = 0; // 播放器画质参数
  /**
   * Sent as the taskPriority argument of every loadVideo call.
   */
  private int qualityMode = 1; // 播放清晰度（1：流畅 0：高清）
  private HomeKeyReceiver homeKeyReceiver = null; // 记录home键

  @Override public int getLayoutId() {
    return R.layout.activity_watch_live;
  }

  /**
   * 初始化组件
   *
   */
  @Override
  public void initView() {
    setShowTitleBar(true, true);
    setTitleBarText(true, getString(R.string.wrWatchLive), -1, 0, 0, 0);
    ijkPlayer.init(this).enableOrientation().setPlayMode("realTime", false, 1);
    ijkPlayer.mIvAspectRatio.setVisibility(View.GONE);

    // 初始化注册广播，监听用户是否退出了本页面，释放视频流
    Log.i(TAG, "registerHomeKeyReceiver");
    homeKeyReceiver = new HomeKeyReceiver();
    final IntentFilter homeFilter = new IntentFilter();
    homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    homeFilter.addAction(Intent.ACTION_SCREEN_OFF);
    // Registered here and unregistered in onDestroy; HomeKeyReceiver stops playback on a Home-key
    // press or screen off.
    registerReceiver(homeKeyReceiver, homeFilter);

    // 初始化gridview适配器
    adapter = new WatchLiveCameraAdapter(mContext,
       R.layout.wr_item_watch_live, displayedDevices);
    // The click listener below switches cameras: it marks the clicked camera selected in both
    // lists, closes any open stream, resets the reload guards and requests the new camera's video
    // at the current quality.
    deviceGridView.setAdapter(adapter);
    // 点击gridview事件
    adapter.listener = cameraBean -> {
      // 如果选中的还是本来播放的直接返回
      if (cameraBean.cmrUuid.equals(selectedDevice.cmrUuid)) {
        // Clicking the camera that is already selected does nothing; selectedDevice is set by
        // showDevices before the grid has any cells, so it is non-null here.
        return;
      }
      // 根据点击切换选中状态
      for (int i = 0; i < displayedDevices.size(); i++) {
        if (displayedDevices.get(i).cmrUuid.equals(cameraBean.cmrUuid)) {
          displayedDevices.get(i).isSelected = true;
        } else {
          displayedDevices.get(i).isSelected = false;
        }
      }
      for (int i = 0; i < allDevices.size(); i++) {
        if (allDevices.get(i).cmrUuid.equals(cameraBean.cmrUuid)) {
          allDevices.get(i).isSelected = true;
        } else {
          allDevices.get(i).isSelected = false;
        }
      }
      adapter.notifyDataSetChanged();
      // 首先停止当前视频
      if (currentVideo != null) {
        // The old player and task are stopped before the new request, so the previous server task
        // is not left open when the new video arrives.
        ijkPlayer.stopPlayback();
        closeStream(currentVideo.taskId);
        currentVideo = null;
      }
      // Resetting these lets the 3-second no-picture check reload the new camera once.
      reloadCount = 0;
      rendered = false;
      //开始新的视频
      selectedDevice = cameraBean;
      Log.i("测试执行次数", "调用视频接口");
      mPresenter.loadVideo(cameraBean.cmrUuid, qualityMode);
    };

    // 初始化门店数据
    shopData = getIntent().getParcelableExtra("ShopData");
    // The ShopData extra must be present, since its orgId is dereferenced at once to request the
    // device list.
    mPresenter.loadDevices(shopData.orgId);

    // 搜索摄像机监听
    etSearchKeyword.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      //文本框内容变化时调用的方法
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the devices load there is nothing to filter.
        if (allDevices == null || allDevices.size() <= 0) {
          return;
        }
        displayedDevices.clear();
        for (WrDeviceResult.DataBean deviceBean : allDevices) {
          // Case-sensitive substring match on the camera name, so an empty keyword restores every
          // camera; e.g. keyword "Gate" with cameras "Gate 1" and "Lobby" leaves only "Gate 1".
          if (deviceBean.cmrName.contains(etSearchKeyword.getText().toString())) {
            displayedDevices.add(deviceBean);
          }
        }
        adapter.notifyDataSetChanged();
      }

      //文本变化后调用的方法
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * 显示无视频图层
   *
   */
  private void showNoCameraHint(String hint) {
    // Each view is null-checked because the binding's unbind sets these fields to null.
    if (llNoCameraData != null) {
      llNoCameraData.setVisibility(View.VISIBLE);
    }
    if (tvLoadFailHint != null) {
      // An empty hint keeps whatever text the hint view already shows.
      if (!TextUtils.isEmpty(hint)) {
        tvLoadFailHint.setText(hint);
      }
    }
    if (ijkPlayer != null) {
      ijkPlayer.setVisibility(View.GONE);
    }
  }

  /**
   * 工具方法，发送心跳
   *
   * @param taskId 任务id
   * @param time 次数
   */
  private static void startHeartbeat(int taskId, Long time) {
    // Sends one heartbeat for taskId, reading the token and company id from the stored login
    // result on each call; success, a non-zero resCode and errors are only logged, so a failed
    // heartbeat never stops playback.
    Api.getInstance().mService.wrPlayHeartbeat(
        AppPreferences.getLoginResult().mLoginResultData.mVToken,
        AppPreferences.getLoginResult().mLoginResultData.mCompanyId,
        String.valueOf(taskId))
        .compose(RxSchedulers.applySchedulers())
        .subscribe((WrBaseResult result) -> onHeartbeatResponse(taskId, result),
            (throwable) -> onHeartbeatError(taskId, throwable));
  }

  //发送心跳返回成功
  private static void onHeartbeatResponse(int taskId, WrBaseResult response) {
    if (response.resCode == 0) {
      Logger.t("post心跳return:").d((Object) (taskId + "," + response.resMsg));
    } else {
      Logger.t("post心跳return:").d((Object) ("发送心跳失败" + response.resMsg));
    }
  }

  //发送心跳返回异常
  private static void onHeartbeatError(int taskId, Throwable e) {
    Logger.t("post心跳return:").d((Object) ("发送心跳异常：" + taskId + "," + e.getMessage()));
  }

  //发送心跳日志工具方法
  private static void logError(Throwable throwable) {
    Logger.d((Object) throwable.getMessage());
  }

  /**
   * 关闭rtmp流
   *
   * @param taskId 任务ID
   */
  private void closeStream(int taskId) {
    // 取消发送心跳
    if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
      // The heartbeat is cancelled first so none is sent for a task being closed; the close result
      // is only logged, and clearing currentVideo is left to the caller.
      heartbeatSubscription.unsubscribe();
    }
    // 发送关闭请求
    Api.getInstance().mService.wrCloseHeartbeat(
        AppPreferences.getLoginResult().mLoginResultData.mVToken,
        AppPreferences.getLoginResult().mLoginResultData.mCompanyId,
        String.valueOf(taskId))
        .compose(RxSchedulers.applySchedulers())
        .subscribe((WrBaseResult result) -> onCloseResponse(taskId, result),
            WatchLiveActivity::onCloseError);
  }

  //关闭rtmp流返回成功
  private static void onCloseResponse(int taskId, WrBaseResult response) {
    if (response.resCode == 0) {
      Logger.d((Object) ("关闭推流成功" + taskId + "," + response.resMsg));
    } else {
      Logger.d((Object) ("关闭推流失败" + taskId + "," + response.resMsg));
    }
  }

  //关闭rtmp流返回异常
  private static void onCloseError(Throwable e) {
    Logger.d((Object) ("关闭推流异常" + e.getMessage()));
  }

  /**
   * 展示摄像机
   *
   * @param wrDeviceResult 摄像机数据
   */
  @Override public final void showDevices(WrDeviceResult wrDeviceResult) {
    // resCode 0 with a non-empty list fills both lists and plays the first camera; an empty or
    // null list shows the no-authorised-camera hint.
    if (wrDeviceResult.resCode == 0) {
      if (wrDeviceResult.data != null && wrDeviceResult.data.size() > 0) {
        //记录所有摄像机
        allDevices = wrDeviceResult.data;
        // 展示在GridView
        displayedDevices.addAll(wrDeviceResult.data);
        // 默认选择第一个
        displayedDevices.get(0).isSelected = true;
        // displayedDevices holds the same objects as allDevices, so this flag is set in both.
        adapter.notifyDataSetChanged();
        // Must be set before any click, because the click listener compares against
        // selectedDevice.cmrUuid.
        selectedDevice = displayedDevices.get(0);
        // 播放第一个摄像机的视频
        mPresenter.loadVideo(displayedDevices.get(0).cmrUuid, qualityMode);
      } else {
        showNoCameraHint(getString(R.string.wrNoAuthCameraHint));
      }
    } else {
      // 状态码1001时重新登录
      if (AppPreferences.getInterfaceStatus(wrDeviceResult.resMsg) == 1001) {
        // For a non-zero resCode the status is decoded from resMsg: status 1001 leads to reLogin,
        // any other shows the decoded message and the hint layer with its current text.
        reLogin();
      } else {
        showToast(AppPreferences.getInterfaceMessage(wrDeviceResult.resMsg));
        showNoCameraHint("");
      }
    }
  }

  /**
   * 摄像机展示失败提示
   *
   */
  @Override public final void showDeviceRequestFailed() {
    showNoCameraHint("");
    showToast(getString(R.string.requestFail));
  }

  /**
   * 展示实时视频
   *
   */
  @Override public final void showVideo(WrRealTimeVideoResult wrRealTimeVideoResult) {
    // On success this hides the hint layer, swaps the stream task if needed, restarts the
    // heartbeat and starts the player; a null data body or an error code ends on the hint layer,
    // or on reLogin for status 1001.
    if (wrRealTimeVideoResult.resCode == 0) {
      if (wrRealTimeVideoResult.data != null) {
        llNoCameraData.setVisibility(View.GONE);
        ijkPlayer.setVisibility(View.VISIBLE);
        // 播放
        if (currentVideo != null && currentVideo.taskId != wrRealTimeVideoResult.data.taskId) {
          // A different taskId means a new task was opened, so the previous one is closed; an
          // equal taskId keeps the task and only restarts the heartbeat and the player.
          closeStream(currentVideo.taskId);
        }
        currentVideo = wrRealTimeVideoResult.data;
        // 发送心跳
        if (currentVideo != null) {
          int taskId = currentVideo.taskId;
          int heartbeat = currentVideo.heartbeat;
          Logger.t("当前任务id").d(taskId);
          // 取消心跳订阅
          if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            // Any earlier heartbeat is cancelled so only one timer runs.
            heartbeatSubscription.unsubscribe();
          }
          // interval waits heartbeat seconds before its first tick and then repeats at that
          // period; with heartbeat 30, requests go out at 30 s, 60 s, 90 s and so on until
          // unsubscribed, and the captured local taskId keeps them on this task.
          heartbeatSubscription = Observable.interval(heartbeat, TimeUnit.SECONDS)
              .compose(RxSchedulers.applySchedulers()).subscribe((Long time) -> startHeartbeat(taskId, time),
                  (Throwable throwable) -> logError(throwable));
          // 开始播放
          ijkPlayer.setVideoSource(currentVideo.rtmpUrl, currentVideo.rtmpUrl)
              .setMediaQuality(playMode)
              .start();
        }
      } else {
        showNoCameraHint("");
      }
    } else {
      // 状态码1001时重新登录
      if (AppPreferences.getInterfaceStatus(wrRealTimeVideoResult.resMsg) == 1001) {
        reLogin();
      } else {
        showToast(AppPreferences.getInterfaceMessage(wrRealTimeVideoResult.resMsg));
        showNoCameraHint("");
      }
    }
  }

  /**
   * 视频展示失败
   *
   */
  @Override public final void showVideoRequestFailed() {
    showNoCameraHint("");
    showToast(getString(R.string.requestFail));
  }

  /**
   * 展示进度条
   *
   * @param ltText 文本
   */
  @Override public final void showLoading(String ltText) {
    showPD(ltText);
  }

  /**
   * 隐藏进度条
   *
   */
  @Override public final void hideLoading() {
    dismissPD();
  }

  // 实现屏幕横竖屏切换，视频都能随之调整
  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The player gets the new configuration before the surrounding layout is changed.
    ijkPlayer.configurationChanged(newConfig);
    // Landscape hides the title bar, search bar and grid, gives the video the full screen and
    // closes the soft keyboard if shown; portrait restores all of them.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      setShowTitleBar(false, false);
      rlSearch.setVisibility(View.GONE);
      deviceGridView.setVisibility(View.GONE);
      adjustVideoLayout(newConfig.orientation);
      if (KeyboardUtils.isSoftInputVisible(this)) {
        KeyboardUtils.hideSoftInput(etSearchKeyword);
      }
    } else {
      setShowTitleBar(true, true);
      rlSearch.setVisibility(View.VISIBLE);
      deviceGridView.setVisibility(View.VISIBLE);
      adjustVideoLayout(newConfig.orientation);
    }
  }

  /**
   * 调整视频容器大小
   *
   */
  private void adjustVideoLayout(int orientation) {
    // Landscape: full width by screen height. Portrait: screen width by 220 dp converted to
    // pixels.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ScreenUtils.getScreenHeight(this);
      rlVideo.setLayoutParams(layoutParams);
    } else {
      ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
      layoutParams.width = ScreenUtils.getScreenWidth(this);
      layoutParams.height = SizeUtils.dp2px(220.0F);
      rlVideo.setLayoutParams(layoutParams);
    }
  }

  // 当页面从其他页面重新进入时，重新加载视频
  @Override protected void onRestart() {
    super.onRestart();
    // selectedDevice is null if the devices never loaded, and then nothing is requested; otherwise
    // the stream closed in onStop is requested again at the current quality.
    if (selectedDevice != null) {
      mPresenter.loadVideo(selectedDevice.cmrUuid, qualityMode);
    }
  }

  // 当页面不在前台时停止播放
  @Override protected void onStop() {
    super.onStop();
    if (ijkPlayer != null) {
      // stopPlayback closes the task and clears currentVideo, which is why onRestart has to
      // request a new video.
      stopPlayback();
    }
  }

  // 当活动销毁时
  @Override protected void onDestroy() {
    // The player is released, the open task closed and the heartbeat cancelled before the receiver
    // is unregistered and the superclass runs.
    if (ijkPlayer != null) {
      ijkPlayer.onDestroy();
    }
    // 退出时结束推流
    if (currentVideo != null) {
      closeStream(currentVideo.taskId);
    }
    // 取消心跳订阅
    if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
      heartbeatSubscription.unsubscribe();
    }
    // 取消广播
    Log.i(TAG, "unregisterHomeKeyReceiver");
    if (homeKeyReceiver != null) {
      unregisterReceiver(homeKeyReceiver);
    }
    super.onDestroy();
  }

  /**
   * 重新加载视频
   */
  @Override public void reLoad() {

  }

  /**
   * 停留时间跳转
   */
  @Override public void seekChanged(int position) {

  }

  /**
   * 改变流畅高清模式
   */
  @Override public void changeQuality(int quality) {
    // 首先进行流畅、高清调整
    if (qualityMode == 1) {
      // The toggle depends on qualityMode: smooth (1) switches to HD with playMode 2 and
      // qualityMode 0, anything else back to playMode 0 and qualityMode 1; each branch requests a
      // fresh video so the server gets the new priority, and selectedDevice must already be set.
      ijkPlayer.mTvMediaQuality.setText(LocaleUtils.isNotEnglish()? "高清":"HD");
      playMode = 2;
      qualityMode = 0;
      mPresenter.loadVideo(selectedDevice.cmrUuid, qualityMode);
    } else {
      ijkPlayer.mTvMediaQuality.setText(LocaleUtils.isNotEnglish()? "流畅":"smooth");
      ijkPlayer.mCurSelectQuality = 0;
      playMode = 0;
      qualityMode = 1;
      mPresenter.loadVideo(selectedDevice.cmrUuid, qualityMode);
    }
  }

  /**
   * 播放暂停
   */
  @Override public void togglePlayStatus() {

  }

  /**
   * rtmp视频播放回调
   */
  @Override public void videoStatusListener(int state) {
    Log.i(TAG, "status "+state);
    // Only states 3, 334 and 331 change state or trigger requests; the other cases only log.
    switch (state) {
      case 3:
        rendered = true;
        Log.i(TAG, "开始出画面");
        Log.i(TAG, "5");
        break;
      case 701:
        Log.i(TAG, "1");
        Log.i(TAG, "加载中");
        break;
      case 336:
        Log.i(TAG, "8");
        break;
      case 702:
        Log.i(TAG, "5");
        break;
      case 334:
        Log.i(TAG, "播放中");
        // After state 334 a check is posted to run 3000 ms later; if state 3 has not arrived by
        // then it marks rendered and, while reloadCount is 0, requests the same camera once more.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
          public void run() {
            if (!rendered) {
              Log.i(TAG, "未出画面重新加载");
              rendered = true;
              if (reloadCount == 0) {
                reloadCount++;
                mPresenter.loadVideo(selectedDevice.cmrUuid, qualityMode);
              }
            }}}, 3000);
        break;
      case 333:
        Log.i(TAG, "加载完成");
        break;
      case 332:
        Log.i(TAG, "加载中");
        break;
      case 331:
        Log.i(TAG, "播放错误");
        // 内部重试三次
        if (errorCount <= 2) {
          errorCount++;
          mPresenter.loadVideo(selectedDevice.cmrUuid, qualityMode);
        } else {
          errorCount = 0;
          stopPlayback();
        }
        break;
    }
  }

  /**
   * 停止播放公开方法
   *
   */
  public final void stopPlayback() {
    // Shows the hint layer and stops and resets the player, then closes the open task and clears
    // currentVideo so later callers do not close it again, and cancels the heartbeat; with no open
    // task only the view and player are reset.
    showNoCameraHint("");
    ijkPlayer.mIvAspectRatio.setVisibility(View.GONE);
    ijkPlayer.stop();
    ijkPlayer.reset();
    // 结束推流
    if (currentVideo != null) {
      closeStream(currentVideo.taskId);
      currentVideo = null;
    }
    // 取消心跳订阅
    if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
      heartbeatSubscription.unsubscribe();
    }
  }

  // 监听用户操作，当用户退出本页面时释放视频流
  final class HomeKeyReceiver extends BroadcastReceiver {

    /**
     * A CLOSE_SYSTEM_DIALOGS broadcast with reason "homekey", or ACTION_SCREEN_OFF, stops
     * playback; the other reasons are only logged.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      Log.i(TAG, "onReceive: action: " + action);
      if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
        // android.intent.action.CLOSE_SYSTEM_DIALOGS
        String reason = intent.getStringExtra("reason");
        Log.i(TAG, "reason: " + reason);

        if ("homekey".equals(reason)) {
          // 短按Home键
          Log.i(TAG, "homekey");
          stopPlayback();
        } else if ("recentapps".equals(reason)) {
          // 长按Home键或者activity切换键
          Log.i(TAG, "long press home key or activity switch");
        } else if ("lock".equals(reason)) {
          // 锁屏
          Log.i(TAG, "lock");
        } else if ("assist".equals(reason)) {
          Log.i(TAG, "assist");
        }
      } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
        // 锁屏
        Log.i(TAG, "lock");
        stopPlayback();
      }
    }
  }
}
