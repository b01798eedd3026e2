/*
 * Runs a live remote store inspection: it loads the shop's cameras, its area checklist and its
 * area-camera relations through the presenter, plays the first camera's stream, and hosts the
 * checklist fragment whose answers are submitted at the end. Picking a camera or an area leads
 * through switchCamera, requestRealtimeUrl and onRealtimeUrlResult to playStream. playStream
 * starts the player and a 20-second interval that both posts the server heartbeat for taskId and
 * drives the idle timeout. cameraBean, taskId and heartbeatSubscription are shared by these
 * methods. When a taskId is set, showLoadFail, the idle timeout, onStop in the background and
 * onDestroy each close the server task through closeRealtimeHeartbeat. Checklist answers arrive
 * through onAppraiseSubmit and are turned into the submit payload in onSubmitConfirmed.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import rx.Observable;
import rx.Subscription;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.logger.Logger;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.PopupUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenshotUtils;
import com.garbezo.sixarmscloud_app.entity.common.CameraBean;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeHeartCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealtimeUrlResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.AppraiseFragment;
import com.garbezo.sixarmscloud_app.ui.inspection.cloud.CloudFragment;
import com.dl7.player.media.IjkPlayerView;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 实时巡店检查
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/inspection/RealTimeInspectActivity")
public class RealTimeInspectActivity extends BaseActivity<RealTimeInspectPresenter, RealTimeInspectModel>
        implements BaseFragment.FragmentInteraction, IRealTimeInspectConstract.IRealTimeInspectView,
        IjkPlayerView.OnPlayerListener {
    private static final String TAG = RealTimeInspectActivity.class.getName();

    @BindView(R2.id.tv_load_fail_hint)
    TextView tvLoadFailHint;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.fl_cloud_controller)
    FrameLayout flCloudController;
    private CloudFragment cloudFragment;

    @BindView(R.id.ipv)
    IjkPlayerView mPlayerView;

    @BindView(R.id.img_photograph)
    ImageView imgPhotoGraph;
    @BindView(R.id.img_videotape)
    ImageView imgVideoTape;
    @BindView(R.id.img_cloud)
    ImageView imgCloud;
    @BindView(R2.id.tv_video_take)
    TextView tvVideoTake; // 开始录制
    @BindView(R2.id.tv_photo_graph)
    TextView tvPhotoGraph; // 拍摄快照
    @BindView(R2.id.tv_cloud)
    TextView tvCloud; // 云台控制

    @BindView(R.id.fl_realTime_container)
    FrameLayout flRealTimeContainer;
    private AppraiseFragment appraiseFragment;
    /**
     * These three values are filled by onAppraiseSubmit from the checklist fragment and stay null
     * until it reports; the submit path reads them.
     */
    private Map<String, AppraiseSubmitCommandNew.ItemListBean> itemAppraiseMap;
    private Map<String, CommentBean> commentMap;
    private List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapList;

    private String rtmpUrl;
    private String shopTitle; // 截图保存路径
    private String cameraName;
    private String cameraNo;
    /**
     * Empty until a stream URL is accepted, then the IP of the playing camera; it goes into the
     * screenshot dialog and the checklist fragment's arguments.
     */
    private String cameraIp = ""; // 当前摄像头IP
    private String cmrUuid;
    private String cmrGuid;
    /**
     * Server task id of the current stream, kept as text; empty until the first URL arrives, and
     * checked before each close request.
     */
    private String taskId;
    public boolean isNotRecording = true; // true：录制按钮， false:停止按钮
    public boolean isLive = false;
    private String recordStartTimeText = ""; // 录制开始时间
    private String recordEndTimeText = ""; // 录制结束时间
    /**
     * Start of the last recording in milliseconds; it stays 0 until startRecording first runs, and
     * the camera picker tests it for nonzero.
     */
    long recordStartTime;
    private boolean isHdQuality;
    /**
     * True while the checklist is showing, false while the cloud controller replaces it.
     */
    private boolean isControlMode = true;

    @BindView(R2.id.ll_no_camera_data)
    LinearLayout llNoCameraData; //加载失败显示
    @BindView(R2.id.ll_player_video)
    LinearLayout playerVideo; // 录制视频
    @BindView(R2.id.ll_cloud_controller)
    LinearLayout cloudController; // 云台控制
    @BindView(R2.id.ll_take_picture)
    LinearLayout takePicture; // 拍摄快照
    @BindView(R2.id.mRoot)
    LinearLayout mRoot;

    /**
     * Set by onStop when the player was released in the background; onStart then clears it and
     * requests a new stream.
     */
    private boolean isPausedByStop;
    private Subscription urlSubscription;
    /**
     * The 20-second interval created in playStream; its ticks post heartbeats and count idle time.
     */
    private Subscription heartbeatSubscription;
    /**
     * One-second countdown that starts when the idle prompt opens.
     */
    private Subscription countdownSubscription;
    AlertDialog areaFilterDialog;
    AlertDialog countdownDialog;
    AlertDialog cameraFilterDialog;
    @Autowired(name = "ShopData")
    public StoreResult.DataBean.ListBean shopData;
    @Autowired(name = "shopCheckData")
    CheckListResult.DataBean shopCheckData;
    /**
     * Null when the chosen area has no camera; requestRealtimeUrl then returns without a request.
     */
    CameraBean cameraBean; // 摄像头相关信息

    /**
     * Seconds counted by onPlayerTick in steps of 20; reset by any touch release, by confirming
     * the idle dialog and by the timeout.
     */
    private int playSeconds = 0;
    /**
     * Shown on the confirm button of the idle dialog; the timeout fires once it drops below 0.
     */
    private int countdownSeconds = 60; // 倒计时60秒
    private boolean isIdleWarning = false;
    /**
     * Areas shown in the area popup; once loaded, index 0 is the all-area entry with id "0".
     */
    List<AreaAppraiseListResult.DataBean.AreaListBean> areaList = new ArrayList<AreaAppraiseListResult.DataBean.AreaListBean>();
    private AreaAppraiseListResult.DataBean areaAppraiseData; // 区域检查项数据
    private List<AreaCameraRelListResult.DataBean.ListBean> areaCameraList = new ArrayList<>(); // 区域摄像头数据
    /**
     * Three lists narrow each other: allCameras holds every camera of the shop, filteredCameras
     * those of the chosen area, and searchedCameras those whose name contains the popup's search
     * text.
     */
    private ArrayList<CameraResult.DataBean> allCameras = new ArrayList<CameraResult.DataBean>(); // 原始摄像头列表
    ArrayList<CameraResult.DataBean> filteredCameras = null; // 过滤后选择摄像头列表
    List<CameraBean> searchedCameras = new ArrayList<>(); // 过滤后的摄像头列表，赋值给PopupWindows显示
    /**
     * Set by status 3 or by the 1.5-second check after status 334; while it is false, that check
     * may reload once.
     */
    boolean isReloadScheduled = false; // 出现错误导致正在加载ijk界面，持续无画面重新加载
    int reloadCount = 0; // 重新加载次数
    /**
     * Counts playback errors for the two retries in videoStatusListener.
     */
    private int errorRetryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspect_realtime;
    }

    @Override
    public void initView() {
        // Wires the two title-bar popups, creates both fragments, starts the three presenter loads
        // and sets up the player. The loads come back later through showCameras,
        // showAreaAppraiseList and showAreaCameraRelList, so until then the popups find empty
        // lists.
        setShowTitleBar(true, true);
        getTitleBarTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Rebuilds searchedCameras from the current area's cameras with an empty filter,
                // which every name contains, so the popup opens with the whole area list. Before
                // showCameras has run, filteredCameras is null, the list stays empty and nothing
                // opens.
                filterCamerasByName("");
                if (null != searchedCameras && searchedCameras.size() > 0) {
                    // The camera popup is built once and reused; later taps only refresh its list
                    // from searchedCameras and show it again.
                    if (null == cameraFilterDialog) {
                        cameraFilterDialog = PopupUtils.showCameraPopup(RealTimeInspectActivity.this, searchedCameras, searchedCameras.size(), new PopupUtils.OnCameraSelectListener() {
                            @Override
                            public void onCameraSelected(CameraBean bean) {
                                // A new camera gets a fresh no-picture reload allowance, because
                                // the delayed check in videoStatusListener reloads only while
                                // reloadCount is 0.
                                isReloadScheduled = false;
                                reloadCount = 0;
                                setTitleBarText(true, bean.mCmrName, 1, R.drawable.ic_vetor_down, 3, 13);
                                // stopRecording(false) only shows its toast and leaves
                                // isNotRecording false. When the new URL arrives,
                                // onRealtimeUrlResult therefore calls startRecording again and the
                                // recording clock restarts for the new camera.
                                if (recordStartTime != 0) {
                                    stopRecording(false);
                                }
                                switchCamera(bean);
                            }

                            @Override
                            public void onSearchTextChanged(String search) {
                                // 根据输入过滤摄像头
                                filterCamerasByName(search);
                                // 更新摄像头过滤展示列表
                                PopupUtils.refreshCameraList(searchedCameras);
                            }
                        });
                    } else {
                        // 更新摄像头过滤展示列表
                        PopupUtils.refreshCameraList(searchedCameras);
                        cameraFilterDialog.show();
                    }
                }
            }
        });

        // The right title text starts as the all-area label, which matches the entry with id "0"
        // that showAreaAppraiseList puts at the head of areaList.
        setTitleBarRightText(true, getString(R.string.allArea), -1, 0, 0, 13); // 设置标题栏部分 参数见BaseActivity

        getTitleBarRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // areaList gains entries in showAreaAppraiseList, which sets areaAppraiseData in
                // the same step, so filterAppraiseByArea below never meets an unset
                // areaAppraiseData from this popup.
                if (null != areaList && areaList.size() > 0) {
                    areaFilterDialog = PopupUtils.showAreaPopup(RealTimeInspectActivity.this, areaList, new PopupUtils.OnAreaSelectListener() {
                        @Override
                        public void onClick(AreaAppraiseListResult.DataBean.AreaListBean bean) {
                            // While recording (isNotRecording false), an area change is refused
                            // with a toast and nothing is filtered.
                            if(!isNotRecording){
                                showToast(getString(R.string.recordingNoSwitchArea));
                                return;
                            }
                            // The checklist is filtered first; filterCamerasByArea then rebuilds
                            // filteredCameras, which the branch below reads.
                            filterAppraiseByArea(bean);
                            filterCamerasByArea(bean);
                            setTitleBarRightText(true, bean.Name, -1, 0, 0, 13);

                            // If the area has cameras, the first one is put in the title and
                            // played. The player and the no-data layout are switched back first
                            // because showLoadFail may have hidden the player.
                            if (null != filteredCameras && filteredCameras.size() > 0) {
                                setTitleBarText(true, filteredCameras.get(0).mCmrName, 1, R.drawable.ic_vetor_down, 3, 13);
                                mPlayerView.setVisibility(View.VISIBLE);
                                llNoCameraData.setVisibility(View.GONE);
                                switchCamera(new CameraBean(filteredCameras.get(0).mCmrUUID, filteredCameras.get(0).mShopUUID, filteredCameras.get(0).mCmrNo, filteredCameras.get(0).mCmrIP, filteredCameras.get(0).mCmrName));
                            } else {
                                // If the area has no camera, cameraBean is cleared, so
                                // requestRealtimeUrl returns early and onStart skips the restart;
                                // the failure hint is shown only while the player is still
                                // visible.
                                cameraBean = null;
                                setTitleBarText(false, "", 1, R.drawable.ic_vetor_down, 3, 13);
                                if (mPlayerView.getVisibility() == View.VISIBLE) {
                                    showLoadFail(getString(R.string.noAreaCameraHint));
                                }
                            }
                        }
                    });
                }
            }
        });

        // Both fragments are created once here and reused by showAppraiseFragment and by the cloud
        // toggle in onClick.
        appraiseFragment = new AppraiseFragment();
        cloudFragment = new CloudFragment();
        // The two extras are read straight from the intent into the @Autowired fields. shopData
        // must be present, since its id and UUID are dereferenced just below.
        shopData = getIntent().getParcelableExtra("ShopData");
        shopCheckData = (CheckListResult.DataBean) getIntent().getSerializableExtra("shopCheckData");
        // shopTitle holds the album save path built by AlbumHelper; it is given to the player as
        // its save path and to the screenshot dialog.
        shopTitle = AlbumHelper.buildSavePath(this, shopData.mShopID, "远程巡店"); // 远程巡店
        // The three loads run independently. showCameras plays the first camera at once, while
        // area data matters only when the area popup opens. Without a check list the area load is
        // skipped, areaList stays empty, and the area popup never opens.
        mPresenter.loadCameras(shopData.mShopUUID); // 获取摄像头列表
        // 请求区域检查项接口 参数：检查表listID
        if (shopCheckData != null) {
            mPresenter.loadAreaAppraiseList(shopCheckData.mListID);
        }
        // 请求区域与摄像头的关系数据 shopUuid
        mPresenter.loadAreaCameraRelList(shopData.mShopUUID);

        // This is a local variable, so the isLive field read by the submit check in onClick keeps
        // its own value.
        boolean isLive = true; // 是否是直播
        int playerType = 1;
        mPlayerView.init(this)
                .enableOrientation()
                .setSavePath(shopTitle)
                .setPlayMode("realTime", isLive, playerType);

        // The checklist is shown at start; cameraIp is still empty here because it is only set
        // when a stream URL is accepted.
        showAppraiseFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d((Object) "AlmightyInspectActivity onStart");
        // On a normal start nothing is restarted. After onStop released the player in the
        // background, the flag is cleared and, if a camera is selected, a fresh URL and taskId are
        // requested for it.
        if(null != mPlayerView && !isPausedByStop){
            Logger.d((Object) "Player start");
        }else {
            isPausedByStop = false;
            if(null == cameraBean){
                return;
            }
            requestRealtimeUrl();
            Logger.d((Object) "Player ReStart");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d((Object) "AlmightyInspectActivity onStop");
        // The player is released only when AppUtils.isAppForeground() is false. In that case the server heartbeat is
        // closed as well, so the stream is not kept open in the background.
        if(null != mPlayerView && !AppUtils.isAppForeground()){
            mPlayerView.onPause();
            mPlayerView.stop();
            // isPausedByStop tells onStart to request a new stream URL rather than treat the
            // player as still running.
            isPausedByStop = true;
            if(!TextUtils.isEmpty(taskId)){
                closeRealtimeHeartbeat();
            }
            Logger.d((Object) "Player stop");
        }
    }

    @Override
    protected void onDestroy() {
        // The pending URL request and the heartbeat interval are cancelled before the player is
        // destroyed. The close request for taskId is sent last, and its outcome is only logged.
        if (null != urlSubscription && !urlSubscription.isUnsubscribed()) {
            urlSubscription.unsubscribe();
        }
        if(null != heartbeatSubscription && !heartbeatSubscription.isUnsubscribed()){
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }
        mPlayerView.onDestroy();
        if(!TextUtils.isEmpty(taskId)){
            closeRealtimeHeartbeat();
        }
        super.onDestroy();
    }

    private void requestRealtimeUrl() {
        // Does nothing without a selected camera. Otherwise it asks for the current camera's
        // stream with the same "1" flag that changeQuality sends for smooth quality. The loading
        // dialog opened on subscribe is dismissed by both onRealtimeUrlResult and
        // onRealtimeUrlError.
        if(ObjectUtils.isEmpty(cameraBean)){
            return;
        }
        // Only the latest request is kept in urlSubscription; onDestroy and resetPlaybackState
        // cancel it.
        urlSubscription = Api.getInstance().mService.shopRealtimeUrl(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                cameraBean.mCmrUUID,
                AppPreferences.getLoginResult().mLoginResultData.mUserID,
                AppPreferences.getLoginResult().mLoginResultData.mAccessToken,
                AppPreferences.getLoginResult().mConfig.mUploadMethod,
                "1"
        )
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(()->{
                    showLoadingDialog();
                })
                .subscribe(result->{
                    onRealtimeUrlResult(result);
                }, error->{
                    // 数据请求失败,提示用户,加入重连点击事件
                    onRealtimeUrlError(error);
                });
    }

    private void showLoadingDialog() {
        showPD(App.getContext().getString(R.string.loading));
    }

    private void onRealtimeUrlResult(ShopRealtimeUrlResult result) {
        dismissPD();
        // Status 1000 is the success path and 1001 sends the user to reLogin; any other status
        // shows the server message and the no-video hint.
        if(AppPreferences.getInterfaceStatus(result.mMessage) == 1000){
            // 如果字符串中不是有四个/ 就认为这个返回的是错误字符串。
            String[] str = result.mData.mRtmpUrl.split("/");

            if(null != str && str.length == 5){
            }else{
                showToast(App.getInstance().getString(R.string.cameraOffline));
                showLoadFail(getString(R.string.loadFail));
                return;
            }
            // The camera's IP, number and UUID are copied only once its URL is accepted, so
            // cameraIp names the camera that is actually playing.
            cameraIp = cameraBean.mCmrIP;
            cameraNo = cameraBean.mCmrNo;
            cmrUuid =cameraBean.mCmrUUID;
            // Posts a four-string array on the default EventBus: shop UUID, camera IP, camera
            // number and the current time as yyyy/MM/dd HH:mm:ss.
            EventBus.getDefault().post(new String[]{shopData.mShopUUID, cameraIp, cameraNo,new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.CHINA).format(new Date())});
            // If a recording was running when the camera changed, it restarts here with a new
            // start time for this stream.
            if(!isNotRecording){
                startRecording();
            }
            Logger.t("流畅").d((Object) result.mData.mRtmpUrl);
            if(null != mPlayerView){
                llNoCameraData.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.VISIBLE);
                // Every new URL plays at smooth quality, so the quality label, the player's
                // selected index and isHdQuality are reset together; the next changeQuality call
                // then flips to HD.
                mPlayerView.mTvMediaQuality.setText(isChineseLocale()?"流畅":"smooth");
                mPlayerView.mCurSelectQuality = 0;
                isHdQuality = false;
                playStream(cameraBean,result, 0);

            }
        }else{
            if(AppPreferences.getInterfaceStatus(result.mMessage) == 1001){
                reLogin();
                return;
            }
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
            showLoadFail(getString(R.string.inNoVideoHint));
        }
    }

    /**
     * 请求错误
     */
    private void onRealtimeUrlError(Throwable error) {
        // On a failed request the player's controls are hidden and its reload view and text are
        // shown; no automatic retry is made here.
        if (null != mPlayerView) {
            mPlayerView.hideControls();
            mPlayerView.getReloadView().setVisibility(View.VISIBLE);
            mPlayerView.getTvReload().setVisibility(View.VISIBLE);
        }
        dismissPD();
        showToast(App.getInstance().getString(R.string.requestFail));
    }

    /**
     * Runs on each tick of the 20-second interval started in playStream, so playSeconds counts
     * roughly the seconds since the last touch or reset. It drives the idle prompt and, while
     * playing in the foreground, posts the heartbeat for taskId.
     */
    private void onPlayerTick(Long tick) {
        playSeconds += 20;
        Log.i(TAG,"打印playerTime计时:"+playSeconds);
        // The threshold is 900 seconds: the 45th tick gives 900, which is not greater, and the
        // 46th gives 920, which opens the prompt. playSeconds is reset at once, so the next prompt
        // needs another 46 ticks.
        if(playSeconds>(15*60)){
            // 大于15分钟弹窗 提示dialog 倒计次数
            Log.i(TAG,"大于15分钟弹窗");
            playSeconds = 0;
            isIdleWarning = true;
            // Confirming cancels the countdown and resets all three idle counters; if nobody
            // confirms, onCountdownTick dismisses the dialog and ends playback.
            countdownDialog = DialogUtils.showConfirmDialog(RealTimeInspectActivity.this, getString(R.string.tiShi), getString(R.string.scIsContinueWatch), getString(R.string.popConfirm), () -> {
                // 确定按钮点击后取消倒计时
                if(null != countdownSubscription && !countdownSubscription.isUnsubscribed()){
                    countdownSubscription.unsubscribe();
                }
                playSeconds = 0;
                isIdleWarning = false;
                countdownSeconds = 60;
            });
        }
        // isIdleWarning was set just above, so the one-second countdown starts in the same tick
        // that opens the dialog; any older countdown is cancelled first so only one runs.
        if(isIdleWarning){
            isIdleWarning = false;
            // 开始倒计时
            if(null != countdownSubscription && !countdownSubscription.isUnsubscribed()){
                countdownSubscription.unsubscribe();
            }
            countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(tick2->{
                        onCountdownTick(tick2);
                    });
        }
        if(null != mPlayerView && mPlayerView.isPlaying()){
            // The heartbeat is posted only while the player reports playing and the app is in the
            // foreground. Failures are only logged.
            if(AppUtils.isAppForeground()){
                Api.getInstance().mService.postPlayShopRealTimeHeart(
                    AppPreferences.getLoginResult().mLoginResultData.mVToken,
                    new ShopRealTimeHeartCommand(taskId)
            )
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(result->{
                        onHeartbeatResult(result);
                    }, error->{
                        onHeartbeatError(error);
                    });
            }
        }
    }

    private void onHeartbeatResult(Common_Result result) {
        if(AppPreferences.getInterfaceStatus(result.mMessage) == 1000){
            Logger.t("post心跳return:").d((Object) (taskId + ","  + result.mMessage));
        }else{
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
            // A heartbeat answered with a status other than 1000 shows the message and cancels the
            // 20-second interval. That also stops the idle prompt, since both run on the same
            // subscription.
            if(null != heartbeatSubscription && !heartbeatSubscription.isUnsubscribed()){
                heartbeatSubscription.unsubscribe();
            }
        }
    }

    /**
     * 请求错误
     */
    private void onHeartbeatError(Throwable error) {
        Logger.t("post心跳return:").d((Object) (taskId + ","  + error.getMessage()));
    }

    private static void logThrowable(Throwable t){
        Logger.d((Object) t.getMessage());
    }

    /**
     *  结束本次视频,关闭心跳推送
     */
    private void closeRealtimeHeartbeat(){
        // 取消之前发的心跳
        if(null != heartbeatSubscription && !heartbeatSubscription.isUnsubscribed()){
            // Cancels the local 20-second interval, then tells the server to close the task named
            // by taskId. The close call is not kept in a field or cancelled, and its result and
            // error are only logged.
            heartbeatSubscription.unsubscribe();
        }
        // 通知服务端关闭直播流
        Api.getInstance().mService.postCloseShopRealTimeHeart(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new ShopRealTimeHeartCommand(taskId)
                )
                .compose(RxSchedulers.ioToMain())
                .subscribe(result->{
                    onCloseHeartbeatResult(result);
                }, error->{
                    onCloseHeartbeatError(error);
                });

    }

    private void onCloseHeartbeatResult(Common_Result result) {
        Logger.d((Object) (taskId + ","  + result.mMessage));
    }

    /**
     * 关流失败
     */
    private static void onCloseHeartbeatError(Throwable error) {
        Logger.d((Object) ("关闭流失败" + error.getMessage()));
    }


    /**
     * 倒计时进度更新
     * @param tick
     */
    private void onCountdownTick(Long tick){
        // Runs once a second after the idle prompt opens, and the confirm button shows the
        // remaining count. Starting from 60 it reads 59 after the first tick; the timeout happens
        // on the tick that takes it to -1, about 61 seconds after the prompt.
        countdownSeconds -- ;
        DialogUtils.setConfirmText(getString(R.string.popConfirm) + "(" + countdownSeconds +")");
        if(countdownSeconds<0){
            if(null != countdownDialog){
                countdownDialog.dismiss();
            }
            countdownSubscription.unsubscribe();
            playSeconds = 0;
            isIdleWarning = false;
            countdownSeconds = 60;
            // On timeout the URL request, the heartbeat interval and the server task are ended
            // through resetPlaybackState; the player itself is not stopped here.
            resetPlaybackState();
        }
    }

    public final void showLoadFail(String loadFailHint){
        // 满足条件加载失败
        tvLoadFailHint.setText(loadFailHint);
        // Stops local playback and ends the server task, then hides the player's controls and the
        // player, so the no-camera layout with the given hint takes its place. onRealtimeUrlResult
        // makes the player visible again when a later URL is accepted.
        mPlayerView.stop();
        resetPlaybackState();

        // 隐藏播放器控件
        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        mPlayerView.mFlReload.setVisibility(View.GONE);
        mPlayerView.mTvReload.setVisibility(View.GONE);

        // 关闭拉流页面
        mPlayerView.setVisibility(View.GONE);
        mPlayerView.setmIsNeverPlay(true);
        llNoCameraData.setVisibility(View.VISIBLE);
    }

    private void resetPlaybackState(){
        // Shared teardown for showLoadFail and the idle timeout: it cancels the pending URL
        // request and the heartbeat interval and, when a taskId exists, closes that task on the
        // server. Because heartbeatSubscription is nulled first, closeRealtimeHeartbeat skips its
        // own unsubscribe.
        if(null != urlSubscription && !urlSubscription.isUnsubscribed()){
            urlSubscription.unsubscribe();
        }
        if(null != heartbeatSubscription && !heartbeatSubscription.isUnsubscribed()){
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }

        if(!TextUtils.isEmpty(taskId)){
            closeRealtimeHeartbeat();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift anywhere in the window counts as activity and restarts the idle count
        // and the countdown value; the event is then dispatched as usual.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            Log.i(TAG,"触摸事件被触发");
            playSeconds = 0;
            isIdleWarning = false;
            countdownSeconds = 60;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 切换摄像头
     * @param cameraBean 摄像头信息
     */
    private void switchCamera(CameraBean cameraBean){
        // Returns unless ObjectUtils.isNotEmpty accepts the bean. Note that requestRealtimeUrl checks
        // ObjectUtils.isEmpty instead.
        if(!ObjectUtils.isNotEmpty(cameraBean)){
            return;
        }
        // The bean becomes the current camera before the request, since requestRealtimeUrl and
        // onRealtimeUrlResult read cameraBean; the cloud fragment is pointed at the same UUID.
        this.cameraBean =  cameraBean;
        cloudFragment.setCameraId(this.cameraBean.mCmrUUID);
        requestRealtimeUrl();
    }

    /**
     * 播放视频流 初始化mPlayerView,并播放视频,同时开启20秒一次的心跳
     * @param result
     * @param position 播放的position
     */
    private void playStream(CameraBean bean, ShopRealtimeUrlResult result, int position) {
        // 停止上一次的心跳
        if(!TextUtils.isEmpty(taskId)){
            // The previous task is closed while taskId still holds its id; after the assignment
            // below the old id is gone, so this must come first.
            closeRealtimeHeartbeat();
        }
        rtmpUrl = result.mData.mRtmpUrl;
        Logger.d((Object) rtmpUrl);
        cameraName = bean.mCmrName;
        // position selects the player's quality entry; the callers here pass 0 for smooth and 2
        // for HD.
        mPlayerView.setVideoSource(rtmpUrl, rtmpUrl).setMediaQuality(position).setTitle(cameraName).start();
        cmrGuid = result.mData.mCmrGuid;
        // taskId comes from the server with each URL, and the heartbeat posts and the close
        // request all name it.
        taskId = String.valueOf(result.mData.mTaskId);
        Logger.t("当前任务id").d((Object) taskId);
        // 取消之前发的心跳
        if(null != heartbeatSubscription && !heartbeatSubscription.isUnsubscribed()){
            heartbeatSubscription.unsubscribe();
        }

        // There is one 20-second interval per stream, since the previous one is cancelled just
        // above. Each tick goes to onPlayerTick, and the first tick arrives 20 seconds after the
        // start.
        heartbeatSubscription = Observable.interval(20L, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(tick->{
                    onPlayerTick(tick);
                }, error ->{
                    logThrowable(error);
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The player handles the change first; in landscape the checklist container is hidden, and
        // any open camera or area popup is dismissed.
        mPlayerView.configurationChanged(newConfig);

        // 横屏时隐藏检查项
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            flRealTimeContainer.setVisibility(View.GONE);
        } else {
            flRealTimeContainer.setVisibility(View.VISIBLE);
        }
        if(null != cameraFilterDialog && cameraFilterDialog.isShowing()){
            cameraFilterDialog.dismiss();
        }
        if(null != areaFilterDialog && areaFilterDialog.isShowing()){
            areaFilterDialog.dismiss();
        }
    }


    private static String addSeconds(String date,int increment){
        // Shifts a yyyy/MM/dd HH:mm:ss text by increment seconds through Calendar, which carries
        // into minutes, hours and days; for example, a time part of 12:00:05 with -10 becomes
        // 11:59:55. An unparsable input, such as the empty text left when no recording was
        // started, returns an empty string.
        String result = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Calendar nowTime = Calendar.getInstance();
            nowTime.setTime(simpleDateFormat.parse(date));
            nowTime.add(Calendar.SECOND, increment);
            result = simpleDateFormat.format(nowTime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 根据摄像头名称模糊查询摄像头
     */
    public final void filterCamerasByName(String input){
        // Searches only within filteredCameras, the current area's cameras, by case-sensitive
        // substring of the name, so "" matches every camera. The result holds new CameraBean
        // copies of the matches, in list order.
        searchedCameras.clear();
        if (filteredCameras == null) {
            return;
        }
        for(int i = 0;i<filteredCameras.size();i++){
            if(filteredCameras.get(i).mCmrName.contains(input)){
                searchedCameras.add(new CameraBean(filteredCameras.get(i).mCmrUUID, filteredCameras.get(i).mShopUUID,filteredCameras.get(i).mCmrNo, filteredCameras.get(i).mCmrIP, filteredCameras.get(i).mCmrName));
            }
        }
    }


    /**
     * 根据区域过滤摄像头数据
     * @param bean
     */
    public final void filterCamerasByArea(AreaAppraiseListResult.DataBean.AreaListBean bean){
        List<AreaCameraRelListResult.DataBean.ListBean> filteredAreaCameras = new ArrayList<>(); // 所选区域的摄像头列表

        // Before showCameras has succeeded, filteredCameras is null and nothing is filtered.
        // Otherwise the list is cleared and refilled; allCameras is a separate list, so clearing
        // here keeps the shop's cameras.
        if (filteredCameras == null) {
            return;
        }
        filteredCameras.clear();

        // 如果是全区域，显示该店铺所有摄像头
        if(bean.Id.equals("0")){
            // Id "0" is the all-area entry added in showAreaAppraiseList, and it restores every
            // camera of the shop.
            filteredCameras.addAll(allCameras);
            return;
        }

        if (null != areaCameraList && areaCameraList.size() > 0) {
            // 筛选当前区域的摄像头
            for (AreaCameraRelListResult.DataBean.ListBean item : areaCameraList) {
                // Relation rows are matched to the area by id; an area with no rows leaves
                // filteredCameras empty.
                if (item.AreaId.equals(bean.Id)) {
                    filteredAreaCameras.add(item);
                }
            }
        }

        // 根据摄像头过滤摄像头映射 从相同的店铺摄像头列表中找到该区域的摄像头数据
        if (filteredAreaCameras.size() > 0 && allCameras != null && allCameras.size() > 0) {
            for (int j = 0; j < filteredAreaCameras.size(); j++) {
                for (int k = 0; k < allCameras.size(); k++) {
                    // A relation row and a shop camera count as the same device when shop UUID, IP
                    // and DGSerialNum all match. Matches are appended in relation-row order, so
                    // the first matching row decides which camera the area popup plays.
                    if (filteredAreaCameras.get(j).ShopUUID.equals(allCameras.get(k).mShopUUID)
                            && filteredAreaCameras.get(j).CmrIP.equals(allCameras.get(k).mCmrIP)
                            && filteredAreaCameras.get(j).DGSerialNum.equals(allCameras.get(k).DGSerialNum)) {
                        filteredCameras.add(allCameras.get(k));
                    }
                }
            }
        }
    }

    /**
     * 根据区域分类检查项
     * @param selectedArea
     */
    public final void filterAppraiseByArea(AreaAppraiseListResult.DataBean.AreaListBean selectedArea){
        // Collects the checklist ids (ArsIds) of every relation row for the area and hands them to
        // the fragment; for the all-area id "0", an empty list is passed.
        List<String> filteredArsIds = new ArrayList<String>();
        // 全区域直接刷新检查项，不用传参
        if(selectedArea.Id.equals("0")){
            appraiseFragment.setSelectedIds(filteredArsIds);
            return;
        } // 如果是其他区域，获取过滤后的检查项并重新刷新数据
        // areaAppraiseData is set here when the call comes from the area popup, because areaList
        // only fills in the same step that sets it.
        if (areaAppraiseData.RelList != null && areaAppraiseData.RelList.size() > 0) {
            // 筛选当前区域的检查项
            for (AreaAppraiseListResult.DataBean.RelListBean item : areaAppraiseData.RelList) {
                if (item.AreaId.equals(selectedArea.Id)) {
                    filteredArsIds.addAll(item.ArsIds);
                }
            }
        }
        // 根据选择的区域分类筛选检查项
        appraiseFragment.setSelectedIds(filteredArsIds);
    }

    /**
     * 录制、云台控制、快照及提交按钮点击
     */
    @OnClick({R2.id.ll_player_video,R2.id.ll_cloud_controller, R2.id.ll_take_picture, R2.id.btnSubmit})
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // The time window for each recorded file is computed before the checks below: 10
            // seconds before the recording start, and 10 seconds after the moment Submit is
            // pressed. If no recording was started, recordStartTimeText is empty and the window
            // start becomes an empty string.
            recordEndTimeText = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.CHINA).format(new Date());
            if (fileMapList != null && fileMapList.size()>0) {
                for (int i = 0;i<fileMapList.size();i++){
                    fileMapList.get(i).mStartTime = addSeconds(recordStartTimeText,-10);
                    fileMapList.get(i).mEndTime = addSeconds(recordEndTimeText,10);
                }
            }
            // Submission is refused unless isLive is true and no recording is running, and each
            // case shows its own toast.
            if(!isLive){
                showToast(getString(R.string.recording));
                return;
            }
            if(!isNotRecording){
                showToast(getString(R.string.noSubmitAppraise));
                return;
            }
            // At least one appraised item is required, checked with moreThanOneAppraised on the
            // map reported by onAppraiseSubmit.
            if(ObjectUtils.isEmpty(itemAppraiseMap) || !moreThanOneAppraised(itemAppraiseMap)){
                // 请至少留下一次检查记录
                showToast(getString(R.string.noAppraiseItemHint));
                return;
            }
            // The confirmation text depends on the fragment's dotCount: 0 asks to submit now, and
            // any other value warns that the checklist is unfinished.
            int showToastResource = appraiseFragment.dotCount == 0 ? R.string.submitNow : R.string.unfinishedSubmitNow;
            new AlertDialog.Builder(RealTimeInspectActivity.this)
                    .setTitle(R.string.tiShi)
                    .setMessage(showToastResource)
                    .setPositiveButton(R.string.submit, (dialog, which) -> {
                        onSubmitConfirmed(dialog,which);
                    })
                    .setNegativeButton(R.string.back, null)
                    .create()
                    .show();
        } else if(view.getId() == R.id.ll_player_video){
            // Recording only toggles while the player reports playing, and the state lives in
            // isNotRecording and the start time fields, with no call to the player.
            if(!mPlayerView.isPlaying()){
                return;
            }
            if(isNotRecording){
                startRecording();
            }else{
                stopRecording(true);
            }
        } else if (view.getId() == R.id.ll_cloud_controller) {
            // isControlMode true means the checklist is showing. The tap then swaps in the cloud
            // fragment, hides the checklist and Submit, and flips the button to offer the
            // checklist. The camera UUID goes in as "crmUUID", or as an empty string when no
            // camera is selected.
            if (isControlMode) {
                tvCloud.setText(getString(R.string.checkSheet));
                imgCloud.setBackgroundResource(R.drawable.surface);
                imgCloud.getLayoutParams().width = SizeUtils.dp2px(28.0F);
                isControlMode = false;
                flCloudController.bringToFront();
                flCloudController.setVisibility(View.VISIBLE);
                flRealTimeContainer.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.fl_cloud_controller, cloudFragment);
                Bundle bundle = new Bundle();
                if(null != cameraBean && null != cameraBean.mCmrUUID){
                    bundle.putString("crmUUID", cameraBean.mCmrUUID);
                }else{
                    bundle.putString("crmUUID", "");
                }
                cloudFragment.setArguments(bundle);
                transaction2.commit();
            } else {
                // Going back to the checklist, showAppraiseFragment puts appraiseFragment back in
                // its container with fresh arguments, including the cameraIp known by now.
                tvCloud.setText(getString(R.string.cloudControl));
                imgCloud.setBackgroundResource(R.drawable.control);
                imgCloud.getLayoutParams().width = SizeUtils.dp2px(35.0F);
                isControlMode = true;
                flRealTimeContainer.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                flCloudController.setVisibility(View.GONE);
                showAppraiseFragment();

            }
        } else if (view.getId() == R.id.ll_take_picture) {

            // Screenshots need a playing stream. The watermark joins the current time, the user's
            // account and the shop id with two spaces each, and the file name and album path come
            // from AlbumHelper for the shop.
            if(null != mPlayerView && mPlayerView.isPlaying()){
                // 水印：拍照时间 + 用户账号 + 门店ID
                String mark = DateUtils.getCurrentDateTime() + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopData.mShopID;
                FileBeanStore.showScreenshotDialog(mPlayerView, this, cameraIp, shopData.mShopID, "SC_INTENT_FROM_MESSAGE", shopTitle, AlbumHelper.buildPhotoName(shopData.mShopID), mark, mPlayerView.isPlaying());
            }else{
                showToast(getString(R.string.scScreenshotFail));
            }
        }
    }

    @OnTouch({R2.id.ll_player_video, R2.id.ll_cloud_controller, R2.id.ll_take_picture})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only recolours the buttons on press and release; returning false leaves the event
        // unconsumed, so the click handlers still run.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view.getId() == R.id.ll_player_video) {
                    tvVideoTake.setTextColor(this.getResources().getColor(R.color.theme_color_primary));
                    // While recording, the pressed icon is the hover form of start_video, which
                    // matches startRecording showing start_video during a recording.
                    if (!isNotRecording) {
                        imgVideoTape.setBackgroundResource(R.drawable.start_video_hover);
                    } else if (isNotRecording){
                        imgVideoTape.setBackgroundResource(R.drawable.stop_video_hover);
                    }
                } else if (view.getId() == R.id.ll_cloud_controller) {
                    tvCloud.setTextColor(this.getResources().getColor(R.color.theme_color_primary));
                    if (isControlMode) {
                        imgCloud.setBackgroundResource(R.drawable.control_hover);
                    } else {
                        imgCloud.setBackgroundResource(R.drawable.surface_hover);
                    }
                } else if (view.getId() == R.id.ll_take_picture) {
                    tvPhotoGraph.setTextColor(this.getResources().getColor(R.color.theme_color_primary));

                }
                return false;
            case MotionEvent.ACTION_UP:
                if (view.getId() == R.id.ll_player_video) {
                    tvVideoTake.setTextColor(this.getResources().getColor(R.color.theme_black));
                    if (!isNotRecording) {
                        imgVideoTape.setBackgroundResource(R.drawable.start_video);
                    } else if (isNotRecording){
                        imgVideoTape.setBackgroundResource(R.drawable.stop_video);
                    }
                } else if (view.getId() == R.id.ll_cloud_controller) {
                    tvCloud.setTextColor(this.getResources().getColor(R.color.theme_black));
                    if (isControlMode) {
                        imgCloud.setBackgroundResource(R.drawable.control);
                    } else {
                        imgCloud.setBackgroundResource(R.drawable.surface);
                    }
                } else if (view.getId() == R.id.ll_take_picture) {
                    tvPhotoGraph.setTextColor(this.getResources().getColor(R.color.theme_black));

                }
                return false;
            default:
                return false;
        }
    }

    private void startRecording(){
        // Marks the start both as text for the submit window and in milliseconds; the camera
        // picker checks recordStartTime for a nonzero value before switching.
        recordStartTimeText = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.CHINA).format(new Date());
        recordStartTime = System.currentTimeMillis();
        this.showToast(getString(R.string.startRecord));
        tvVideoTake.setText(R.string.endRecord);
        imgVideoTape.setBackgroundResource(R.drawable.start_video);
        isNotRecording = false;
    }

    private void stopRecording(boolean showTime) {
        this.showToast(getString(R.string.stopRecordEnd));
        // With showTime false, only the toast appears and the state stays on recording; the camera
        // picker relies on this so recording resumes on the new stream.
        if(showTime){
            tvVideoTake.setText(R.string.startRecord);
            isNotRecording = true;
            imgVideoTape.setBackgroundResource(R.drawable.stop_video);
        }
    }

    private void showAppraiseFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Puts the single appraiseFragment instance in the container and resets its arguments: the
        // current camera IP, the type "REALTIME_INSP", the shop and the check list.
        transaction.replace(R.id.fl_realTime_container, appraiseFragment);
        Bundle bundle = new Bundle();
        bundle.putString("crmIP", cameraIp);
        bundle.putString("AppraiseType", "REALTIME_INSP");
        bundle.putParcelable("ShopData", shopData);
        bundle.putSerializable("shopCheckData", shopCheckData);
        appraiseFragment.setArguments(bundle);
        transaction.commit();
    }

    @Override
    public final void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> itemAppMap, Map<String, CommentBean> commentMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> filteredVideos) {
        // Called by the checklist fragment; the three values replace the earlier ones and are read
        // by the submit path.
        itemAppraiseMap = itemAppMap;
        this.commentMap = commentMap;
        fileMapList = filteredVideos;
    }

    @Override
    public final void showLoading(String message) {
        this.showPD(message);
    }

    @Override
    public final void showProgress() {
        this.showPD(getString(R.string.loading));
    }

    @Override
    public final void hideLoading() {
        this.dismissPD();
    }

    @Override
    public final void showSubmitResult(Common_Result submitResult) {
        // On success the screenshot album is cleared and the screen closes; 1001 goes to reLogin,
        // and other statuses show the server message.
        if (AppPreferences.getInterfaceStatus(submitResult.mMessage) == 1000) {
            this.showToast(getString(R.string.submitSuccess));
            ScreenshotUtils.clearScreenshotAlbum();
            this.finish();
        } else if(AppPreferences.getInterfaceStatus(submitResult.mMessage) == 1001){
            reLogin();
        }else{

            showToast(AppPreferences.getInterfaceMessage(submitResult.mMessage));
        }
    }

    @Override
    public final void showSubmitFailed() {
        this.showToast(getString(R.string.submitFail));
    }

    @Override
    public final void showCameras(CameraResult cameraResult) {
        if (AppPreferences.getInterfaceStatus(cameraResult.mMessage) == 1000) {
            // allCameras keeps the server list, while filteredCameras starts as a separate copy,
            // so area filtering can clear it without touching allCameras.
            allCameras = cameraResult.mData;
            filteredCameras = new ArrayList<CameraResult.DataBean>();
            filteredCameras.addAll(cameraResult.mData);
            // With no cameras, the player is made invisible, the title is cleared and no stream is
            // requested.
            if(ObjectUtils.isEmpty(allCameras)){
                // 如果没有摄像头数据 隐藏播放界面
                showToast(getString(R.string.noCamera));
                mPlayerView.setVisibility(View.INVISIBLE);
                setTitleBarText(false,"",1,R.drawable.ic_vetor_down,3,13);
                return;
            }
            String[] camNames = new String[allCameras.size()];
            for(int i=0; i < allCameras.size(); i++){
                camNames[i] = allCameras.get(i).mCmrName;
            }

            // The first camera of the list is put in the title and played at once through
            // switchCamera.
            setTitleBarText(true,camNames[0],1,R.drawable.ic_vetor_down,3,13);
            switchCamera(new CameraBean(allCameras.get(0).mCmrUUID,allCameras.get(0).mShopUUID,allCameras.get(0).mCmrNo, allCameras.get(0).mCmrIP,allCameras.get(0).mCmrName));
        } else if(AppPreferences.getInterfaceStatus(cameraResult.mMessage) == 1001){
            reLogin();
        }else{

            showToast(AppPreferences.getInterfaceMessage(cameraResult.mMessage));
        }
    }

    @Override
    public final void showCameraLoadFailed() {
        this.showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showAreaAppraiseList(AreaAppraiseListResult areaAppraiseListResult) {
        if(AppPreferences.getInterfaceStatus(areaAppraiseListResult.Message) == 1000){
            if(null != areaAppraiseListResult.Data){
                areaAppraiseData = areaAppraiseListResult.Data;
                areaList = areaAppraiseListResult.Data.AreaList;
                // An all-area entry with id "0" is inserted at index 0 of the server's list, and
                // the area filters treat that id as no filter.
                areaList.add(0, new AreaAppraiseListResult.DataBean.AreaListBean("0", getString(R.string.allArea)));
            }
        }else if(AppPreferences.getInterfaceStatus(areaAppraiseListResult.Message) == 1001){
            reLogin();
        }else{

            showToast(AppPreferences.getInterfaceMessage(areaAppraiseListResult.Message));
        }
    }

    @Override
    public final void showAreaAppraiseLoadFailed() {
        this.showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showAreaCameraRelList(AreaCameraRelListResult relListResult) {
        if(AppPreferences.getInterfaceStatus(relListResult.Message) == 1000){
            if(null != relListResult.Data){
                // The relation rows are replaced as a whole and read by filterCamerasByArea when
                // an area is chosen; a null Data keeps the earlier list.
                areaCameraList = relListResult.Data.List;
            }
        }else if(AppPreferences.getInterfaceStatus(relListResult.Message) == 1001){
            reLogin();
        }else{

            showToast(AppPreferences.getInterfaceMessage(relListResult.Message));
        }
    }

    @Override
    public final void showAreaCameraLoadFailed() {
        this.showToast(getString(R.string.requestFail));
    }

    /**
     * 有未提交的检查项时提示是否放弃
     */
    @Override
    public void onBackPressed() {
        // 播放器已处理返回键时不再退出
        if (mPlayerView.onBackPressed()) {
            return;
        }
        AppraiseFragment currentFragment = (AppraiseFragment) this.getSupportFragmentManager().findFragmentById(R.id.fl_realTime_container);
        // The fragment in the checklist container is cast to AppraiseFragment. With no fragment or
        // nothing selected, back exits at once; otherwise a dialog where the positive button stays
        // and the negative button gives up.
        if (currentFragment == null || currentFragment.selectedIndexes.size() == 0) {
            super.onBackPressed();
        } else {
                new AlertDialog.Builder(RealTimeInspectActivity.this)
                    .setMessage(R.string.appraising_GiveUp)
                    .setTitle("")
                    .setPositiveButton(R.string.continueAppraise, null)
                    .setNegativeButton(R.string.giveUpAppraise, (dialog, which) -> {
                        onGiveUpConfirmed(dialog,which);
                    })
                    .create()
                    .show();
        }
    }

    private void onGiveUpConfirmed(DialogInterface dialog, int which) {
        ScreenshotUtils.clearScreenshotAlbum();
        // super.onBackPressed goes past this override, so the give-up dialog does not show again;
        // the screenshot album is cleared first.
        super.onBackPressed();
    }

    @Override
    public void reLoad() {
        // 调取接口重新发送请求
        if(null != mPlayerView){
            // Player retry callback: it requests a new URL for the current camera, which also
            // brings a new taskId.
            requestRealtimeUrl();
        }

    }



    private static boolean isChineseLocale(){
        String language = Locale.getDefault().getLanguage();
        // Matches any default language code containing "zh", and picks the Chinese or English
        // quality label.
        if(language.contains("zh")){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void changeQuality(int position) {
        // Each call flips isHdQuality and requests the matching stream: "0" goes with the HD label
        // and "1" with the smooth label, and the result handlers play at player index 2 or 0.
        // cameraBean must be set, since its UUID is read directly.
        isHdQuality = !isHdQuality;
        if(isHdQuality){
            mPlayerView.mTvMediaQuality.setText(isChineseLocale()?"高清":"HD");
            Api.getInstance().mService.shopRealtimeUrl(
                    AppPreferences.getLoginResult().mLoginResultData.mVToken,
                    cameraBean.mCmrUUID,
                    AppPreferences.getLoginResult().mLoginResultData.mUserID,
                    AppPreferences.getLoginResult().mLoginResultData.mAccessToken,
                    AppPreferences.getLoginResult().mConfig.mUploadMethod,
                    "0")
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(result->{
                        onHdUrlResult(result);
                    }, error->{
                        logHdError(error);
                    });
        }else{
            mPlayerView.mTvMediaQuality.setText(isChineseLocale()?"流畅":"smooth");
            Api.getInstance().mService.shopRealtimeUrl(
                    AppPreferences.getLoginResult().mLoginResultData.mVToken,
                    cameraBean.mCmrUUID,
                    AppPreferences.getLoginResult().mLoginResultData.mUserID,
                    AppPreferences.getLoginResult().mLoginResultData.mAccessToken,
                    AppPreferences.getLoginResult().mConfig.mUploadMethod,
                    "1")
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(result->{
                        onSmoothUrlResult(result);
                    }, error->{
                        logSmoothError(error);
                    });
        }

    }

    private void onHdUrlResult(ShopRealtimeUrlResult result) {
        if(AppPreferences.getInterfaceStatus(result.mMessage) == 1000){
            // 如果字符串中不是有四个/ 就认为这个返回的是错误字符串。
            String[] str = result.mData.mRtmpUrl.split("/");
            // Same five-part URL check as in onRealtimeUrlResult. A rejected URL keeps the current
            // stream and only hides the aspect-ratio button; an accepted one goes through
            // playStream, which closes the old task and starts a new heartbeat.
            if(null != str && str.length == 5){
            }else{
                showToast(App.getInstance().getString(R.string.cameraOffline));
                mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
                return;
            }
            playStream(cameraBean,result, 2);
        } else if(AppPreferences.getInterfaceStatus(result.mMessage) == 1001){
            reLogin();
        }else{
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    private static void logHdError(Throwable error){
        Logger.d((Object) error.getMessage());
    }

    private void onSmoothUrlResult(ShopRealtimeUrlResult result) {
        if(AppPreferences.getInterfaceStatus(result.mMessage) == 1000){
            // 如果字符串中不是有四个/ 就认为这个返回的是错误字符串。
            String[] str = result.mData.mRtmpUrl.split("/");
            if(null != str && str.length == 5){
            }else{
                showToast(App.getInstance().getString(R.string.cameraOffline));
                mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
                return;
            }
            playStream(cameraBean,result, 0);
        } else if(AppPreferences.getInterfaceStatus(result.mMessage) == 1001){
            reLogin();
        }else{
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    private static void logSmoothError(Throwable error){
        Logger.d((Object) error.getMessage());
    }

    @Override
    public void videoStatusListener(int status) {
        switch (status) {
            // Status 3 sets isReloadScheduled, which the delayed check after status 334 reads to
            // decide whether a reload is still needed.
            case 3:
                isReloadScheduled = true;
                Log.i(TAG, "4");
                Log.i(TAG, "5");
                break;
            case 336:
                Log.i(TAG, "8");
                break;
            case 331: // 播放错误
                Log.i(TAG,"播放错误");
                // Playback errors retry the URL request twice, and the third error counted shows
                // the failure view and resets the counter. Trace: 0 leads to a retry (1), 1 to a
                // retry (2), and 2 to failure, back to 0.
                if(errorRetryCount < 2){
                    errorRetryCount += 1;
                    requestRealtimeUrl();
                    return;
                }else{
                    errorRetryCount = 0;
                    showLoadFail("加载失败，请重试！");
                    return;
                }
            case 332:
                Log.i(TAG, "加载中");
                break;
            case 333:
                Log.i(TAG, "加载完成");
                mPlayerView.mFlReload.setVisibility(View.GONE);
                mPlayerView.mTvReload.setVisibility(View.GONE);
                break;
            case 334:
                mPlayerView.getReloadView().setVisibility(View.GONE);
                Log.i(TAG,"播放中");

                // Checks 1.5 seconds after status 334. If status 3 has not set isReloadScheduled
                // by then, the flag is set and, only while reloadCount is still 0, the URL is
                // requested once more. The camera popup resets both values.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 1.5秒后仍未出画面则重新加载
                        if(!isReloadScheduled){
                            Log.i("IjkplayerTest", "未出画面重新加载");

                            isReloadScheduled = true;
                            // 判断重新加载次数,最多重新加载一次
                            if(reloadCount ==0){
                                reloadCount ++;
                                requestRealtimeUrl();
                                return;
                            }

                        }

                    }
                }, 1500);
                break;
            case 701: // 开始缓冲
                Log.i(TAG, "1");
                Log.i(TAG, "加载中");
                break;
            case 702: // 缓冲结束
                Log.i(TAG, "5");
                break;
            default:
                break;
        }
    }

    private void onSubmitConfirmed(DialogInterface dialog, int which) {
        this.showPD(getString(R.string.uploading));
        // Builds the submit payload from the answers. It merges comments into the answered items
        // and adds unanswered questions with result 0. It then adds one roll-up entry per parent
        // id and per first-level id, and computes the overall count, the low-grade count and the
        // percentage. itemAppraiseMap and commentMap must already be set by onAppraiseSubmit.
        Set<String> keysAppSet = itemAppraiseMap.keySet();
        Set<String> keyCommentSet = commentMap.keySet();
        Set<AppraiseSubmitCommandNew.ItemListBean> finalItemList = new HashSet<>(itemAppraiseMap.values());
        // 判断每个检查项如果有评论信息,则更新当前itemList中的comment, imageUri, voiceUrl 字段的值
        for (String key : keysAppSet) {
            if (keyCommentSet.contains(key)) {
                // Swaps the stored item for one that carries the comment, image and voice fields.
                // The remove only finds the stored item if ItemListBean's equals and hashCode
                // treat this rebuilt copy, with a null comment and empty image and voice, as equal
                // to it.
                finalItemList.remove(new AppraiseSubmitCommandNew.ItemListBean(key, itemAppraiseMap.get(key).mAppraiseValue, itemAppraiseMap.get(key).mAppraiseResult, itemAppraiseMap.get(key).mAppraiseScore, null, "", itemAppraiseMap.get(key).mParentID, itemAppraiseMap.get(key).mFirstID, ""));
                finalItemList.add(new AppraiseSubmitCommandNew.ItemListBean(key, itemAppraiseMap.get(key).mAppraiseValue, itemAppraiseMap.get(key).mAppraiseResult, itemAppraiseMap.get(key).mAppraiseScore, commentMap.get(key).mComment, commentMap.get(key).mImageUri, itemAppraiseMap.get(key).mParentID, itemAppraiseMap.get(key).mFirstID, commentMap.get(key).mVoiceUrl));
            } else {
                finalItemList.add(new AppraiseSubmitCommandNew.ItemListBean(key, itemAppraiseMap.get(key).mAppraiseValue, itemAppraiseMap.get(key).mAppraiseResult, itemAppraiseMap.get(key).mAppraiseScore, "", "", itemAppraiseMap.get(key).mParentID, itemAppraiseMap.get(key).mFirstID, ""));
            }
        }

        Set<AppraiseSubmitCommandNew.ItemListBean> itemAppraiseList = new HashSet<>();
        // allQuestion is the full question list cached in AppPreferences, and its ids decide which
        // questions count as unanswered.
        ArrayList<AppraiseQuestionResult.DataBean> allQuestion = AppPreferences.getAllQuestion().mData;
        List<String> selectedItemIDList = new ArrayList<>();
        for (AppraiseSubmitCommandNew.ItemListBean itemBean : finalItemList) {
            selectedItemIDList.add(itemBean.mAppraiseID);
        }
        // finalList全部加入提交的itemList
        itemAppraiseList.addAll(finalItemList);
        // 遍历试题列表，如果finalList中没有此id数据，则在itemList中加入appraiseResult为0的记录
        for (int i = 0; i < allQuestion.size(); i++) {
            String appraiseId = allQuestion.get(i).mAppraiseID;
            if (!selectedItemIDList.contains(appraiseId)) {
                // An unanswered question enters with result 0 and a null score, so the roll-ups
                // below count neither its value nor its score.
                itemAppraiseList.add(new AppraiseSubmitCommandNew.ItemListBean(appraiseId, allQuestion.get(i).mAppraiseValue, 0, null, "", "", allQuestion.get(i).mParentId, allQuestion.get(i).mFirstID, ""));
            }
        }

        // Distinct parent and first-level ids come from the full question list, so every group
        // gets a roll-up even when none of its items was answered.
        Set<String> firstIdSet = new HashSet<>();
        Set<String> parentIdSet = new HashSet<>();
        for (int i = 0; i < allQuestion.size(); i++) {
            parentIdSet.add(allQuestion.get(i).mParentId);
            firstIdSet.add(allQuestion.get(i).mFirstID);
        }

        // 计算二级类子项分值累加值并更新二级类得分字段
        for (String parantId : parentIdSet) {
            List<AppraiseSubmitCommandNew.ItemListBean> currentQuestion = new ArrayList<AppraiseSubmitCommandNew.ItemListBean>();
            for (AppraiseSubmitCommandNew.ItemListBean curItemListBean : itemAppraiseList) {
                // Sums value and score over one parent's items whose score is not null; for
                // example, items worth 10 and 5 with scores 8.0 and null give a parent entry of
                // value 10 and score 8.0. The roll-up is added with parent and first ids "0", so
                // later parent sums only include it if a parent id is "0".
                if (curItemListBean.mParentID.equals(parantId)) {
                    currentQuestion.add(curItemListBean);
                }
            }
            Double parentTotalScore = 0d;
            int parentTotalValue = 0;
            for (int i = 0; i < currentQuestion.size(); i++) {
                if(null != currentQuestion.get(i).mAppraiseScore){
                    parentTotalValue += currentQuestion.get(i).mAppraiseValue;
                    parentTotalScore += currentQuestion.get(i).mAppraiseScore;
                }
            }
            itemAppraiseList.add(new AppraiseSubmitCommandNew.ItemListBean(parantId, parentTotalValue, 0, parentTotalScore, null, "", "0", "0", ""));
        }

        // 添加一级类累加值
        for (String firstId : firstIdSet) {
            List<AppraiseSubmitCommandNew.ItemListBean> currentQuestion = new ArrayList<>();
            for (AppraiseSubmitCommandNew.ItemListBean curItemListBean : itemAppraiseList) {
                // First-level totals are summed the same way. Parent roll-ups carry first id "0",
                // so each first-level total counts leaf items only, unless a first id is itself
                // "0".
                if (curItemListBean.mFirstID.equals(firstId)) {
                    currentQuestion.add(curItemListBean);
                }
            }
            Double firstTotalScore = 0d;
            int firstTotalValue = 0;
            for (int i = 0; i < currentQuestion.size(); i++) {
                if(null != currentQuestion.get(i).mAppraiseScore){
                    firstTotalValue += currentQuestion.get(i).mAppraiseValue;
                    firstTotalScore += currentQuestion.get(i).mAppraiseScore;
                }
            }
            itemAppraiseList.add(new AppraiseSubmitCommandNew.ItemListBean(firstId, firstTotalValue, 0, firstTotalScore, null, "", "0", "0", ""));
        }

        int submitAppraiseValue = 0;
        int lowGradeCount = 0;
        int submitAppraiseCount = 0;
        double submitScore = 0;
        for (AppraiseSubmitCommandNew.ItemListBean curItemListBean : finalItemList) {
            // Overall figures use only finalItemList, the answered items. Every nonzero result is
            // counted, but only items with a score add to the score and value. An item is low
            // grade when score * 100 / value is below 80; for example, 7 of 10 gives 70.
            if(curItemListBean.mAppraiseResult != 0){
                submitAppraiseCount ++;
                // A "NULL" rate submits no score; the item is counted but adds no score or value.
                if(null == curItemListBean.mAppraiseScore){
                    continue;
                }
                submitScore = submitScore + curItemListBean.mAppraiseScore;
                submitAppraiseValue += curItemListBean.mAppraiseValue;

                // Rate below 80% counts as low grade.
                Double itemAppraiseScoreRate = curItemListBean.mAppraiseScore * 100.0/curItemListBean.mAppraiseValue;
                if(null != curItemListBean.mAppraiseScore){
                    if(itemAppraiseScoreRate < 80){
                        lowGradeCount++;
                    }
                }
            }
        }
        int myAppraiseValue = submitAppraiseValue;
        // Overall percentage: for example, scores summing to 17.0 against a value of 20 give 85.0,
        // formatted as "85.00%". When no scored item contributed, 0.0 / 0 gives NaN, and the
        // contains check below maps a NaN text to "0%".
        String myScore = String.valueOf(submitScore * 100 / myAppraiseValue);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(Double.parseDouble(myScore));
        String s = p + "%";

        if(s.contains("NaN")){
            s = "0%";
        }
        // Hands the totals, the fragment's check list id, the shop UUID, the full item set and the
        // recorded file windows to the presenter.
        mPresenter.submitAppraise(submitAppraiseValue,lowGradeCount, submitAppraiseCount, appraiseFragment.checkData.mListID, shopData.mShopUUID, submitScore, s, "", "", "", "", itemAppraiseList, fileMapList);

    }

    @Override
    public void seekChanged(int position) {
    }

    @Override
    public void togglePlayStatus() {
    }
}
