/*
 * Runs a remote store-inspection screen that plays a camera's live or recorded stream beside a
 * question-by-question appraisal form, then submits the scored result. Loading is a chain:
 * initView asks the presenter for subjects, and each successful view callback requests the next
 * set (questions, area-question links, camera-area links, cameras) until showCamera draws the
 * first question. Showing a question filters its linked areas, selectArea picks that area's first
 * camera, and requestVideo fetches a URL that playVideo starts while a heartbeat timer reports the
 * stream's task id. Choices, comments and clip windows collect in maps keyed by appraise ID and
 * are rolled up into section totals on submit.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.almighty;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import rx.Observable;
import rx.Subscription;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.PopupUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenshotUtils;
import com.garbezo.sixarmscloud_app.entity.common.CameraBean;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseBusBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeHeartCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealtimeUrlResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRecordVideoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.questionlist.QuestionListActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.details.SelfCheckDetailsActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit.AuditActivity;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.dl7.player.media.IjkPlayerView;
import com.vallavel.ruler.bean.OnBarMoveListener;
import com.vallavel.ruler.view.RulerView;
import com.vallavel.ruler.view.TimeIntervals;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Route(path = "/inspection/AllRoundPatrolInspectActivity")
public class AlmightyInspectActivity extends BaseActivity<AlmightyInspectPresenter, AlmightyInspectModel>
        implements BaseFragment.FragmentInteraction, IAlmightyInspectConstract.IAlmightyInspectView, IjkPlayerView.OnPlayerListener {

    private final static String logTag = AlmightyInspectActivity.class.getCanonicalName();

    @BindView(R.id.ipv)
    IjkPlayerView mPlayerView;

    /**
     * Set in playVideo from qualityType, 0 when qualityType is "1" and 2 otherwise, and passed to
     * setMediaQuality.
     */
    private int qualityLevel = 0; // 播放器画质下标：0 流畅，2 高清


    //======================= 考评 ==============================

    @BindView(R.id.img_photograph)
    ImageView imgPhotoGraph; // 图片背景
    @BindView(R2.id.tvPhotoGraph)
    TextView tvPhotoGraph; // 拍照文字

    /**
     * 用于分店巡检的门店数据
     */
    @Autowired(name = "ShopData")
    public StoreResult.DataBean.ListBean shop;
    /**
     * 门店考评清单数据
     */
    @Autowired(name = "shopCheckData")
    CheckListResult.DataBean checkData;

    public boolean appraisable = true; // 是否可以考评，false 时不能提交、不能切换区域

    /**
     * In requestVideo it decides whether the live URL or the recording is fetched. In the option
     * click it decides whether the clip window is centred on now or on the ruler position.
     */
    private int playMode = 1;  // 视频播放模式，1：实时；2：录播
    /**
     * Holds the stream task id as text. It is empty after switching to live, "0" after switching
     * to recording, and the server's id once playVideo runs. Heartbeat and close calls send it,
     * and recording requests parse it with Integer.valueOf.
     */
    String taskId; // 任务ID
    /**
     * Set by onPause and onStop; restartPlayer only requests a new stream while it is true.
     */
    private boolean paused; // 界面是否暂停

    private Subscription reloadSubscription; // 重新加载订阅
    private Subscription heartbeatSubscription; // 流心跳订阅
    /**
     * Runs the one-second countdown that onPlayerTick starts after the 15-minute prompt opens. It
     * is cancelled on confirm, when the countdown ends, or in onDestroy.
     */
    private Subscription playTimerSubscription; // 超时弹窗倒计时订阅

    private String shopId; // 门店ID

    private String shopTitle; // 门店名称
    private AlertDialog timeoutDialog; // 超时提示框
    AlertDialog cameraDialog; // 相机选择弹窗
    AlertDialog areaDialog; // 区域选择弹窗
    /**
     * Copied from the current camera when a stream URL arrives and empty until then. While it is
     * empty, option clicks keep no clip window.
     */
    private String cameraNo;  // 用户选中的相机NO

    @BindView(R2.id.llNoCameraData)
    LinearLayout llNoCameraData;
    @BindView(R2.id.tvSubjuectList)
    TextView tvSubjuectList; // 选项
    @BindView(R2.id.tvQuestionIndex)
    TextView tvQuestionIndex; // 问题题头下标
    @BindView(R2.id.tvAppraiseQuestionTitle)
    TextView tvAppraiseQuestionTitle; // 问题题头内容
    @BindView(R2.id.tvDetail)
    TextView tvDetail; // 查看详情文字
    @BindView(R2.id.tvAuditDetail)
    TextView tvAuditDetail; // 稽核
    @BindView(R2.id.tvLast)
    TextView tvLast; // 上一题
    @BindView(R2.id.tvNext)
    TextView tvNext; // 下一题
    @BindView(R2.id.tvRedDot)
    TextView tvRedDot; // 问题编辑状态
    @BindView(R2.id.tvListRedDot)
    TextView tvListRedDot; // 问题列表红点
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit; // 问题提交
    @BindView(R2.id.recyclerViewQuestionItem)
    RecyclerView recyclerViewQuestionItem; // 考评选项列表

    private AreaAppraiseListResult.DataBean areaAppraiseData; // 区域与考评问题的对应关系
    /**
     * Copied from the current camera together with cameraNo when a stream URL arrives. It is
     * passed to the screenshot dialog and to the camera screen.
     */
    private String cameraIp = ""; // 摄像头IP
    /**
     * Replaced by showCamera with the server's list. While it is empty, option clicks are refused
     * with a toast.
     */
    private ArrayList<CameraResult.DataBean> allCameras = new ArrayList<>(); // 所有相机列表数据
    /**
     * Null until showCamera creates it. selectArea then clears and refills it in place, and
     * filterCameras reads it.
     */
    private ArrayList<CameraResult.DataBean> areaCameras = null; // 查询到的当前区域相机列表
    List<CameraBean> filteredCameras = new ArrayList<>(); // 按名称过滤后的相机列表
    private AppraiseQuestionAdapter questionAdapter;
    /**
     * One entry per appraise ID, so choosing another option for the same question overwrites the
     * earlier one. These values form the base of the submitted item list.
     */
    private Map<String, AppraiseSubmitCommandNew.ItemListBean> selectedItems = new HashMap<>(); // 当前选择的考评选项
    /**
     * Holds a clip window per appraise ID only for options whose rate is neither 1 nor NULL.
     * Picking a rate-1 or NULL option removes the entry, and the remaining values are submitted as
     * the file list.
     */
    private Map<String, AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseFileMap = new HashMap<>(); // 当前考评图片视频信息

    /**
     * Filled by onEventComment and emptied per question by onEventDeleteAppraiseData. On submit it
     * is merged into the items by appraise ID.
     */
    private Map<String, CommentBean> comments = new HashMap<>(); // 考评评论
    /**
     * Limits the no-picture reload in videoStatusListener to one per camera or mode choice. Every
     * place that picks a new camera or mode sets it back to 0.
     */
    int reloadCount = 0;  // 未出画面时的重新加载次数

    /**
     * 相机-区域列表
     */
    private List<AreaCameraRelListResult.DataBean.ListBean> cameraAreaRels = new ArrayList<>();
    /**
     * 考评区域列表，考评条目绑定的区域
     */
    List<AreaAppraiseListResult.DataBean.AreaListBean> areaList = new ArrayList<>();

    /**
     * 按分区排列的问题数据
     */
    private List<AppraiseQuestionResult.DataBean> questions = new ArrayList<>();
    /**
     * 从接口获取的所有问题数据
     */
    private List<AppraiseQuestionResult.DataBean> allQuestions = new ArrayList<>();

    /**
     * Index into questions of the question on screen. It is moved by the previous/next buttons and
     * by the question-list result.
     */
    private int currentIndex = 0;

    /**
     * Rebuilt from subjects and allQuestions each time the question list opens, then sent as an
     * extra.
     */
    private List<AppraiseSubjectResult.DataBean> subjectsWithQuestions = new ArrayList<>(); // 有提问的分区列表
    private List<AppraiseSubjectResult.DataBean> subjects = new ArrayList<>(); // 从接口获取的分区列表

    /**
     * The adapter receives this same map in its constructor, so both see the chosen option
     * position per appraise ID. A non-empty map makes the back button ask before leaving.
     */
    public TreeMap<String, Integer> scoreIndexMap = new TreeMap<>(); // 考评ID - 选中选项下标
    /**
     * Replaced in showCurrentQuestion by the current template's options. The adapter still holds
     * the old reference, which is why setData passes the new list.
     */
    private List<String> optionList = new ArrayList<>();

    /**
     * Formats the date 24 hours before creation as yyyy-MM-dd. initView shows it as the default
     * recording date, e.g. creation at 08:00 on the 10th gives the 9th.
     */
    private String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));

    /**
     * Camera whose stream is requested; requestVideo does nothing while it is empty. It is
     * replaced by selectArea or by the camera popup.
     */
    CameraBean currentCamera;

    /**
     * 录像-时间选择器
     */
    private TimePickerView timePicker;
    /**
     * Recording window sent to loadShopRecordVideo. The start is the shown date plus the ruler
     * offset; the end is 23:59:59 of the shown date.
     */
    String recordStartTime;
    String recordEndTime;

    /**
     * 录像日期
     */
    @BindView(R2.id.tvRecordVideoDate)
    TextView tvRecordVideoDate;

    /**
     * 实时、录像按钮
     */
    @BindView(R2.id.ivRealTime)
    ImageView ivRealTime;
    @BindView(R2.id.tvRealTime)
    TextView tvRealTime;
    @BindView(R2.id.llRealTime)
    LinearLayout llRealTime;
    @BindView(R2.id.ivRecordVideo)
    ImageView ivRecordVideo;
    @BindView(R2.id.tvRecordVideo)
    TextView tvRecordVideo;
    @BindView(R2.id.llRecordVideo)
    LinearLayout llRecordVideo;

    /**
     * 底部按钮栏，横屏时隐藏
     */
    @BindView(R2.id.llBotton)
    LinearLayout llBotton;
    /**
     * 刻度尺
     */
    @BindView(R2.id.mRulerView)
    RulerView mRulerView;

    @BindView(R2.id.tvLoadFailHint)
    TextView tvLoadFailHint;

    /**
     * 拍照
     */
    @BindView(R2.id.ll_take_picture)
    LinearLayout takePicture;

    /**
     * Formats and parses both the recording start and the current time for the later-than-now
     * check.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    int rulerSeconds = 43200; // 拖动刻度尺选中的时间（默认12*60*60）
    /**
     * Player progress in whole seconds from the progress callback. It is added to rulerSeconds to
     * place an option click inside a recording.
     */
    int playerSeconds = 0; // 播放器时间

    // 隐藏与显示
    @BindView(R2.id.llRuler)
    LinearLayout llRuler;

    /**
     * 时间切换
     */
    @BindView(R2.id.tvSixMin)
    TextView tvSixMin;
    @BindView(R2.id.tvOneHour)
    TextView tvOneHour;
    @BindView(R2.id.tvOneDay)
    TextView tvOneDay;

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d((Object) "AlmightyInspectActivity onStart");
        // Shares the resume path with onRestart; restartPlayer returns at once unless a pause was
        // recorded.
        restartPlayer();
    }

    /**
     * 播放器重启恢复
     */
    private void restartPlayer() {
        // 从后台切换到前台时才重新恢复播放
        if (mPlayerView != null && !paused) {
            Logger.d((Object) "Player start");
            return;
        }
        // Reached after onPause or onStop set paused. Clearing the flag here means a later onStart
        // or onRestart returns early until the next pause.
        paused = false;

        // The reset flag and zero position make the seek bar start over for the new stream,
        // matching the steps playVideo takes.
        mPlayerView.mResetProgress = true;

        // 重置进度条
        mPlayerView.mPlayerSeek.setOnSeekBarChangeListener(mPlayerView.mSeekListener);
        mPlayerView.mCurPosition = 0;

        // Without a selected camera there is nothing to reload, so the reset player is left idle.
        if (currentCamera == null) return;

        // 启动视频
        requestVideo(qualityType);

        Logger.d((Object) "Player ReStart");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 当手松开时，重置超时计时
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Log.i(logTag, "触摸事件被触发");
            // Resetting on each finger lift means the 15-minute prompt counts time since the last
            // touch, not total play time, and the countdown starts again from 60.
            playedSeconds = 0;
            timeoutShown = false;
            countdown = 60;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspect_almighty;
    }

    @Override
    public void initView() {

        // The date defaults to yesterday and the window end to that date's last second, so
        // recording mode has a complete window before any date is picked.
        tvRecordVideoDate.setText(yesterday);
        recordEndTime = tvRecordVideoDate.getText() + " 23:59:59";

        // Reads the same extras the ARouter injector sets, so the fields are filled whether or not
        // injection ran.
        shop = getIntent().getParcelableExtra("ShopData");
        checkData = (CheckListResult.DataBean) getIntent().getSerializableExtra("shopCheckData");

        // Stores without an ID fall back to their alias. shopId names the save path, the
        // screenshot watermark and photo names.
        shopId = TextUtils.isEmpty(shop.mShopID) ? shop.mShopAlias : shop.mShopID;
        shopTitle = AlbumHelper.buildSavePath(this, shopId, "远程巡店");
        setShowTitleBar(true, true);
        // The camera popup is built once, then reused with a refreshed list. An empty keyword puts
        // every camera of the current area in the list, and no popup opens when the area has none.
        getTitleBarTextView().setOnClickListener(v-> {
            filterCameras("");
            if (filteredCameras == null || filteredCameras.size() <= 0) return;
            if (cameraDialog == null) {
                cameraDialog = PopupUtils.showCameraPopup(this, filteredCameras, filteredCameras.size(), new PopupUtils.OnCameraSelectListener() {

                    @Override
                    public void onSearchTextChanged(String keyWord) {
                        // 动态模糊查询过滤当前门店摄像机
                        filterCameras(keyWord);
                        PopupUtils.refreshCameraList(filteredCameras);
                    }

                    @Override
                    public void onCameraSelected(CameraBean cameraBean) {
                        // 选择摄像头
                        frameRetried = false;
                        // A newly picked camera gets fresh retry budgets: the first-frame flag,
                        // the reload count and the error count all start over. The stream is then
                        // requested at quality "1".
                        reloadCount = 0;
                        setTitleBarText(true, cameraBean.mCmrName, 1, R.drawable.ic_vetor_down, 3, 13);
                        currentCamera = cameraBean;
                        errorCount = 0;
                        requestVideo("1");
                    }
                });
            } else {
                PopupUtils.refreshCameraList(filteredCameras);
                cameraDialog.show();
            }
        });
        // The area picker only opens when the current question has linked areas. Choosing one goes
        // through selectArea, which switches both camera and stream.
        getTitleBarRightTextView().setOnClickListener(v-> {
            if (areaList == null || areaList.size() <= 0) return;
            areaDialog = PopupUtils.showAreaPopup(this, areaList, new PopupUtils.OnAreaSelectListener() {

                @Override
                public void onClick(AreaAppraiseListResult.DataBean.AreaListBean areaBean) {
                    if (!appraisable) {
                        showToast(getString(R.string.recordingNoSwitchArea));
                        return;
                    }
                    selectArea(areaBean);
                }
            });
        });

        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        // Starts in realtime mode with controls shown. The progress callback enabled here feeds
        // the ruler below.
        mPlayerView.init(this)
                .enableProgressCallback()
                .enableOrientation()
                .setSavePath(shopTitle) // 门店名称
                .setPlayMode("realTime", true, 1)
                .showControls();

        mPlayerView.setProgressCallBack(new IjkPlayerView.ProgressCallBack() {
            @Override
            public void onProgress(int progress) {
                String showTime = "time===" + progress;
                Log.e("播放器进度条秒数", showTime);
                // 同步刻度尺进度（毫秒转为秒）
                progress = progress / 1000;
                // The callback reports milliseconds; integer division gives whole seconds, e.g.
                // 65400 becomes 65. Both playerSeconds and the ruler marker use that value.
                playerSeconds = progress;
                mRulerView.updateMove(progress);
            }
        });

        mRulerView.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onBarMoving(long currentTime) {
                String showTime = "onDragBar: currentTime===" + currentTime;
                Log.e("刻度尺", showTime);
            }

            @Override
            public void onBarMoveFinish(long currentTime) {
                try {
                    // Negative positions clamp to 0. Otherwise milliseconds become whole seconds,
                    // e.g. 36000000 gives rulerSeconds 36000.
                    if (currentTime < 0) {
                        rulerSeconds = 0;
                    } else {
                        rulerSeconds = (int) currentTime / 1000;
                    }


                    // The start is the shown date plus the text DateUtils.formatDuration gives for
                    // the offset. If dateTimeFormat cannot parse it, the catch below logs the
                    // error and no request is made.
                    recordStartTime = tvRecordVideoDate.getText() + " " + DateUtils.formatDuration(rulerSeconds);

                    String dateString = dateTimeFormat.format(new Date());
                    long pickTime = dateTimeFormat.parse(recordStartTime).getTime();
                    long currentTime1 = dateTimeFormat.parse(dateString).getTime();
                    // A start later than the present shows the no-video hint instead of
                    // requesting. Both sides go through the same format, so sub-second parts of
                    // now are dropped.
                    if (pickTime > currentTime1) {
                        showLoadFail("当前时间没有视频");
                        return;
                    }

                    Log.i("刻度尺打印时间", "开始时间=" + recordStartTime + "结束时间=" + recordEndTime);
                    // Only the start moves; the end stays at 23:59:59 of the shown date. In live
                    // mode taskId is empty, so Integer.valueOf throws and the catch logs it,
                    // meaning a drag then requests nothing.
                    mPresenter.loadShopRecordVideo(currentCamera.mCmrUUID, Integer.valueOf(qualityType), recordStartTime
                            , recordEndTime, Integer.valueOf(taskId));

                    Log.e("", "onBarMoveFinish: currentTime===" + currentTime);
                } catch (Exception e) {
                    String showTime = "异常" + e.getMessage();
                    Log.e("刻度尺", showTime);
                }
            }

            @Override
            public void onMoveExceedStartTime(long startTime) {
                String showTime = "onMoveExceedStartTime: currentTime===" + startTime;
                Log.e("刻度尺", showTime);
            }

            @Override
            public void onMoveExceedEndTime(long endTime) {
                String showTime = "onMoveExceedEndTime: currentTime===" + endTime;
                Log.e("刻度尺", showTime);
            }

            @Override
            public void onScaleModeChanged(long newTimeScale
            ) {
                String showTime = "onChangeScale: currentTime===" + newTimeScale;
                Log.e("刻度尺", showTime);
            }
        });

        // 设置刻度尺宽度
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        // Computes half of the screen width minus 30dp, e.g. a 1080px screen at 3x density gives
        // (1080 - 90) / 2 = 495px.
        int rulerWidth = (outSize.x - SizeUtils.dp2px(30)) / 2;
        mRulerView.setWidth(rulerWidth);

        // Mode 0 is the one-day scale, the same one the one-day button selects.
        updateRulerTime(0);

        //设置时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //创建一个日历
        Calendar selectCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        // The picker allows only the last 90 days, up to today.
        startCalendar.add(Calendar.DAY_OF_MONTH, -90);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());

        TimePickerView.TimePickerBuilder pickerBuilder = new TimePickerView
                .TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                    //这里回调过来的v1，就是show()方法里面所添加的 View 参数
                    try {
                        TextView tvTime = (TextView) v1;
                        // The picked date is written into the clicked view first because the start
                        // and end strings below are built from its text.
                        tvTime.setText(sdf.format(date));

                        recordStartTime = tvRecordVideoDate.getText() + " " + DateUtils.formatDuration(rulerSeconds);
                        recordEndTime = tvRecordVideoDate.getText() + " 23:59:59";

                        String dateString = dateTimeFormat.format(new Date());
                        long pickTime = dateTimeFormat.parse(recordStartTime).getTime();
                        long currentTime1 = dateTimeFormat.parse(dateString).getTime();
                        // Uses the same future-start guard as the ruler. After that, requestVideo
                        // follows the current mode, so in live mode picking a date just
                        // re-requests the live stream.
                        if (pickTime > currentTime1) {
                            showLoadFail("当前时间没有视频");
                            return;
                        }

                        requestVideo(qualityType);

                    } catch (Exception e) {
                        String showTime = "时间异常";
                        Log.i(logTag, showTime);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleBgColor(R.color.colorBlue)
                .setDialog()
                .setDate(selectCalendar) //设置默认时间
                .setRangeDate(startCalendar, endCalendar);  //可选范围：近90天
        // The builder's decorView is cleared before build() creates the picker.
        pickerBuilder.decorView = null;
        timePicker = pickerBuilder.build(); // 创建TimePickerView实例

        // Shows options three per row. The adapter shares scoreIndexMap with this class to mark
        // the chosen option.
        recyclerViewQuestionItem.setLayoutManager(new GridLayoutManager(this, 3));
        questionAdapter = new AppraiseQuestionAdapter(this, optionList, scoreIndexMap);
        recyclerViewQuestionItem.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // No option can be recorded while the store has no cameras.
                if (ObjectUtils.isEmpty(allCameras)) {
                    showToast("没有相机不能考评");
                    return;
                }

                //标记当前题已编辑，控制红点显示
                questions.get(currentIndex).isEdited = true;
                AppraiseQuestionResult.DataBean appraiseQuestionBean = questions.get(currentIndex);
                // Since isEdited was just set, the question's red dot always hides here. The list
                // dot hides once every question has been edited.
                tvRedDot.setVisibility(questions.get(currentIndex).isEdited ? View.GONE : View.VISIBLE);
                tvListRedDot.setVisibility(getAppraisedCount() == questions.size() ? View.GONE : View.VISIBLE);

                // The rate and ID strings are parallel '|'-separated lists indexed by option
                // position. E.g. rates "1|0.5|NULL" with IDs "11|12|13" give position 1 rate 0.5
                // and result ID 12.
                String[] mItemsRate = appraiseQuestionBean.mItemsRate.split("\\|");
                String[] mItemsId = appraiseQuestionBean.mItemsID.split("\\|");

                // A rate of 1 or NULL needs nothing further. Any other rate opens the camera
                // screen here and later stores a clip window for the question.
                boolean isAppraised = mItemsRate[position].equals("NULL") || Double.valueOf(mItemsRate[position]) == 1
                        ? false : true;

                if (isAppraised)
                    openCameraForAppraise(appraiseQuestionBean);

                // 本条记录题项得分
                Double appraiseScore = mItemsRate[position].equals("NULL") ? null
                        : Double.valueOf(new BigDecimal(Double.valueOf(mItemsRate[position])
                        * appraiseQuestionBean.mAppraiseValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                // 保存itemList
                AppraiseSubmitCommandNew.ItemListBean itemListBean = new AppraiseSubmitCommandNew.ItemListBean(
                        appraiseQuestionBean.mStandDDJH
                        , appraiseQuestionBean.mTaskID
                        , appraiseQuestionBean.mAppraiseID
                        , appraiseQuestionBean.mAppraiseValue
                        , Integer.parseInt(mItemsId[position])
                        , appraiseScore
                        , null, null, appraiseQuestionBean.mParentId,appraiseQuestionBean.mFirstID,
                        null
                );

                // The score is rate times the question's value, rounded half-up to two places,
                // e.g. rate 0.5 on value 5 gives 2.50. A NULL rate leaves the score null, which
                // keeps the item out of every total. Both maps are keyed by appraise ID, so a new
                // choice replaces the old one.
                scoreIndexMap.put(itemListBean.mAppraiseID, position);

                selectedItems.put(itemListBean.mAppraiseID, itemListBean);


                // Live mode centres the clip window on now; record mode centres it on the shown
                // date plus rulerSeconds plus player progress. The window starts 20 seconds before
                // and ends 15 minutes after, e.g. a base of 10:00:00 gives 09:59:40 to 10:15:00.
                DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

                Calendar beforeTime = Calendar.getInstance();
                if (playMode == 1)
                    beforeTime.setTime(new Date());
                else
                    beforeTime.setTime(timeFormat.parse(tvRecordVideoDate.getText() + " " + DateUtils.formatDuration(rulerSeconds + playerSeconds)));
                //得到前20秒的时间
                beforeTime.add(Calendar.SECOND, -20);
                String startTime = timeFormat.format(beforeTime.getTime());

                //得到后15分钟的时间
                beforeTime.add(Calendar.SECOND, +20);
                beforeTime.add(Calendar.MINUTE, 15);
                String endTime = timeFormat.format(beforeTime.getTime());

                Log.i("考评时间", "开始时间" + startTime);
                Log.i("考评时间", "结束时间" + endTime);

                // 如果CRMNO不为空，设置file
                if (!TextUtils.isEmpty(cameraNo)) {
                    // 设置appraiseFileMap
                    if (isAppraised) {
                        // cameraNo is only set once a stream URL has arrived, so before any stream
                        // plays no clip window is kept or removed.
                        appraiseFileMap.put(appraiseQuestionBean.mAppraiseID
                                , new AppraiseSubmitCommandNew.AppraiseItemFileMapListBean(
                                        appraiseQuestionBean.mAppraiseID
                                        , shop.mShopUUID
                                        , cameraNo
                                        , startTime
                                        , endTime
                                )
                        );
                    } else {
                        appraiseFileMap.remove(appraiseQuestionBean.mAppraiseID);
                    }
                }

            } catch (Exception e) {
                // Any failure above, such as a malformed rate string or an unparsable time, is
                // logged and the rest of the click is skipped. The submit-button update below
                // still runs.
                Log.i(logTag, "点击考评异常");
            }

            // The submit button turns active as soon as any choice exists and stays that way
            // afterwards.
            if (selectedItems.size() > 0) {
                tvSubmit.setTextColor(getResources().getColor(R.color.white));
                tvSubmit.setBackgroundResource(R.drawable.almighty_shape_btn);
            }
        });

        // Starts the load chain; each successful view callback below requests the next set of
        // data.
        showPD(getString(R.string.loading));
        //请求考评分区
        mPresenter.loadAppraiseSubject(checkData.mListID, shop.mShopUUID);
    }

    /**
     * 打开相机进行考评
     */
    private void openCameraForAppraise(AppraiseQuestionResult.DataBean appraiseQuestionBean) {
        // Passes the store, camera and question to the camera screen through ARouter, along with
        // any comment already stored for this question under "comment".
        Postcard postcard = ARouter.getInstance().build("/main/OpenCameraActivity")
                .withString("AppraiseType", "ALL_AROUND_PATROL") // 考评类型
                .withString("shopUUID", shop.mShopUUID)
                .withString("crmIP", cameraIp)
                .withString("crmNO", cameraNo)
                .withString("appraiseID", appraiseQuestionBean.mAppraiseID)
                .withString("intentKeyShopId", TextUtils.isEmpty(shop.mShopID) ? shop.mShopAlias : shop.mShopID)
                .withString("intentKeyModuleName", "远程巡店");
        // The size check only covers an empty map. For a question without a comment, get returns
        // null and that null is passed.
        if (comments.size() > 0) {
            postcard.withParcelable("comment", comments.get(appraiseQuestionBean.mAppraiseID)); // 考评图片评论、语音信息
        }
        postcard.navigation();
    }


    /**
     * 更新刻度尺时间
     *
     * @param mode
     */
    private void updateRulerTime(int mode) {
        // Sets the ruler's scale mode and the slot size TimeIntervals gives for it. The buttons
        // use 0 for a day, 1 for an hour and 5 for six minutes.
        mRulerView.setRuleScaleMode(mode);
        mRulerView.setVideoTimeSlot(TimeIntervals.getIntervalSeconds(mode));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPlayerView.configurationChanged(newConfig);
        // Landscape hides the bottom bar and the ruler so the player fills the screen; portrait
        // brings them back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llBotton.setVisibility(View.GONE);
            mRulerView.setVisibility(View.GONE);
        } else {
            llBotton.setVisibility(View.VISIBLE);
            mRulerView.setVisibility(View.VISIBLE);
        }

        // 横竖屏取消弹窗
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
        if (areaDialog != null && areaDialog.isShowing()) {
            areaDialog.dismiss();
        }
    }

    @OnClick({R2.id.ll_take_picture, R2.id.tvSubmit, R2.id.tvLast, R2.id.tvNext, R2.id.llRealTime, R2.id.llRecordVideo, R2.id.tvSubjuectList,
            R2.id.tvDetail, R2.id.tvRecord, R2.id.tvRecordVideoDate,
            R2.id.tvSixMin, R2.id.tvOneHour, R2.id.tvOneDay, R2.id.ivExpand, R2.id.tvAuditDetail, R2.id.ivNoDataReload})
    public void onClick(View v) {
        // Every bound view shares this handler, and the branch is chosen by view ID.
        int id = v.getId();
        if (id == R.id.tvLast) {
            // Going past either end shows a toast and keeps the index. Otherwise
            // showCurrentQuestion reloads options, areas and the stream.
            if (currentIndex > 0) {
                currentIndex--;
                showCurrentQuestion();
            } else {
                showToast(getString(R.string.almighty_first_question));
            }
        } else if (id == R.id.tvNext) {
            if (currentIndex < questions.size() - 1) {
                currentIndex++;
                showCurrentQuestion();
            } else {
                showToast(getString(R.string.almighty_last_question));
            }
        } else if (id == R.id.tvSubmit) {
            if (!appraisable) {
                showToast(getString(R.string.noSubmitAppraise));
                return;
            }
            // 当前门店有被选中的考评时，可提交考评
            if (!ObjectUtils.isEmpty(selectedItems) && moreThanOneAppraised(selectedItems)) {
                int appraisedQuestion = R.string.unfinishedSubmitNow;

                if (getAppraisedCount() == questions.size()) {
                    appraisedQuestion = R.string.submitNow;
                }

                DialogUtils.showHintDialog(this, getString(R.string.tiShi), getString(appraisedQuestion),
                        getString(R.string.gloab_cancel), getString(R.string.gloab_confirm), true, new DialogUtils.OnDialogButtonListener() {
                            @Override
                            public void onPositive() {

                            }

                            @Override
                            public void onNegative() {
                                // Submission runs in onNegative; the onPositive callback is empty.
                                showPD(getString(R.string.uploading));

                                Set<String> selectedItemKeys = selectedItems.keySet();   // 已选择考评项的key
                                Set<String> imageAndVoiceKeys = comments.keySet();       // 有照片语音

                                //将所有的list集合的数据都装到 set集合里面（因为set不能有重复数据）
                                Set<AppraiseSubmitCommandNew.ItemListBean> items = new HashSet<>(selectedItems.values());
                                // For each chosen question with a comment, a bean rebuilt from the
                                // stored fields is removed and one carrying the comment text,
                                // image URI and voice URL is added. Questions without a comment
                                // get a bean with empty comment, image and voice.
                                for (String key : selectedItemKeys) {
                                    if (imageAndVoiceKeys.contains(key)) {
                                        //首先移除旧的数据，然后将新的数据（包括语音照片数据）装进去
                                        items.remove(new AppraiseSubmitCommandNew.ItemListBean(
                                                selectedItems.get(key).mStandDDJH,
                                                selectedItems.get(key).mTaskID,
                                                key,
                                                selectedItems.get(key).mAppraiseValue,
                                                selectedItems.get(key).mAppraiseResult,
                                                selectedItems.get(key).mAppraiseScore,
                                                null,  // 说明
                                                "",
                                                selectedItems.get(key).mParentID,
                                                selectedItems.get(key).mFirstID,
                                                ""
                                        ));
                                        items.add(new AppraiseSubmitCommandNew.ItemListBean(
                                                selectedItems.get(key).mStandDDJH,
                                                selectedItems.get(key).mTaskID,
                                                key,
                                                selectedItems.get(key).mAppraiseValue,
                                                selectedItems.get(key).mAppraiseResult,
                                                selectedItems.get(key).mAppraiseScore,
                                                comments.get(key).mComment,
                                                comments.get(key).mImageUri,
                                                selectedItems.get(key).mParentID,
                                                selectedItems.get(key).mFirstID,
                                                comments.get(key).mVoiceUrl));
                                    } else {
                                        //没有照片语音时，备注和图片置空
                                        items.add(new AppraiseSubmitCommandNew.ItemListBean(
                                                selectedItems.get(key).mStandDDJH,
                                                selectedItems.get(key).mTaskID,
                                                key,
                                                selectedItems.get(key).mAppraiseValue,
                                                selectedItems.get(key).mAppraiseResult,
                                                selectedItems.get(key).mAppraiseScore,
                                                "", "",
                                                selectedItems.get(key).mParentID,
                                                selectedItems.get(key).mFirstID,
                                                ""
                                        ));
                                    }
                                }

                                // The full question list comes from AppPreferences, not from this
                                // screen's questions. Any question in it that is missing from
                                // items is added unchosen with a null score, which keeps it out of
                                // every total.
                                Set<AppraiseSubmitCommandNew.ItemListBean> items1 = new HashSet<>();
                                //考试题数据List
                                List<AppraiseQuestionResult.DataBean> questionList = AppPreferences.getAllQuestion().mData;
                                //获取到的考试题与已选择考试题的ID，将其对比，添加出未选择的考试题到 items1
                                List<String> mAppraiseIDList = new ArrayList<>();
                                for (AppraiseSubmitCommandNew.ItemListBean bean : items) {
                                    mAppraiseIDList.add(bean.mAppraiseID);
                                }
                                //将已选择的考试题添加到items1。
                                items1.addAll(items);
                                //遍历获取到的所有考试题的ID，如果不在已选择的考试题的ID里面，添加到 items1。
                                for (int i = 0; i < questionList.size(); i++) {
                                    String questionId = questionList.get(i).mAppraiseID;
                                    if (!mAppraiseIDList.contains(questionId)) {
                                        //未选择的题，上传的mAppraiseResult为0
                                        items1.add(new AppraiseSubmitCommandNew.ItemListBean(questionId, questionList.get(i).mAppraiseValue, 0, null, "", "", questionList.get(i).mParentId, questionList.get(i).mFirstID,
                                                ""
                                        ));
                                    }
                                }


                                // 获取分区下标,多层分区层级，通过parentID、firstID判断
                                HashSet<String> firstID = new HashSet<>();
                                // Collects the distinct parent and first-level section IDs across
                                // all stored questions.
                                HashSet<String> parentID = new HashSet<>();
                                for (int i = 0; i < questionList.size(); i++) {
                                    parentID.add(questionList.get(i).mParentId);
                                    firstID.add(questionList.get(i).mFirstID);
                                }

                                // 二级分区
                                for (String parentIdKey : parentID) {
                                    // For each parent section, sums the value and score of the
                                    // rows in items1 with that parent ID and a non-null score,
                                    // then adds a section row. E.g. chosen rows 2.5 of 5 and 4 of
                                    // 4, plus an unchosen row of value 3, give value 9 and score
                                    // 6.5.
                                    List<AppraiseSubmitCommandNew.ItemListBean> mItemList = new ArrayList<>();
                                    for (AppraiseSubmitCommandNew.ItemListBean bean : items1) {
                                        if (bean.mParentID.equals(parentIdKey)) {
                                            mItemList.add(bean);
                                        }
                                    }

                                    Double parentScore = 0.0;
                                    Integer parentValue = 0;
                                    for (int i = 0; i < mItemList.size(); i++) {
                                        if (mItemList.get(i).mAppraiseScore != null) {
                                            parentValue += mItemList.get(i).mAppraiseValue;
                                            parentScore += mItemList.get(i).mAppraiseScore;
                                        }
                                    }

                                    // The section row takes "0" in the slots that hold the parent
                                    // and first-level IDs on question rows.
                                    items1.add(new AppraiseSubmitCommandNew.ItemListBean(parentIdKey, parentValue, 0,
                                            parentScore, null, ""
                                            , "0", "0", ""
                                    ));
                                }

                                // 一级分区
                                for (String firstIdKey : firstID) {
                                    // First-level sections are summed the same way over items1,
                                    // which by now also holds the parent section rows.
                                    List<AppraiseSubmitCommandNew.ItemListBean> mItemList = new ArrayList<>();
                                    for (AppraiseSubmitCommandNew.ItemListBean bean : items1) {
                                        if (bean.mFirstID.equals(firstIdKey)) {
                                            mItemList.add(bean);
                                        }
                                    }

                                    Double firstScore = 0.0;
                                    Integer firstValue = 0;
                                    for (int i = 0; i < mItemList.size(); i++) {
                                        if (mItemList.get(i).mAppraiseScore != null) {
                                            firstValue += mItemList.get(i).mAppraiseValue;
                                            firstScore += mItemList.get(i).mAppraiseScore;
                                        }
                                    }

                                    items1.add(new AppraiseSubmitCommandNew.ItemListBean(firstIdKey, firstValue, 0,
                                            firstScore, null, "",
                                            "0", "0", ""
                                    ));
                                }

                                //统计已作答题目的总得分、总分、低分项数
                                Double sumScore = 0.0;
                                Integer mTotalValue = 0;
                                int lowScoreCount = 0;
                                int appraisedCount = 0;
                                // Totals cover only chosen items with a non-zero result and a
                                // score. An item under 80 percent of its value counts as low, e.g.
                                // 7 of 10 gives 70 and counts, while 8 of 10 does not.
                                for (AppraiseSubmitCommandNew.ItemListBean bean : items) {
                                    if (bean.mAppraiseResult != 0) {
                                        appraisedCount++;
                                        // 得分为null的项不计入统计
                                        if (bean.mAppraiseScore != null) {
                                            sumScore += bean.mAppraiseScore;
                                            mTotalValue += bean.mAppraiseValue;
                                            Double tempScore = (bean.mAppraiseScore * 100) / bean.mAppraiseValue;

                                            if (tempScore < 80)
                                                lowScoreCount++;
                                        }
                                    }
                                }

                                // 此次合格率 = 本次总得分/本次总分 * 100%
                                Double eligibilityRatio = sumScore * 100 / mTotalValue;
                                // The ratio goes through its string form and back before
                                // DecimalFormat("0") rounds it half-even to a whole number, e.g.
                                // 17.5 of 20 gives 87.5 and "88%". With no scored item the total
                                // is 0, and the check below turns formatted text containing NaN
                                // into "0%".
                                String tempRatio = eligibilityRatio + "";
                                double parseDouble = Double.parseDouble(tempRatio);
                                DecimalFormat df = new DecimalFormat("0");
                                String eligibility = df.format(parseDouble)+"%";
                                if(eligibility.contains("NaN")){
                                    eligibility = "0%";
                                }


                                // Sends the totals, the section-enriched item list and every
                                // stored clip window. showSubmitResult handles the reply.
                                mPresenter.submitAppraise(mTotalValue, lowScoreCount, appraisedCount, checkData.mListID, shop.mShopUUID, sumScore, eligibility, "", "", "", "", items1,
                                        new ArrayList(appraiseFileMap.values()));
                            }
                        });
            } else {
                showToast(getString(R.string.noAppraiseItemHint));
            }

        } else if (id == R.id.ll_take_picture) {
            // A screenshot needs a playing stream. The watermark joins the current time, the
            // logged-in account and shopId.
            if (mPlayerView != null && mPlayerView.isPlaying()) {
                // 水印：拍照时间 + 用户账号 + 门店ID
                String mark = DateUtils.getCurrentDateTime() + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopId;

                FileBeanStore.showScreenshotDialog(mPlayerView, this, cameraIp, shopId, "SC_INTENT_FROM_MESSAGE", shopTitle, AlbumHelper.buildPhotoName(shopId), mark, mPlayerView.isPlaying());
            } else {
                showToast(getString(R.string.scScreenshotFail));
            }
        } else if (id == R.id.llRealTime) {
            // Switching to live shows the quality switch and hides the ruler. The stream is
            // re-requested only when the mode actually changes, with empty taskId and fresh retry
            // budgets.
            mPlayerView.setIsShowMediaQuality(true);
            // 播放实时视频
            if (playMode != 1) {
                taskId = "";
                playMode = 1;
                frameRetried = false;
                reloadCount = 0;
                requestVideo(qualityType);
            }
            updateModeButtons();
            llRuler.setVisibility(View.GONE);
        } else if (id == R.id.llRecordVideo) {
            // Recording mode hides the quality switch and rebuilds the start from the shown date
            // and ruler. taskId becomes "0" so the first recording request sends task 0.
            mPlayerView.setIsShowMediaQuality(false);
            recordStartTime = tvRecordVideoDate.getText() + " " + DateUtils.formatDuration(rulerSeconds);
            // 播放录播视频
            if (playMode != 2) {
                taskId = "0";
                playMode = 2;
                frameRetried = false;
                reloadCount = 0;
                requestVideo(qualityType);
            }

            updateModeButtons();
            llRuler.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvSubjuectList || id == R.id.ivExpand) {
            // Regroups subjects from allQuestions by first-level ID before opening the list. The
            // answered and unanswered counts come from the questions' isEdited flags, and the
            // list's reply arrives in onActivityResult.
            subjectsWithQuestions.clear();
            for (AppraiseSubjectResult.DataBean dataBean : subjects) {
                dataBean.clearQuestionList();
                for (AppraiseQuestionResult.DataBean appraiseQuestionBean : allQuestions) {
                    if (appraiseQuestionBean.mFirstID.equals(dataBean.mAppraiseID)) {
                        dataBean.setAppraiseQuestion(appraiseQuestionBean);
                    }
                }
                subjectsWithQuestions.add(dataBean);
            }
            Intent intent = new Intent(this, QuestionListActivity.class);
            intent.putExtra("appraiseSubject", (Serializable) subjectsWithQuestions);
            int alreadyAnsweredNum = getAppraisedCount();
            // 显示已作答的题目
            intent.putExtra("alreadyAnsweredNum", String.valueOf(alreadyAnsweredNum));
            intent.putExtra("unansweredNum", String.valueOf(questions.size() - alreadyAnsweredNum));
            startActivityForResult(intent, 1000);
        } else if (id == R.id.tvDetail) {
            // The detail and record buttons do nothing until questions have loaded.
            if (questions == null || questions.size() <= 0) return;

            Intent intent = new Intent(this, SelfCheckDetailsActivity.class);
            intent.putExtra("TaskId", questions.get(currentIndex).mTaskID);
            intent.putExtra("shopuuid", shop.mShopUUID);
            startActivity(intent);
        } else if (id == R.id.tvRecord) {
            if (questions == null || questions.size() <= 0) return;
            openCameraForAppraise(questions.get(currentIndex));
        } else if (id == R.id.tvRecordVideoDate) {
            // The clicked date view is passed to show, and the picker callback writes the picked
            // date back into it.
            timePicker.show(v);
        } else if (id == R.id.tvSixMin) {
            selectTimeRange((TextView) v);
            // 六分
            updateRulerTime(5);
        } else if (id == R.id.tvOneHour) {
            selectTimeRange((TextView) v);
            // 一小时
            updateRulerTime(1);
        } else if (id == R.id.tvOneDay) {
            selectTimeRange((TextView) v);
            // 一天
            updateRulerTime(0);
        } else if (id == R.id.ivNoDataReload) {
            // Retries the current camera at the current quality.
            requestVideo(qualityType);
        } else if (id == R.id.tvAuditDetail) {
            Intent intent = new Intent(this, AuditActivity.class);
            // The audit screen gets the question's StandDDJH value under "TaskId";
            // showCurrentQuestion hides this button when that value is 0.
            intent.putExtra("TaskId", questions.get(currentIndex).mStandDDJH);// 获取standddjh字段
            intent.putExtra("shopuuid", shop.mShopUUID);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code; the list screen returns 1000 with the
        // picked appraise ID. If several questions match, the last one wins. If none match,
        // currentIndex stays and the current question is redrawn.
        if (resultCode == 1000) { // 题目列表回调返回当前考评id
            String appraiseId = data.getStringExtra("appraiseId");
            for (int i = 0; i < questions.size(); i++) {
                // 列表的项id等于当前选中题id
                if (questions.get(i).mAppraiseID.equals(appraiseId)) {
                    currentIndex = i;
                }
            }
            showCurrentQuestion();
        }
    }

    @OnTouch(R2.id.ll_take_picture)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only recolours the label while pressed. Returning false lets the click handler still
        // run.
        switch (motionEvent.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                if (view.getId() == R.id.ll_take_picture) {
                    tvPhotoGraph.setTextColor(getResources().getColor(R.color.theme_color_primary));
                }
                break;
            // 抬起
            case MotionEvent.ACTION_UP:
                if (view.getId() == R.id.ll_take_picture) {
                    tvPhotoGraph.setTextColor(getResources().getColor(R.color.theme_black));
                }
                break;
        }
        // 继续按钮的点击事件
        return false;
    }

    /**
     * @param bean EventBus传递的接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteAppraiseData(AppraiseBusBean bean) {
        // The comment's fields are blanked before removal, so any other holder of the same
        // CommentBean object also sees it empty.
        if (comments != null && comments.size() > 0) {
            CommentBean comment = comments.get(bean.getAppraiseId());
            if (comment != null) {
                comment.mComment = "";
                comment.mImageAbsolutePath = "";
                comment.mVoiceUrl = "";
                comment.mImageUri = "";
                comment.mRecordUrl = "";
                comment.mVoiceFilePath = "";
                comment.mVFNo = "";
            }
            comments.remove(bean.getAppraiseId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComment(CommentBean params) {
        // A newer comment for the same appraise ID replaces the earlier one.
        comments.put(params.mAppraiseID, params);
    }

    /**
     * 选择时间
     *
     * @param view
     */
    private void selectTimeRange(TextView view) {
        // Clears the highlight on all three range buttons, then highlights the tapped one.
        tvSixMin.setBackgroundResource(R.drawable.almighty_time_shape_stroke_un);
        tvOneHour.setBackgroundResource(R.drawable.almighty_time_shape_stroke_un);
        tvOneDay.setBackgroundResource(R.drawable.almighty_time_shape_stroke_un);
        view.setBackgroundResource(R.drawable.almighty_time_shape_stroke);
    }

    private void updateModeButtons() {
        // Reflects playMode in the two bottom buttons; it runs after each mode tap.
        if (playMode == 1) {
            // 全能界面实时底部按钮变化
            //设置新的
            ivRealTime.setBackgroundResource(R.drawable.almighty_real_icon);
            tvRealTime.setTextColor(getResources().getColor(R.color.theme_color_primary));
            //设置旧的
            ivRecordVideo.setBackgroundResource(R.drawable.almighty_recordvideo_icon_un);
            tvRecordVideo.setTextColor(getResources().getColor(R.color.theme_black));
        } else {
            //设置新的
            ivRecordVideo.setBackgroundResource(R.drawable.almighty_recordvideo_icon);
            tvRecordVideo.setTextColor(getResources().getColor(R.color.theme_color_primary));
            //设置旧的
            ivRealTime.setBackgroundResource(R.drawable.almighty_real_icon_un);
            tvRealTime.setTextColor(getResources().getColor(R.color.theme_black));
        }
    }

    /**
     * Seconds of play since the last touch or confirmation; onPlayerTick adds the heartbeat period
     * on each tick.
     */
    private int playedSeconds = 0; // 已经播放的时间（s）

    /**
     * Seconds left before an unanswered prompt stops playback; the value is shown on the confirm
     * button.
     */
    private int countdown = 60; // 计时器
    /**
     * Set when the prompt opens and cleared again in the same tick once the countdown has started.
     */
    private boolean timeoutShown = false; // 超时弹窗

    /**
     * 视频播放定时器
     *
     * @param interval
     * @param timestamp
     */
    private void onPlayerTick(int interval, Long timestamp) {
        // Called once per heartbeat period with that period as interval. E.g. with a 30-second
        // heartbeat, 30 ticks reach 900, which is not above 15 * 60, so the prompt opens on the
        // 31st tick at 930.
        playedSeconds += interval;

        Log.i(logTag, "打印playerTime计时:" + playedSeconds);

        // 播放超过15分钟，弹窗提示
        if (playedSeconds > 15 * 60) {
            Log.i(logTag, "大于15分钟弹窗");

            // 计时置0
            playedSeconds = 0;
            timeoutShown = true;
            // Confirming stops the countdown and starts the 15-minute count again.
            timeoutDialog = DialogUtils.showConfirmDialog(this,
                    getString(R.string.tiShi),
                    getString(R.string.scIsContinueWatch),
                    getString(R.string.popConfirm),
                    new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // 取消倒计时
                            if (playTimerSubscription != null
                                    && !playTimerSubscription.isUnsubscribed()) {
                                playTimerSubscription.unsubscribe();
                            }
                            playedSeconds = 0;
                            timeoutShown = false;
                            countdown = 60;
                        }
                    });
        }

        // 弹窗后开始每秒倒计时
        if (timeoutShown) {
            // Any earlier countdown is cancelled before a new one-second timer starts.
            timeoutShown = false;
            // 取消订阅计时订阅
            if (playTimerSubscription != null && !playTimerSubscription.isUnsubscribed()) {
                playTimerSubscription.unsubscribe();
            }
            playTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::onCountdownTick);
        }

        // 提交心跳
        Api.getInstance().mService
                .postPlayShopRealTimeHeart(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        new ShopRealTimeHeartCommand(taskId))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onHeartbeatResult, this::onHeartbeatError);
    }

    /**
     * 发送心跳请求提交成功
     *
     * @param result
     */
    private void onHeartbeatResult(Common_Result result) {
        // Status 1000 is logged as sent; anything else is logged with the server's message.
        // Neither outcome stops the timer.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            Logger.t("发送心跳成功:").d((Object) (taskId + "," + result.mMessage));
        } else {
            Logger.t("发送心跳失败:").d((Object) (taskId + "," + AppPreferences.getInterfaceMessage(result.mMessage)));
        }
    }

    /**
     * 发送心跳请求失败
     *
     * @param error
     */
    private void onHeartbeatError(Throwable error) {
        Logger.t("post心跳return:").d((Object) (taskId + "," + error.getMessage()));
    }


    /**
     * 心跳定时器出错
     *
     * @param error
     */
    private static void logError(Throwable error) {
        // Errors from the heartbeat interval itself end up here and are only logged.
        Logger.d((Object) error.getMessage());
    }

    private int getAppraisedCount() {
        // Counts questions with isEdited set. Only an option click sets that flag, so this is the
        // number of questions touched at least once.
        int appraisedCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).isEdited) {
                appraisedCount++;
            }
        }
        return appraisedCount;
    }

    /**
     * 当前区域摄像机按名称模糊查询
     *
     * @param keyWord
     */
    public void filterCameras(String keyWord) {
        //每次进行重置
        filteredCameras.clear();
        // If the area list is missing or empty, the filtered list stays empty. String.contains
        // makes an empty keyword match every camera.
        if (areaCameras == null || areaCameras.size() <= 0)
            return;
        for (int i = 0; i < areaCameras.size(); i++) {
            if (areaCameras.get(i).mCmrName.contains(keyWord)) {
                filteredCameras.add(new CameraBean(areaCameras.get(i).mCmrUUID,
                        areaCameras.get(i).mShopUUID,
                        areaCameras.get(i).mCmrNo,
                        areaCameras.get(i).mCmrIP,
                        areaCameras.get(i).mCmrName));
            }
        }
    }

    /**
     * 根据选择筛选区域相机数据
     */
    public void selectArea(AreaAppraiseListResult.DataBean.AreaListBean item) {
        //1.重置区域摄像机列表
        List<AreaCameraRelListResult.DataBean.ListBean> cameraArea = new ArrayList<>();
        // Expects areaCameras to exist, which showCamera ensures before any area is selected; the
        // list is cleared in place and refilled.
        areaCameras.clear();
        // 如果是所有区域，显示所有相机
        if (item.Id.equals("0")) {
            // ID "0" is the all-areas entry that filterAreasByAppraise builds when a question has
            // no linked area, and it takes every camera.
            areaCameras.addAll(allCameras);
        } else {
            //2.筛选该区域对应的相机关系
            if (cameraAreaRels != null && cameraAreaRels.size() > 0) {
                for (AreaCameraRelListResult.DataBean.ListBean listBean : cameraAreaRels) {
                    if (listBean.AreaId.equals(item.Id)) {
                        cameraArea.add(listBean);
                    }
                }
            }

            //3.过滤出区域相机数据
            if (cameraArea.size() > 0 && allCameras != null && allCameras.size() > 0) {
                for (int i = 0; i < cameraArea.size(); i++) {
                    for (int j = 0; j < allCameras.size(); j++) {
                        // A camera belongs to the area when store UUID, IP and DGSerialNum all
                        // match one of that area's relation rows.
                        if (cameraArea.get(i).ShopUUID.equals(allCameras.get(j).mShopUUID)
                                && cameraArea.get(i).CmrIP.equals(allCameras.get(j).mCmrIP)
                                && cameraArea.get(i).DGSerialNum.equals(allCameras.get(j).DGSerialNum)
                        ) {
                            areaCameras.add(allCameras.get(j));
                        }
                    }
                }
            }
        }

        setTitleBarRightText(true, item.Name, 1, R.drawable.ic_vetor_down, 3, 14);

        //4.判断区域下是否有相机
        if (areaCameras != null && areaCameras.size() > 0) {
            // The area's first camera is played at quality "1" with fresh retry budgets.
            setTitleBarText(true, areaCameras.get(0).mCmrName, 1, R.drawable.ic_vetor_down, 3, 13);
            mPlayerView.setVisibility(View.VISIBLE);
            llNoCameraData.setVisibility(View.GONE);
            currentCamera = new CameraBean(areaCameras.get(0).mCmrUUID,
                    areaCameras.get(0).mShopUUID,
                    areaCameras.get(0).mCmrNo,
                    areaCameras.get(0).mCmrIP,
                    areaCameras.get(0).mCmrName);
            errorCount = 0;
            frameRetried = false;
            reloadCount = 0;
            requestVideo("1");
        } else {
            // An area with no camera clears the selection, so requestVideo does nothing. The hint
            // only replaces the player if the player is still shown.
            currentCamera = null;

            setTitleBarText(false, "", 1, R.drawable.ic_vetor_down, 3, 13);

            if (mPlayerView.getVisibility() == View.VISIBLE)
                showLoadFail(getString(R.string.noAreaCameraHint));
        }
    }

    /**
     * 根据考评信息过滤相关区域
     *
     * @param id
     */
    private void filterAreasByAppraise(String id) {

        // 如果有区域，筛选项目使用到的区域，否则显示所有区域
        areaList.clear();
        // 1.获取考评项目关联的区域数据
        List<String> arsID = new ArrayList<>();
        // Nothing changes while the area-question relations have not loaded.
        if (areaAppraiseData != null) {
            if (areaAppraiseData.RelList != null && areaAppraiseData.RelList.size() > 0) {
                for (AreaAppraiseListResult.DataBean.RelListBean listBean : areaAppraiseData.RelList) {
                    for (String arsIdId : listBean.ArsIds) {
                        // Each relation whose ArsIds contains the question ID contributes its
                        // AreaId.
                        if (arsIdId.equals(id)) {
                            arsID.add(listBean.AreaId);
                        }
                    }
                }
            }


            // 2.根据项目arsId，配置相关区域
            if (arsID.size() > 0 && areaAppraiseData != null) {
                // 过滤出相关区域列表
                for (AreaAppraiseListResult.DataBean.AreaListBean item : areaAppraiseData.AreaList) {
                    for (String idId : arsID) {
                        // areaList follows the order of AreaList, and its first entry is
                        // auto-selected below.
                        if (idId.equals(item.Id))
                            areaList.add(item);
                    }
                }
            }

            // 3.按区域刷新数据
            if (areaList != null && areaList.size() > 0) {
                selectArea(areaList.get(0));
            } else {
                // A question without linked areas gets a synthetic all-areas entry with ID "0".
                // That entry is not added to areaList, so the area picker stays closed.
                setTitleBarRightText(true, getString(R.string.allArea), 1, R.drawable.ic_vetor_down, 3, 14);
                selectArea(new AreaAppraiseListResult.DataBean.AreaListBean("0", getString(R.string.allArea)));
            }
        }
    }

    /**
     * 流加载失败时显示
     */
    public void showLoadFail(String hint) {
        // Stops the player and the heartbeat, hides the player and its reload views, and shows the
        // no-camera panel with the given hint.
        tvLoadFailHint.setText(hint);
        mPlayerView.stop();
        stopPlaying();

        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        mPlayerView.mFlReload.setVisibility(View.GONE);
        mPlayerView.mTvReload.setVisibility(View.GONE);

        mPlayerView.setVisibility(View.GONE);
        // 每次停止将播放状态置为未初始化
        mPlayerView.setmIsNeverPlay(true);
        llNoCameraData.setVisibility(View.VISIBLE);
    }

    private void onCountdownTick(Long seconds) {
        // Decrements before displaying, so the button first shows 59. When the value goes from 0
        // to -1, on the 61st tick, the prompt closes and playback stops as in showLoadFail, but
        // the player view stays visible.
        countdown--;
        DialogUtils.setConfirmText(getString(R.string.popConfirm) + "(" + countdown + ")");
        if (countdown < 0) {
            if (timeoutDialog != null) timeoutDialog.dismiss();
            playTimerSubscription.unsubscribe();
            playedSeconds = 0;
            timeoutShown = false;
            countdown = 60;
            // 停止播放
            mPlayerView.stop();
            stopPlaying();

            mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
            mPlayerView.mFlReload.setVisibility(View.GONE);
            mPlayerView.hideStatusViews();
            mPlayerView.mTvReload.setVisibility(View.GONE);
            mPlayerView.setmIsNeverPlay(true);// 每次停止将播放状态置为未初始化
        }
    }

    /**
     * 停止播放时，结束心跳
     */
    private void stopPlaying() {
        // 停止重试订阅
        if (reloadSubscription != null && !reloadSubscription.isUnsubscribed()) {
            // Both timers are cancelled. The server is told to close the stream only when a task
            // id exists.
            reloadSubscription.unsubscribe();
        }

        // 取消心跳订阅
        if (heartbeatSubscription != null
                && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }

        // 停止播放后结束心跳发送
        if (!TextUtils.isEmpty(taskId)) {
            stopHeartbeat();
        }
    }


    /**
     * 上一条、下一条，更新展示视图
     */
    private void showCurrentQuestion() {
        // Everything below depends on currentIndex pointing into a non-empty questions list.
        if ((questions == null || questions.size() <= 0)) return;
        // 更新题目跳转按钮颜色
        if (currentIndex > 0) {
            tvLast.setTextColor(getResources().getColor(R.color.white));
            tvLast.setBackgroundResource(R.drawable.almighty_shape_btn);
        } else {
            tvLast.setTextColor(getResources().getColor(R.color.color_black_4));
            tvLast.setBackgroundResource(R.drawable.almighty_shape_btn_un);
        }
        if (currentIndex < questions.size() - 1) {
            tvNext.setTextColor(getResources().getColor(R.color.white));
            tvNext.setBackgroundResource(R.drawable.almighty_shape_btn);
        } else {
            tvNext.setTextColor(getResources().getColor(R.color.color_black_4));
            tvNext.setBackgroundResource(R.drawable.almighty_shape_btn_un);
        }

        // The detail button shows only when IsRelated is non-zero.
        tvDetail.setVisibility(questions.get(currentIndex).IsRelated == 0 ? View.GONE : View.VISIBLE);
        //无稽核信息的时候隐藏按钮。
        tvAuditDetail.setVisibility(questions.get(currentIndex).mStandDDJH == 0 ? View.GONE : View.VISIBLE);
        tvRedDot.setVisibility(questions.get(currentIndex).isEdited ? View.GONE : View.VISIBLE);
        // 更新当前考评标题 + 当前进度/总数
        tvQuestionIndex.setText(getString(R.string.almighty_subject) + "  " + (currentIndex + 1) + "/" + questions.size());
        tvAppraiseQuestionTitle.setText((currentIndex + 1) + "." + questions.get(currentIndex).mAppraiseName);
        // 问题选项更改
        Map<String, String> appraiseTemplate = AppPreferences.getAppraiseTemplate();
        // Options come from the stored template map, keyed by the question's template ID. An
        // unknown or empty template falls back to key "9".
        String mTemplateID = "" + questions.get(currentIndex).mTemplateID;//当前的模板下标值
        String style = appraiseTemplate.get(mTemplateID);//选项样式字符串
        if (!TextUtils.isEmpty(style)) {
            optionList = Arrays.asList(style.split("\\|"));//分割字符串
        } else {
            style = appraiseTemplate.get("9");
            optionList = Arrays.asList(style.split("\\|"));
        }
        // 刷新选项列表
        questionAdapter.setData(questions.get(currentIndex), optionList);
        // After the options redraw, the area filter runs, selects an area and requests a stream,
        // so each question change restarts the video.
        questionAdapter.notifyDataSetChanged();

        // 按考评id获取对应的区域数据
        filterAreasByAppraise(questions.get(currentIndex).mAppraiseID);
    }

    @Override
    public void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> selectedAppraiseBeans, Map<String, CommentBean> comments, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> files) {
    }

    /**
     * 接口显示加载信息
     *
     * @param message
     */
    @Override
    public void showLoadingMessage(String message) {
        showPD(message);
    }

    /**
     * 接口显示加载
     */
    @Override
    public void showCameraLoading() {
        showPD(getString(R.string.loading));
    }

    /**
     * 接口隐藏加载
     */
    @Override
    public void hideLoading() {
        dismissPD();
    }

    /**
     * 接口提交考评结果
     */
    @Override
    public void showSubmitResult(Common_Result result) {
        // On 1000 the screenshot album is cleared and the screen closes. On 1001 the user is sent
        // to log in again. Any other status shows the server's message.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            showToast(getString(R.string.submitSuccess));
            // 考评完清空文件夹
            ScreenshotUtils.clearScreenshotAlbum();
            finish();
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    /**
     * 接口提交考评失败
     */
    @Override
    public void showSubmitError() {
        showToast(getString(R.string.submitFail));
    }

    /**
     * 接口返回相机列表
     *
     * @param result
     */
    @Override
    public void showCamera(CameraResult result) {
        Log.d("测试接口", "相机列表接口");
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            // The server list becomes both the full and the current-area camera list.
            // showCurrentQuestion then ends the load chain by drawing the current question and
            // choosing its area.
            allCameras = result.mData;
            areaCameras = new ArrayList<>();
            areaCameras.addAll(result.mData);
            showCurrentQuestion();
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    /**
     * 接口返回相机列表失败
     */
    @Override
    public void showCameraError() {
        showToast(getString(R.string.requestFail));
    }

    /**
     * 接口返回区域与考评问题对应关系
     *
     * @param result
     */
    @Override
    public void showAreaAppraises(AreaAppraiseListResult result) {
        Log.d("测试接口", "区域与考评问题对应关系接口");
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data != null) {
                // A null Data stops the chain here without a further request.
                this.areaAppraiseData = result.Data;
                // 获取当前门店摄像机与区域关联
                mPresenter.loadAreaCameraRelList(shop.mShopUUID);
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    /**
     * 接口请求区域考评条目数据失败
     */
    @Override
    public void showAreaAppraiseError() {
        showToast(getString(R.string.requestFail));
    }

    /**
     * 接口返回当前门店摄像机-区域关联列表
     *
     * @param result
     */
    @Override
    public void showAreaCameras(AreaCameraRelListResult result) {
        Log.d("测试接口", "相机与区域对应关系接口");
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data != null) {
                // Keeps the camera-area relations, then requests the full camera list.
                this.cameraAreaRels = result.Data.List;
                // 获取所有相机
                mPresenter.loadCamera(shop.mShopUUID);
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    /**
     * 接口请求区域与摄像机关系失败
     */
    @Override
    public void showAreaCameraError() {
        showToast(getString(R.string.requestFail));
    }

    /**
     * 接口返回考评分区
     *
     * @param result
     */
    @Override
    public void showAppraiseSubjects(AppraiseSubjectResult result) {
        Log.d("测试接口", "考评题目接口");
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            if (result.mData != null) {
                // Subjects accumulate in order. The questions request sends "-1" along with the
                // user ID and access token.
                this.subjects.addAll(result.mData);
                // 获取问题
                mPresenter.submitAppraiseQuestion(new AppraiseQuestionCommond(checkData.mListID,
                        shop.mShopUUID, "-1", AppPreferences.getLoginResult().mLoginResultData.mUserID
                        , AppPreferences.getLoginResult().mLoginResultData.mAccessToken));


            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    /**
     * 请求考评分区失败
     */
    @Override
    public void showSubjectError() {
        // A failure at the start of the chain hides the loading dialog that initView showed.
        dismissPD();
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showAppraiseQuestions(AppraiseQuestionResult result) {
        Log.d("测试接口", "考评问题接口");
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            if (result.mData != null) {
                this.allQuestions.addAll(result.mData);
                // questions is built subject by subject, so it follows subject order, e.g.
                // subjects A, B with questions b1, a1, b2 give a1, b1, b2. Questions matching no
                // subject stay only in allQuestions.
                for (AppraiseSubjectResult.DataBean subject : subjects) {
                    subject.clearQuestionList();
                    for (AppraiseQuestionResult.DataBean question : result.mData) {
                        if (question.mFirstID.equals(subject.mAppraiseID)) {
                            this.questions.add(question);
                        }
                    }
                }
                // 获取区域与考评问题对应关系
                mPresenter.loadAreaAppraiseList(checkData.mListID);
            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    /**
     * 请求考评问题失败
     */
    @Override
    public void showQuestionError() {
        dismissPD();
        showToast(getString(R.string.requestFail));
    }

    /**
     * 录播视频接口
     */
    @Override
    public void showRecordVideo(ShopRecordVideoResult result) {
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data.RtmpUrl.split("/").length != 5) {
                showToast(App.getInstance().getString(R.string.cameraOffline));
                showLoadFail(getString(R.string.loadFail));
                return;
            }

            cameraIp = currentCamera.mCmrIP;
            cameraNo = currentCamera.mCmrNo;

            String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(new Date());
            // 广播门店ID、Ip、相机序列号、时间
            EventBus.getDefault().post(new String[]{shop.mShopUUID, cameraIp, cameraNo, time});
            Logger.t("流畅").d((Object) result.Data.RtmpUrl);
            if (mPlayerView != null) {

                llNoCameraData.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.VISIBLE);
                // The server's task id and heartbeat period start playback and the heartbeat
                // timer.
                playVideo(currentCamera, result.Data.RtmpUrl, result.Data.TaskId, result.Data.Heartbeat);
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
            showLoadFail(getString(R.string.inNoVideoHint));
        }
    }

    /**
     * 拉取录播视频失败
     */
    @Override
    public void showRecordVideoError(Throwable e) {
        if (mPlayerView != null) {
            // On a request failure the reload view is shown instead of the no-camera panel, so the
            // user can retry in place.
            mPlayerView.hideControls();
            // 显示重新加载按钮
            mPlayerView.getReloadView().setVisibility(View.VISIBLE);
            mPlayerView.getTvReload().setVisibility(View.VISIBLE);
        }
        showToast(App.getInstance().getString(R.string.requestFail));
        Logger.t("全能巡店activity").d((Object) ("测试连接异常" + e.getMessage()));
    }

    /**
     * 接口返回实时视频流
     *
     * @param result
     */
    @Override
    public void showRealtimeUrl(ShopRealtimeUrlResult result) {
        Log.i("测试接口", "获取相机rtmp地址接口");
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            // Uses the same five-part check as the recording path; this live path posts no camera
            // event.
            if (result.mData.mRtmpUrl.split("/").length != 5) {
                showToast(App.getInstance().getString(R.string.cameraOffline));
                showLoadFail(getString(R.string.loadFail));
                return;
            }

            cameraIp = currentCamera.mCmrIP;
            cameraNo = currentCamera.mCmrNo;

            Logger.t("流畅").d((Object) result.mData.mRtmpUrl);
            if (mPlayerView != null) {
                llNoCameraData.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.VISIBLE);
                playVideo(currentCamera, result.mData.mRtmpUrl, result.mData.mTaskId, result.mData.mHeartbeat);
            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
            showLoadFail(getString(R.string.inNoVideoHint));
        }
    }

    /**
     * 接口返回实时视频流失败
     *
     * @param e
     */
    @Override
    public void showRealtimeUrlError(Throwable e) {
        if (mPlayerView != null) {
            mPlayerView.hideControls();
            // 显示重新加载按钮
            mPlayerView.getReloadView().setVisibility(View.VISIBLE);
            mPlayerView.getTvReload().setVisibility(View.VISIBLE);
        }
        showToast(App.getInstance().getString(R.string.requestFail));
        Logger.t("全能巡店activity").d((Object) ("测试连接异常" + e.getMessage()));
    }

    @Override
    public void onBackPressed() {
        // The player gets first claim on back; when it handles the press nothing else happens.
        if (mPlayerView.onBackPressed()) {
            return;
        }
        // 已有考评时，提示是否放弃
        if (scoreIndexMap != null && scoreIndexMap.size() != 0) {
            DialogUtils.showHintDialog(this, getString(R.string.tiShi), getString(R.string.appraising_GiveUp),
                    getString(R.string.continueAppraise), getString(R.string.giveUpAppraise), true, new DialogUtils.OnDialogButtonListener() {
                        @Override
                        public void onNegative() {
                            ScreenshotUtils.clearScreenshotAlbum();
                            finish();
                        }

                        @Override
                        public void onPositive() {
                        }
                    });
            return;
        }
        super.onBackPressed();
    }

    /*************** 实时视频播放代码 *****************/

    String qualityType = "1"; // 画质：1 流畅，0 高清
    /**
     * Set once a frame renders or once the 1.5-second check has run. While it is false, that check
     * asks for the stream again.
     */
    boolean frameRetried = false;

    /**
     * 请求视频链接
     */
    private void requestVideo(String video) {
        // 没有相机时不请求
        if (!ObjectUtils.isNotEmpty(currentCamera)) return;

        // Storing the quality lets later reloads reuse it; playVideo reads it to pick the label
        // and the player quality.
        qualityType = video;

        // Live requests need only the camera and quality. Recording requests also send the window
        // and taskId parsed as a number.
        if (playMode == 1) // 实时
            mPresenter.loadShopRealtimeUrl(currentCamera.mCmrUUID, qualityType);
        else {
            // 录播
            Log.i("打印时间", "开始时间=" + recordStartTime + "结束时间=" + recordEndTime);
            mPresenter.loadShopRecordVideo(currentCamera.mCmrUUID, Integer.valueOf(qualityType), recordStartTime
                    , recordEndTime, Integer.valueOf(taskId));
        }
    }

    /**
     * 播放视频，并开始定时发送心跳
     */
    private void playVideo(CameraBean cameraBean, String url, int taskId, int Heartbeat) {
        // 实时播放时先关闭上一路流
        if (!TextUtils.isEmpty(this.taskId) && playMode == 1) {
            // In live mode the previous stream's task is closed before the new id replaces it;
            // recording streams skip this close.
            stopHeartbeat();
        }

        Logger.d((Object) url);
        this.taskId = String.valueOf(taskId);
        Logger.t("当前任务id").d((Object) this.taskId);

        // Only one heartbeat timer runs: the old one is cancelled before a new one starts with the
        // server's period. Its ticks also drive the 15-minute prompt.
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }

        // 按心跳间隔定时发送心跳
        heartbeatSubscription = Observable.interval(Heartbeat, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(l -> onPlayerTick(Heartbeat, l), AlmightyInspectActivity::logError);

        String qualityName;
        // 切换画质：
        if (qualityType.equals("1")) {
            // Quality "1" is labelled smooth at player level 0; any other value is HD at level 2.
            // The label is in Chinese when the locale language contains zh.
            qualityName = isChinese() ? "流畅" : "smooth";
            mPlayerView.mCurSelectQuality = 0;
            qualityLevel = 0;
        } else {
            qualityName = isChinese() ? "高清" : "HD";
            qualityLevel = 2;
        }
        mPlayerView.mTvMediaQuality.setText(qualityName);

        // Unlike restartPlayer, this turns the progress reset off before reattaching the seek bar
        // listener and zeroing the position.
        mPlayerView.mResetProgress = false;

        mPlayerView.mPlayerSeek.setOnSeekBarChangeListener(mPlayerView.mSeekListener);
        mPlayerView.mCurPosition = 0;

        // The same URL is passed for both source arguments.
        mPlayerView.setVideoSource(url, url)
                .setMediaQuality(qualityLevel)
                .setTitle(cameraBean.mCmrName)
                .start();
    }

    /**
     * Counts retries after status 331 for the current camera. It is reset by camera selection and
     * when the failure page is shown.
     */
    int errorCount = 0;

    @Override
    public void videoStatusListener(int i) {
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                // A rendered frame cancels the pending 1.5-second reload check.
                frameRetried = true;
                Log.i(logTag, "4");
                Log.i(logTag, "5");
                break;
            case 336:
                Log.i(logTag, "8");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.i(logTag, "1");
                Log.i(logTag, "加载中");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.i(logTag, "5");
                break;
            case 332:
                Log.i(logTag, "加载中");
                break;
            // 播放错误
            case 331:
                // errorCount values 0, 1 and 2 each trigger a re-request, so three retries happen.
                // The fourth error shows the failure page and resets the count.
                Log.i(logTag, "播放错误");
                // 小于两次数量，播放错误先重新加载
                if (errorCount <= 2) {
                    errorCount++;
                    requestVideo(qualityType);
                }
                // 显示加载失败页面
                else {
                    errorCount = 0;
                    showLoadFail("加载失败，请重试！");
                }

                break;
            // 播放中
            case 334:
                // 允许横竖屏随传感器切换
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    // Once this status arrives, the screen follows the sensor for rotation.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    Log.i(logTag, "设置横竖屏播放");
                }
                mPlayerView.getReloadView().setVisibility(View.GONE);
                Log.i(logTag, "播放中");
                // If no frame has rendered 1.5 seconds after this status, the stream is requested
                // once more. reloadCount limits this to one reload per camera or mode choice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 1.5秒后仍未出画面时重新载入一次
                        if (!frameRetried) {
                            Log.i("IjkplayerTest", "未出画面重新加载");
                            frameRetried = true;
                            // 只刷新一次
                            if (reloadCount == 0) {
                                reloadCount++;
                                requestVideo(qualityType);
                            }
                        }

                    }
                }, 1500);
                break;
            // 加载完成
            case 333:
                // Hides the reload views once this status arrives.
                mPlayerView.mFlReload.setVisibility(View.GONE);
                mPlayerView.mTvReload.setVisibility(View.GONE);
                Log.i(logTag, "加载完成");
                break;
        }
    }

    /*************** 实时视频播放代码 *****************/

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shares the resume path with onStart. Both may run on return, and the paused flag makes
        // the second call return early.
        restartPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            // Every pause stops the player and closes the server stream; paused makes the next
            // onStart or onRestart request a fresh URL.
            mPlayerView.onPause();
            mPlayerView.stop();
            paused = true;

            // onPause将心跳发送取消
            if (!TextUtils.isEmpty(taskId))
                stopHeartbeat();
            Logger.d((Object) "Player stop");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d((Object) "AlmightyInspectActivity onStop");
        // Skipped while AppUtils.isAppForeground() is true, so the player keeps going in that case.
        if (mPlayerView != null && !AppUtils.isAppForeground()) {
            mPlayerView.onPause();
            mPlayerView.stop();
            paused = true;

            // onStop将心跳发送取消
            if (!TextUtils.isEmpty(taskId))
                stopHeartbeat();
            Logger.d((Object) "Player stop");
        }
    }

    @Override
    protected void onDestroy() {
        // 取消超时弹窗
        if (timeoutDialog != null && timeoutDialog.isShowing()) {
            // Teardown order is the prompt, the countdown and reload timers, the heartbeat timer,
            // the player, then the server close for any open task, and finally the superclass.
            timeoutDialog.dismiss();
        }

        // 停止计时器
        if (reloadSubscription != null && !reloadSubscription.isUnsubscribed()) {
            reloadSubscription.unsubscribe();
        }
        if (playTimerSubscription != null && !playTimerSubscription.isUnsubscribed()) {
            playTimerSubscription.unsubscribe();
        }

        // 取消心跳订阅
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }

        mPlayerView.onDestroy();

        // 销毁关闭心跳发送
        if (!TextUtils.isEmpty(taskId))
            stopHeartbeat();
        super.onDestroy();
    }

    /**********************心跳*****************************/
    @Override
    public void seekChanged(int progress) {

    }

    @Override
    public void togglePlayStatus() {

    }

    /**
     * 关闭流心跳
     */
    private void stopHeartbeat() {
        // 取消心跳订阅
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            // Cancels the timer but keeps the reference, then asks the server to close the task
            // held in taskId.
            heartbeatSubscription.unsubscribe();
        }

        // 通知服务端关闭流
        Api.getInstance().mService
                .postCloseShopRealTimeHeart(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        new ShopRealTimeHeartCommand(taskId))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onCloseHeartbeatResult, AlmightyInspectActivity::onCloseHeartbeatError);
    }

    /**
     * 关闭流心跳Result
     */
    private void onCloseHeartbeatResult(Common_Result result) {
        Logger.d((Object) (taskId + "," + result.mMessage));
    }

    /**
     * 关闭流心跳错误
     */
    private static void onCloseHeartbeatError(Throwable error) {
        Logger.d((Object) ("关闭流失败" + error.getMessage()));
    }
    /**********************心跳*****************************/


    private static boolean isChinese() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language.contains("zh")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void reLoad() {
        // 重试
        if (mPlayerView != null) {
            // Retries at the current quality without resetting any retry counter.
            requestVideo(qualityType);
        }
    }

    @Override
    public void changeQuality(int mode) {
        // Ignores mode and toggles between "1" and "0", re-requesting the stream at the new
        // quality.
        if (qualityType.equals("1")) {
            qualityType = "0";
            requestVideo(qualityType);
        } else {
            qualityType = "1";
            requestVideo(qualityType);
        }
    }
}
