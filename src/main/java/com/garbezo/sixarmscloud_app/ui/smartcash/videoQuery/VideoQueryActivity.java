/*
 * Plays back a shop camera's recorded video for a chosen day and time range, with seeking, quality
 * switching, screenshots, clip recording, overlays and an idle prompt. initView reads the shop and
 * asks the presenter for its cameras; showShopDevices selects the first camera and calls
 * requestPlayback. Its reply reaches showHistoryVideo, which keeps a server task alive by
 * heartbeat and starts the player. Player statuses in videoStatusListener run a one-second ticker
 * that advances progressSeconds and the seek bar. Every reload shares startTime, endTime,
 * progressSeconds and taskId, and taskId 0 means the next reply opens a new task.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import rx.functions.Action0;
import rx.functions.Func1;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.api.DownloadApi;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.ClickThrottle;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.PopupUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.CameraBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScRealTimeVideoCommand;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.overlay.OverlayRenderer;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.dl7.player.media.IjkPlayerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * 视频防损查询
 */

@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/VideoQueryActivity")
public class VideoQueryActivity extends BaseActivity<VideoQueryPresenter, VideoQueryModel>
        implements IVideoQueryConstruct.IVideoQueryView, IjkPlayerView.OnPlayerListener {
    private static final String TAG = VideoQueryActivity.class.getName();

    @BindView(R2.id.tv_shopname)
    TextView tvShopName;
    @BindView(R2.id.tv_operater)
    TextView tvOperater;
    @BindView(R2.id.mRoot)
    LinearLayout mRoot;
    @BindView(R2.id.mPlayerView)
    IjkPlayerView mPlayerView;
    @BindView(R2.id.ivPlayerPause)
    ImageView ivPlayerPause;
    @BindView(R2.id.llButtonBar)
    LinearLayout llButtonBar;
    @BindView(R2.id.sbPlayerSeek)
    SeekBar sbPlayerSeek;
    @BindView(R2.id.tvSTime)
    TextView tvSTime;
    @BindView(R2.id.tvETime)
    TextView tvETime;
    @BindView(R2.id.tvMediaQuality)
    TextView tvMediaQuality;
    @BindView(R2.id.doScreenShot)
    TextView mTvScreenShot;
    @BindView(R2.id.doVideoShot)
    TextView mTvVideoShot;
    @BindView(R2.id.tv_date)
    TextView tv_date;
    @BindView(R2.id.tv_starttime)
    TextView mStartTime;
    @BindView(R2.id.tv_endtime)
    TextView mEndTime;
    @BindView(R2.id.ll_date)
    LinearLayout ll_date;
    @BindView(R2.id.ivFullScreen)
    ImageView ivFullScreen;
    @BindView(R2.id.iv_no_video)
    ImageView iv_no_video;
    @BindView(R2.id.rl1)
    RelativeLayout rl1;
    @BindView(R2.id.ll2)
    LinearLayout ll2;
    @BindView(R2.id.ll3)
    LinearLayout ll3;
    @BindView(R2.id.timePick)
    RelativeLayout mTimePick;
    /**
     * Both pickers are built once in initView. The date picker edits tv_date. The time picker is
     * shared by the start and end labels, and the label to fill is passed to show().
     */
    private TimePickerView dateTimePicker, timeTimePicker;
    /**
     * initView reads this again straight from the intent, so it holds the same extra whatever
     * injection did.
     */
    @Autowired(name = "ShopData")
    ScShopListResult.DeviceGroupData shopData;

    /**
     * A new executor is created for each clip in onClick and shut down in stopRecording. Its
     * single thread runs runRecordTimer.
     */
    ExecutorService recordExecutor = null;
    /**
     * Volatile because runRecordTimer's background thread polls it to end its loop, while the UI
     * thread sets and clears it.
     */
    volatile boolean recording; // 开启录像中
    Date recordStartDate; // 开始录像日期
    /**
     * The timer thread writes this once per second, and the UI thread reads it in updateRecordTime
     * and finishRecording.
     */
    private volatile int recordSeconds; // 录像秒数
    androidx.appcompat.app.AlertDialog cameraDialog, continueDialog;
    /**
     * This is the save-or-discard prompt built by finishRecording; both of its buttons dismiss it.
     */
    AlertDialog recordDialog = null;
    // 心跳订阅
    Subscription heartBeatSubscription = null;
    /**
     * A one-second progress ticker, started by videoStatusListener and stopped by cancelCountdown;
     * each tick calls onTick.
     */
    private Subscription bufferSubscription = null;
    /**
     * Counts down hideDelaySeconds, then hides the pause button and the button bar.
     */
    private Subscription hideSubscription;
    /**
     * savePath is the folder for screenshots and clips. videoFileName is the current clip's name
     * and is appended to savePath directly, with no separator added here.
     */
    String shopLabel, savePath, videoFileName;
    /**
     * The camera popup's contents, rebuilt by filterCameras from cameraList.
     */
    List<CameraBean> cameraBeans = new ArrayList<>();
    /**
     * The last accepted playback reply; a non-null value means there is a server task to stop.
     */
    ScHistoryVideoResult.DataEntity historyVideo;
    /**
     * The playback offset from startTime, kept equal to the seek bar progress; resumes and seeks
     * request startTime plus this offset.
     */
    int progressSeconds = 0; // 秒

    /**
     * Becomes true 1.5 seconds after load completes and false on a play error; it is passed to the
     * screenshot dialog.
     */
    boolean ready = false;
    private int hideDelaySeconds = 3;
    /**
     * True once load completes. The pause button pauses when this is true and re-requests from the
     * current offset when it is false.
     */
    boolean loaded = false; // 是否加载完成
    int quality = 1; // 视频质量 1：流畅；0：高清；
    String cameraUuid, cameraName, startTime, endTime;
    /**
     * Overlay file entries from the last overlay reply; the Url of each one is downloaded.
     */
    private List<ScOverlayResult.DataEntity.ListEntity> overlayList = new ArrayList<>();
    /**
     * Overlay lists keyed by the text of DateUtils.parseTimeOfDaySeconds(RecTime). The map is
     * filled as downloads are parsed, and OverlayRenderer reads it on every seek bar change.
     */
    Map<String, List<ScOverlayBean.DataEntity.ListEntity>> overlayMap = new HashMap<>();
    // 摄像机列表
    List<ScShopDeivceListResult.DataEntity> cameraList;

    private VideoQueryActivity.HomeKeyReceiver homeKeyReceiver = null;

    /**
     * Increased by each onTick and reset by any touch release; once it passes 900, the
     * keep-watching prompt opens.
     */
    private int idleSeconds = 0; // 视频查询无触摸秒数统计
    /**
     * Ticks left on that prompt; when it drops below 0, playback stops.
     */
    private int confirmCountdown = 60; // 有效操作确认倒计时
    private boolean confirmShowing = false; // 确认倒计时是否进行中
    /**
     * The server task id of the current stream. 0 means there is none, so the next accepted reply
     * adopts its TaskId and starts a heartbeat.
     */
    int taskId = 0;
    /**
     * reloaded is set by the first-frame status. reloadCount allows one silent reload per camera
     * selection.
     */
    boolean reloaded = false;
    int reloadCount = 0;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_query;
    }

    @Override
    public void initView() {
        // If the extra is absent, shopData is null and the next line throws.
        shopData = (ScShopListResult.DeviceGroupData) getIntent().getSerializableExtra("ShopData");
        mPresenter.loadShopDevices(shopData.mGrpID);
        // The shop number is used in labels and file names, with the group name used when the
        // number is empty.
        shopLabel = TextUtils.isEmpty(shopData.mShopNo) ? shopData.mGrpName : shopData.mShopNo;
        savePath = AlbumHelper.buildSavePath(this, shopLabel, "视觉防损");
        tvShopName.setText(shopData.mGrpName + "("+shopData.mShopNo+")");
        tvOperater.setText(AppPreferences.getLoginResult().mLoginResultData.mUserAccount);

        setShowTitleBar(true, true);
        setTitleBarRightImg(true, R.mipmap.ic_album);
        // Tapping the title opens the camera chooser. Filtering with an empty string lists every
        // camera, because every name contains it.
        getTitleBarTextView().setOnClickListener(view -> {
            filterCameras("");
            cameraDialog = PopupUtils.showCameraPopup(this, cameraBeans, cameraBeans.size(), new PopupUtils.OnCameraSelectListener() {
                @Override
                public void onSearchTextChanged(String area) {
                    // 重新筛选
                    filterCameras(area);
                    PopupUtils.refreshCameraList(cameraBeans);
                }

                @Override
                public void onCameraSelected(CameraBean cameraBean) {
                    // Switching is refused while recording: the popup closes and nothing else
                    // changes.
                    if (VideoQueryActivity.this.recording) {
                        VideoQueryActivity.this.showToast(VideoQueryActivity.this.getString(R.string.scRecordingVideo));
                        VideoQueryActivity.this.cameraDialog.dismiss();
                        return;
                    }
                    // The previous server task is told to stop before taskId is cleared, so the
                    // next reply starts a new task and heartbeat.
                    if (VideoQueryActivity.this.historyVideo != null) {
                        stopVideo3(taskId);
                    }
                    setTitleText(true, cameraBean.mCmrName, R.mipmap.spinner_arrows_right);
                    cameraDialog.dismiss();
                    // A newly chosen camera always starts in smooth quality (1).
                    quality = 1;
                    taskId = 0;
                    // When no camera list has loaded, nothing is requested, although the title
                    // already shows the chosen name.
                    if (ObjectUtils.isNotEmpty(cameraList)) {
                        reloadCount = 0;
                        reloaded = false;
                        cameraUuid = cameraBean.mCmrUUID;
                        cameraName = cameraBean.mCmrName;
                        // Overlays are fetched from one hour before the range start up to its end.
                        mPresenter.loadOverlays(cameraUuid, minusOneHour(startTime), endTime, "CH");
                        requestPlayback();
                    }
                }
            });
            cameraDialog.setOnDismissListener(dialog -> setTitleText(true, cameraName, R.mipmap.spinner_arrows_right));
            // The arrow points down while the popup is open and turns back right when it is
            // dismissed.
            setTitleText(true, cameraName, R.mipmap.spinner_arrows_below);
        });
        getTitleBarRightImageView().setOnClickListener(v -> {
            // The album is blocked during a recording.
            if (recording) {
                showToast(getString(R.string.scRecordingVideo));
                return;
            }
            SpUtils.putSpValue(this, "spKeyApplyPhotoData", "");
            StartAlbumBean startAlbumBean = new StartAlbumBean(-1, shopData.mShopNo, "视觉防损", -1,
                    false, -1, false, true);
            AlbumHelper.startCustomAlbum(this, startAlbumBean);
        });

        // The default range is today from midnight to now; opened at 14:05:30, it covers 00:00:00
        // to 14:05:30.
        tv_date.setText(dateFormat.format(new Date()));
        mStartTime.setText("00:00:00");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        mEndTime.setText(timeFormat.format(new Date()));
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();

        TimePickerView.TimePickerBuilder dateBuilder = new TimePickerView.TimePickerBuilder(this, (date, v) -> {
            // Picking a day ends any recording and writes the day into the label. It then rebuilds
            // startTime and endTime, rewinds to offset 0, stops the server task and its heartbeat,
            // and requests the new range as a fresh task.
            if (recording) {
                finishRecording();
            }
            ((TextView) v).setText(dayFormat.format(date));
            startTime = tv_date.getText() + " " + mStartTime.getText();
            endTime = tv_date.getText() + " " + mEndTime.getText();
            progressSeconds = 0;
            sbPlayerSeek.setProgress(0);
            stopVideo3(taskId);
            taskId = 0;
            if (heartBeatSubscription != null && !heartBeatSubscription.isUnsubscribed()) {
                heartBeatSubscription.unsubscribe();
            }
            mPresenter.loadOverlays(cameraUuid, minusOneHour(startTime), endTime, "CH");
            requestPlayback();
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleBgColor(R.color.colorBlue)
                .setOutSideCancelable()
                .setDate(selectedDate);
        dateBuilder.decorView = null;
        dateTimePicker = dateBuilder.build();

        SimpleDateFormat timeFormat1 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat timeFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar selectedTime = Calendar.getInstance();
        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(2015, 0, 1);
        Calendar endDate1 = Calendar.getInstance();
        endDate1.set(2030, 0, 1);
        TimePickerView.TimePickerBuilder timeBuilder = new TimePickerView.TimePickerBuilder(this, (date, v) -> onTimeSelected(timeFormat2, timeFormat1, date, v))
                .setType(new boolean[]{false, false, false, true, true, true})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleBgColor(R.color.colorBlue)
                .setOutSideCancelable()
                .setDate(selectedTime)
                .setRangeDate(startDate1, endDate1);
        timeBuilder.decorView = null;
        timeTimePicker = timeBuilder.build();

        // Both strings take the form yyyy-MM-dd HH:mm:ss, which addSeconds, minusOneHour and
        // onTimeSelected parse.
        startTime = tv_date.getText() + " " + mStartTime.getText();
        endTime = tv_date.getText() + " " + mEndTime.getText();
        // Tapping the play circle shows the pause button and the button bar, then
        // startHideControlsTimer hides them again.
        mPlayerView.mIvPlayCircle.setOnClickListener(v -> {
            if (recording) {
                return;
            }
            ivPlayerPause.setVisibility(View.VISIBLE);
            llButtonBar.setVisibility(View.VISIBLE);
            startHideControlsTimer();
        });

        ivPlayerPause.setOnClickListener(v -> {
            // Pausing keeps progressSeconds. Resuming requests a new stream from startTime plus
            // that offset, using the same taskId.
            if (loaded) {
                if (recording) {
                    showToast(getString(R.string.scRecordingNotOperater));
                    return;
                }
                loaded = false;
                cancelCountdown();
                mPlayerView.pause();
                ivPlayerPause.setImageResource(R.drawable.player_pause);
            } else {
                try {
                    String startDateTime = addSeconds(startTime, progressSeconds);
                    // addSeconds returns "error" when startTime cannot be parsed, and in that case
                    // nothing is requested.
                    if (!startDateTime.equals("error")) {
                        mPresenter.loadHistoryVideo(cameraUuid, quality, startDateTime, endTime, taskId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sbPlayerSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This listener also fires for programmatic setProgress, so every onTick arrives
                // here and redraws overlays for the new offset.
                if (VideoQueryActivity.this.recording) {
                    return;
                }
                // Reaching the maximum marks the end of the range: the offset rewinds to 0 and the
                // player stops with the pause button showing.
                if (progress == seekBar.getMax()) {
                    if (VideoQueryActivity.this.recording) {
                        finishRecording();
                    }
                    progressSeconds = 0;
                    loaded = false;
                    ivPlayerPause.setVisibility(View.VISIBLE);
                    ivPlayerPause.setImageResource(R.drawable.player_pause);
                    cancelCountdown();
                    mPlayerView.stop();
                    return;
                }
                progressSeconds = progress;
                OverlayRenderer.showOverlays(mPlayerView, startTime, progressSeconds, overlayMap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "拖放前进度" + progressSeconds);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "拖放后进度" + progressSeconds);
                if (recording) {
                    showToast(getString(R.string.scRecordingNotOperater));
                    return;
                }
                // The player is paused and a stream is requested from the dragged offset;
                // startTime 08:00:00 with progress 90 asks from 08:01:30.
                mPlayerView.pause();
                try {
                    String startDateTime = addSeconds(startTime, progressSeconds);
                    if (!startDateTime.equals("error")) {
                        mPresenter.loadHistoryVideo(cameraUuid, quality, startDateTime, endTime, taskId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mPlayerView
                .init(this)
                .enableOrientation()
                .setPlayMode("realTime", false, 3)
                .setSavePath(savePath);
        // 特殊化UI
        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        mPlayerView.mIvDanmakuControl.setVisibility(View.GONE);
        mPlayerView.mFlReload.setVisibility(View.GONE);
        mPlayerView.mTvReload.setVisibility(View.GONE);
        mPlayerView.mIvMediaQuality.setVisibility(View.GONE);
        mPlayerView.mTvMediaQuality.setVisibility(View.GONE);
        mPlayerView.mIvPlayerLock.setVisibility(View.GONE);
        mPlayerView.mIvScreenshot.setVisibility(View.GONE);
        // The same screenshot dialog as the doScreenShot button, attached to the player's own
        // screenshot icon, which is hidden just above.
        mPlayerView.mIvScreenshot.setOnClickListener(v -> {
            String currentDate = DateUtils.getCurrentDateTime();
            String labelText = currentDate + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopLabel;
            FileBeanStore.showScreenshotDialog(mPlayerView, VideoQueryActivity.this,
                    cameraUuid + "", shopData.mShopNo, "SC_INTENT_FROM_VIDEOQUERY",
                    savePath, AlbumHelper.buildPhotoName(shopLabel), labelText, ready
            );
        });
        // The controls hide on their own after the first hideDelaySeconds.
        startHideControlsTimer();
        Log.i(TAG, "registerHomeKeyReceiver");
        // Home-key and screen-off broadcasts stop playback through HomeKeyReceiver; onDestroy
        // unregisters it.
        homeKeyReceiver = new VideoQueryActivity.HomeKeyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        //注册广播接收者
        this.registerReceiver(homeKeyReceiver, filter);
    }

    /**
     * @desc 减 1 小时
     */
    public static String minusOneHour(String startDateTime) {
        Log.i(TAG, "传入的时间:" + startDateTime);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(startDateTime));
            // Setting the 12-hour HOUR field one lower relies on the lenient Calendar to carry
            // over. 10:00:00 gives 09:00:00, and 00:30:00 gives 23:30:00 of the previous day.
            calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) - 1);
            Log.i(TAG, "减去后的时间:" + dateFormat.format(calendar.getTime()));
            return dateFormat.format(calendar.getTime());
        } catch (ParseException parseException) {
            // Callers pass this marker straight to loadOverlays as the start time.
            return "error";
        }
    }
    /**
     * @desc 字符串时间加在xx秒上
     */
    public static String addSeconds(String time, int seconds) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(time));
            // The offset is split into hours, minutes and seconds, and each part is added.
            // 10:00:00 plus 3725 adds 1 h, 2 min and 5 s to give 11:02:05. A zero or negative
            // offset adds nothing, and crossing midnight moves to the next day.
            int hours = seconds / 3600;
            if (hours > 0) {
                calendar.add(Calendar.HOUR, hours);
                seconds -= hours * 3600;
            }
            int minutes = seconds / 60;
            if (minutes > 0) {
                calendar.add(Calendar.MINUTE, minutes);
                seconds -= minutes * 60;
            }
            if (seconds > 0) {
                calendar.add(Calendar.SECOND, seconds);
            }
            return dateFormat.format(calendar.getTime());
        } catch (ParseException parseException) {
            // The playback callers compare against this marker and skip the request.
            return "error";
        }
    }

    private void onTick(Long time) {
        // Each tick is one second of playback. The offset, elapsed label and seek bar advance
        // together, and setProgress triggers onProgressChanged.
        progressSeconds++;
        tvSTime.setText(DateUtils.formatDuration(progressSeconds));
        sbPlayerSeek.setProgress(progressSeconds);
        idleSeconds++;
        // After more than 900 ticks without a touch release, the keep-watching prompt opens and
        // its countdown starts.
        if (idleSeconds > 900) {
            Log.i(TAG, "大于2分钟弹窗");
            idleSeconds = 0;
            confirmShowing = true;
            continueDialog = DialogUtils.showConfirmDialog(this, getString(R.string.tiShi), getString(R.string.scIsContinueWatch),
                    getString(R.string.popConfirm), new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming clears the idle count and the countdown.
                            idleSeconds = 0;
                            confirmShowing = false;
                            confirmCountdown = 60;
                        }
                    });
        }
        // The countdown shows on the confirm button. Counting the tick that opened the prompt, the
        // 61st tick takes it below 0, closes the prompt and calls stopPlayback.
        if (confirmShowing) {
            confirmCountdown--;
            DialogUtils.setConfirmText(getString(R.string.popConfirm) + "(" + confirmCountdown + ")");
            if (confirmCountdown < 0) {
                continueDialog.dismiss();
                idleSeconds = 0;
                confirmShowing = false;
                confirmCountdown = 60;
                stopPlayback();
            }
        }
    }

    private void onTickError(Throwable throwable) {
        showToast("seekBar" + throwable.getMessage());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every finger lift anywhere in the activity clears the idle count and stops a running
        // countdown, and the event is still dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_UP) {

            Log.i(TAG, "触摸事件被触发");
            idleSeconds = 0;
            confirmShowing = false;
            confirmCountdown = 60;
        }
        return super.dispatchTouchEvent(ev);
    }


    final void setTitleText(boolean showText, String titleText, int drawableRight) {
        setTitleBarText(
                showText,
                titleText,
                1, drawableRight,
                3, 14);
    }


    @OnClick({R2.id.tvMediaQuality, R2.id.doScreenShot, R2.id.doVideoShot, R2.id.tv_date, R2.id.tv_starttime, R2.id.tv_endtime, R2.id.ivFullScreen})
    @SingleClick(value = 1000, except = R2.id.doScreenShot)
    public void onClick(View view) {
        int id = view.getId();
        // Most branches refuse to act while recording; a quality or range change would otherwise
        // re-request the stream being recorded.
        if (id == R.id.tvMediaQuality) {
            if (recording) {
                showToast(getString(R.string.scRecordingVideo));
                return;
            }
            mPlayerView.toggleMediaQuality();
        } else if (id == R.id.doScreenShot) {
            if (recording) {
                showToast(getString(R.string.scRecordingNotSchreenshot));
                return;
            }
            String labelText = DateUtils.getCurrentDateTime() + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopLabel;
            FileBeanStore.showScreenshotDialog(mPlayerView, this,
                    "" + cameraUuid, shopData.mShopNo, "SC_INTENT_FROM_VIDEOQUERY",
                    savePath, AlbumHelper.buildPhotoName(shopLabel), labelText, ready
            );
        } else if (id == R.id.doVideoShot) {
            // The clip button toggles recording. A clip starts only while the player is playing
            // and reports a non-zero frame size.
            if (ClickThrottle.isClickAllowed()) {
                if (!recording) {
                    if (mPlayerView.isPlaying() && mPlayerView.getVideoWidth() > 0 && mPlayerView.getVideoHeight() > 0) {
                        mTvVideoShot.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.cut_video_click, 0, 0);
                        showToast(getString(R.string.videoShotStart));
                        recording = true;
                        // recordSeconds and recordStartDate are reset before the timer thread
                        // starts; the start date is later stored with the saved clip.
                        recordSeconds = 0;
                        recordStartDate = new Date();
                        videoFileName = AlbumHelper.buildPhotoName(shopLabel) + ".mp4";
                        mPlayerView.startRecord(savePath, videoFileName);
                        // A fresh single-thread executor is used for each clip, and stopRecording
                        // shuts it down.
                        recordExecutor = Executors.newSingleThreadExecutor();
                        recordExecutor.execute(this::runRecordTimer);
                    } else {
                        showToast(getString(R.string.scNoVideo));
                    }
                } else {
                    finishRecording();
                }
            }
        } else if (id == R.id.tv_date) {
            if (recording) {
                showToast(getString(R.string.scRecordingVideo));
                return;
            }
            dateTimePicker.show(tv_date);
        } else if (id == R.id.tv_starttime) {
            if (recording) {
                showToast(getString(R.string.scRecordingVideo));
                return;
            }
            timeTimePicker.show(mStartTime);
        } else if (id == R.id.tv_endtime) {
            if (recording) {
                showToast(getString(R.string.scRecordingVideo));
                return;
            }
            timeTimePicker.show(mEndTime);
        } else if (id == R.id.ivFullScreen) {
            if (recording) {
                showToast(getString(R.string.scRecordingNotOperater));
                return;
            }
            mPlayerView.toggleFullScreen();
        }
    }

    public final void filterCameras(String area) {
        // Rebuilds cameraBeans from cameraList, keeping the cameras whose name contains area; a
        // null cameraList leaves it empty.
        cameraBeans.clear();
        for (int i = 0; cameraList != null && i < cameraList.size(); i++) {
            if (cameraList.get(i).CmrName.contains(area)) {
                cameraBeans.add(new CameraBean(cameraList.get(i).CmrUUID, cameraList.get(i).CmrName));
            }
        }
    }

    /**
     * 录像计时
     */
    private void runRecordTimer() {
        // Runs on the executor thread. Each second it raises recordSeconds and posts the label
        // update to the UI thread, and the loop ends once recording is false. The second check
        // skips a count that would land after the recording stopped.
        while (recording) {
            try {
                Thread.sleep(1000);
                if (recording) {
                    recordSeconds++;
                    runOnUiThread(this::updateRecordTime);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void updateRecordTime() {
        String time;
        int seconds = recordSeconds;
        // Formats recordSeconds as zero-padded hours:minutes:seconds when under 10 hours; 3725
        // gives 01:02:05.
        if (seconds <= 0) {
            time = "00:00:00";
        } else {
            StringBuilder t = new StringBuilder();
            int hour = seconds / 3600;
            if (hour > 0) {
                seconds -= hour * 3600;
            }
            int minute = seconds / 60;
            if (minute > 0) {
                seconds -= minute * 60;
            }
            if (hour >= 10) {
                t.append(hour);
            } else {
                t.append("0").append(hour).append(":").append(minute >= 10 ? minute : "0" + minute).append(":").append(seconds >= 10 ? seconds : "0" + seconds);
            }
            time = t.toString();
        }
        mTvVideoShot.setText(time);
    }

    /**
     * 结束录像
     */
    final void finishRecording() {
        // The player's recorder is stopped and the timer ended before the file is measured.
        stopRecording();
        File file = new File(savePath + videoFileName);

        long fileS = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                // available() is taken as the file size in bytes.
                fileS = fis.available();
            } else {
                file.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
            // Clips shorter than 10 seconds or under 10 KB are deleted and reported as failed. A
            // 12-second clip of 8192 bytes gives 8 KB and is discarded.
            if (recordSeconds < 10 || fileS / 1024 < 10) {
                if (file.exists()) {
                    file.delete();
                }
                showToast(getString(R.string.scRecordedFail));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Otherwise a prompt offers two choices: discard the file, or save it by appending a
        // FileBean to the stored clip list.
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_video_hint, null);
        popupView.findViewById(R.id.tvMsg);
        TextView tvGiveUp = popupView.findViewById(R.id.tvGiveUp);
        TextView tvSave = popupView.findViewById(R.id.tvSave);
        tvGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvVideoShot.setText(getString(R.string.videoShot));
                if (file.exists()) {
                    file.delete();
                }
                recordDialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file.exists()) {
                    List<FileBean> fileBeans = AppPreferences.getSpScVideotapeFiles();
                    // The stored list can be null before the first save, so a new list is started.
                    if (fileBeans == null) {
                        fileBeans = new ArrayList<>();
                    }
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    fileBeans.add(new FileBean(cameraUuid + "", cameraName, videoFileName, savePath + videoFileName, format.format(recordStartDate)));
                    AppPreferences.setSpScVideotapeFiles(fileBeans);
                } else {
                    showToast(getString(R.string.scVideoFail));
                }
                recordDialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(popupView);
        builder.setCancelable(true);
        recordDialog = builder.create();
        recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close the prompt; the back key still can, because it is
        // cancelable.
        recordDialog.setCanceledOnTouchOutside(false);
        recordDialog.show();
    }

    private void stopRecording() {
        // Every caller checks recording first, so recordExecutor exists here. shutdownNow
        // interrupts the timer's sleep, and clearing recording ends its loop.
        recordExecutor.shutdownNow();
        mTvVideoShot.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.cut_video, 0, 0);
        recording = false;
        mTvScreenShot.setEnabled(true);
        mTvVideoShot.setText(R.string.videoShot);
        mPlayerView.stopRecord();
    }

    private void onTimeSelected(SimpleDateFormat timeFormat2, SimpleDateFormat timeFormat1, Date date, View v) {
        // Validates a picked time against the selected day before applying it.
        boolean passValidate = true;
        try {
            String currentDate_yyyyMMddHHmmss = timeFormat2.format(new Date());
            String str = tv_date.getText() + " " + timeFormat1.format(date);
            long stime = timeFormat2.parse(str).getTime();
            // A view tagged "1" is checked as the start time and rejected when the end label is
            // earlier; an end of 10:00:00 rejects a start of 11:00:00.
            if (v.getTag().equals("1")) {
                String str1 = tv_date.getText() + " " + mEndTime.getText();
                long etime = timeFormat2.parse(str1).getTime();
                if (etime < stime) {
                    showToast(getString(R.string.scStimeLessETime));
                    passValidate = false;
                }
            } else {
                // Any other view is checked as the end time, which may be neither later than now
                // nor earlier than the start label.
                long ctime = timeFormat2.parse(currentDate_yyyyMMddHHmmss).getTime();
                if (stime > ctime) {
                    showToast(getString(R.string.scETimeNotGreaterCurrTime));
                    passValidate = false;
                } else {
                    String str1 = tv_date.getText() + " " + mStartTime.getText();
                    long etime = timeFormat2.parse(str1).getTime();
                    if (stime < etime) {
                        showToast(getString(R.string.scETimeGreaterSTime));
                        passValidate = false;
                    }
                }
            }
            // An accepted time rewinds to offset 0 and requests the new range with the existing
            // taskId, plus overlays from one hour before the start.
            if (passValidate) {
                ((TextView) v).setText(timeFormat1.format(date));
                startTime = tv_date.getText() + " " + mStartTime.getText();
                endTime = tv_date.getText() + " " + mEndTime.getText();
                progressSeconds = 0;
                sbPlayerSeek.setProgress(0);
                mPresenter.loadHistoryVideo(cameraUuid, quality, startTime, endTime, taskId);
                mPresenter.loadOverlays(cameraUuid, minusOneHour(startTime), endTime, "CH");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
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
        // onStop tore the stream down and set taskId to 0. Coming back therefore requests a new
        // task from startTime plus the kept offset.
        if (mPlayerView != null) {
            try {
                String startDateTime = addSeconds(startTime, progressSeconds);
                if (!startDateTime.equals("error")) {
                    mPresenter.loadHistoryVideo(cameraUuid, quality, startDateTime, endTime, taskId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen finishes any recording and stops the server task and all timers.
        if (mPlayerView != null) {
            Log.i(TAG, "执行了onStop方法");
            stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // A recording still running is stopped. If its file exists, it is listed without a prompt,
        // under a path built from the external storage directory.
        if (recording) {
            stopRecording();
            String fileName = savePath + videoFileName;
            File videoFile = new File(fileName);
            if (videoFile.exists()) {
                List<FileBean> fileBeans = AppPreferences.getSpScVideotapeFiles();
                if (fileBeans == null) {
                    fileBeans = new ArrayList<>();
                }
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                fileBeans.add(new FileBean(cameraUuid + "", cameraName, videoFileName, Environment.getExternalStorageDirectory().getPath() + File.separator + "com.garbezo.sixarmscloud_app" + File.separator + "sc" + File.separator + "video" + File.separator + videoFileName, format.format(recordStartDate)));
                AppPreferences.setSpScVideotapeFiles(fileBeans);
            } else {
                showToast(getString(R.string.scVideoFail));
            }
        }
        // Stops the server task, releases the player, cancels all three subscriptions and
        // unregisters the receiver before the superclass teardown.
        if (historyVideo != null) {
            stopVideo3(taskId);
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        if (hideSubscription != null && !hideSubscription.isUnsubscribed()) {
            hideSubscription.unsubscribe();
        }
        if (heartBeatSubscription != null && !heartBeatSubscription.isUnsubscribed()) {
            heartBeatSubscription.unsubscribe();
        }
        if (bufferSubscription != null && !bufferSubscription.isUnsubscribed()) {
            bufferSubscription.unsubscribe();
        }
        Log.i(TAG, "unregisterHomeKeyReceiver");
        //取消注册广播接收者
        if (homeKeyReceiver != null) {
            this.unregisterReceiver(homeKeyReceiver);
        }
        Log.i(TAG, "onDestroy()");
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the player first; other keys pass through.
        if (mPlayerView.handleVolumeKey(keyCode))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    private void adjustLayoutForOrientation(int orientation) {
        // Landscape stretches the player container to the full screen height; portrait sets it
        // back to screen width by 220 dp.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = rl1.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtils.getScreenHeight(this);
            rl1.setLayoutParams(params);
            mPlayerView.enterFullscreenLayout();
        } else {
            ViewGroup.LayoutParams params = rl1.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            params.height = SizeUtils.dp2px(220.0F);
            rl1.setLayoutParams(params);
            mPlayerView.exitFullscreenLayout();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation closes the camera popup.
        if (null != cameraDialog && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
        mPlayerView.configurationChanged(newConfig);
        // Landscape hides the title bar, the range picker and the lower sections and shows the
        // player's bottom bar; portrait reverses each of these.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setShowTitleBar(false, false);
            mTimePick.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            adjustLayoutForOrientation(newConfig.orientation);
            mPlayerView.showBottomBar();
        } else {
            setShowTitleBar(true, true);
            mTimePick.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            adjustLayoutForOrientation(newConfig.orientation);
            mPlayerView.hideBottomBar();
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, and only after that is leaving blocked during a
        // recording.
        if (mPlayerView.onBackPressed())
            return;
        if (recording) {
            showToast(getString(R.string.scRecordingVideo));
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void changeQuality(int quality) {
        // Maps the player's quality index to the request value. Index 0 becomes 1 (smooth) and
        // index 2 becomes 0 (high definition), the inverse of showHistoryVideo's mapping. Other
        // indexes are ignored, and each change re-requests from the start of the range.
        if (quality == 0) {
            tvMediaQuality.setText(getString(R.string.scSmooth));
            this.quality = 1;
            requestPlayback();
        } else if (quality == 2) {
            tvMediaQuality.setText(getString(R.string.scHeighDefinition));
            this.quality = 0;
            requestPlayback();
        }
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

    @Override
    public void videoStatusListener(int status) {
        Log.i(TAG, "status " + status);
        // Player status codes drive the progress ticker and the load flags.
        switch (status) {
            case 3://开始
                // Status 3 marks the first frame and sets reloaded. It has no break, so it
                // continues into 702 and the ticker restarts as well.
                reloaded = true;
                Log.i("IjkplayerTest", "开始出画面");
            case 702://缓冲结束
                Log.i("IjkplayerTest", "缓冲结束");
                // Any earlier ticker is cancelled before a new one-second ticker starts, so only
                // one advances progressSeconds.
                if (bufferSubscription != null && !bufferSubscription.isUnsubscribed()) {
                    bufferSubscription.unsubscribe();
                }
                bufferSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::onTick, this::onTickError);
                break;
            case 701://开始缓冲
                Log.i("IjkplayerTest", "开始缓冲");
                // Buffering stops the ticker, then falls through to the 332 branch's log.
                cancelCountdown();
            case 332://加载
                Log.i("IjkplayerTest", "加载中");
                break;
            case 333://加载完成
                Log.i("IjkplayerTest", "加载完成");
                // When load completes, loaded is set, the pause button and no-video image are
                // hidden, and ready becomes true after 1.5 seconds.
                loaded = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ready = true;
                    }
                }, 1500);
                ivPlayerPause.setImageResource(R.drawable.player_start);
                ivPlayerPause.setVisibility(View.GONE);
                iv_no_video.setVisibility(View.GONE);
                break;
            case 334://播放中
                Log.i("IjkplayerTest", "播放中");
                // Three seconds after playing starts, if no first frame (status 3) has arrived,
                // the stream is requested again silently. This happens at most once until a camera
                // change resets reloadCount.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!reloaded) {
                            Log.i("IjkplayerTest", "未出画面重新加载");
                            reloaded = true;
                            if (reloadCount == 0) {
                                ++reloadCount;
                                mPresenter.loadHistoryVideoSilently(cameraUuid, quality, startTime, endTime, taskId);
                            }
                        }
                    }
                }, 3000);
                break;
            case 331://播放错误
                Log.i("IjkplayerTest", "播放错误");
                // On a play error, a clip in progress is stopped and its file deleted before the
                // player is reset.
                if (recording) {
                    stopRecording();
                    File file = new File(savePath + videoFileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    showToast(getString(R.string.scVideoFail));
                }
                loaded = false;
                ready = false;
                resetPlayer();
                break;
            case 336://结束
                Log.i("IjkplayerTest", "结束");
                break;
            default:
        }
    }


    public final void cancelCountdown() {
        // Stops the one-second progress ticker; progressSeconds keeps its value.
        if (bufferSubscription != null && !bufferSubscription.isUnsubscribed()) {
            bufferSubscription.unsubscribe();
        }
    }

    public final void startHideControlsTimer() {
        // Emits hideDelaySeconds one-second ticks (3 by default) and ignores the mapped remaining
        // counts; on completion the button bar and pause button hide.
        hideSubscription = Observable.interval(1L, TimeUnit.SECONDS)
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
                        hideSubscription.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }


    public final void stopPlayback() {
        if (recording) {
            // Finishing a recording shows its save prompt before the stream is torn down.
            finishRecording(); //完成录像
        }
        if (historyVideo != null) {
            // Stops the task from the last reply and clears taskId, so the next reply starts a new
            // task.
            stopVideo3(historyVideo.TaskId);
        }
        taskId = 0;
        resetPlayer();
        loaded = false;
        ivPlayerPause.setImageResource(R.drawable.player_pause);
        // All three timers are cancelled. progressSeconds is kept, and onRestart resumes from it.
        if (hideSubscription != null && !hideSubscription.isUnsubscribed()) {
            hideSubscription.unsubscribe();
        }
        if (heartBeatSubscription != null && !heartBeatSubscription.isUnsubscribed()) {
            heartBeatSubscription.unsubscribe();
        }
        if (bufferSubscription != null && !bufferSubscription.isUnsubscribed()) {
            bufferSubscription.unsubscribe();
        }
    }

    // ----接口
    @Override
    public final void showLoading(String msg) {
        showPD(msg);
    }

    @Override
    public final void showShopDevices(ScShopDeivceListResult response) {
        // A status of 1000 decoded from the message means success and 1001 requires a new login;
        // any other status is shown as a toast.
        if (AppPreferences.getInterfaceStatus(response.Message) == 1000) {
            cameraList = response.Data;
            // An empty camera list hides the player and shows the no-camera notice.
            if (ObjectUtils.isEmpty(cameraList)) {
                // 给出没有摄像机提示
                iv_no_video.setVisibility(View.VISIBLE);
                showToast(getString(R.string.noCamera));
                mPlayerView.setVisibility(View.INVISIBLE);
                setTitleText(false, "", R.mipmap.spinner_arrows_right);
                return;
            }
            iv_no_video.setVisibility(View.GONE);
            // The first camera is chosen by default, and its overlays and playback are requested
            // for the current range. Here the overlays start at startTime, not an hour earlier.
            setTitleText(true, cameraList.get(0).CmrName, R.mipmap.spinner_arrows_right);
            cameraUuid = cameraList.get(0).CmrUUID;
            cameraName = cameraList.get(0).CmrName;
            mPresenter.loadOverlays(cameraUuid, startTime, endTime, "CH");
            requestPlayback();
        } else if (AppPreferences.getInterfaceStatus(response.Message) == 1001) {
            reLogin();
        } else {
            iv_no_video.setVisibility(View.GONE);
            showToast(AppPreferences.getInterfaceMessage(response.Message));
        }
    }

    @Override
    public final void hideLoading() {
        // Acts as the failed-request handler: it hides the no-video image and shows a failure
        // toast.
        iv_no_video.setVisibility(View.GONE);
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showHistoryVideo(ScHistoryVideoResult response) {
        if (AppPreferences.getInterfaceStatus(response.Message) == 1000) {
            String[] array = response.Data.RtmpUrl.split("/");
            if (!(array.length == 5)) {
                showToast(response.Message);
                resetPlayer();
                mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
                return;
            }
            this.historyVideo = response.Data;
            // Only a reply that arrives while taskId is 0 adopts its task and starts a heartbeat
            // every Heartbeat seconds; later replies keep the running heartbeat.
            if (taskId == 0) {
                taskId = this.historyVideo.TaskId;
                // The id is copied, so this heartbeat keeps sending the same task even if taskId
                // changes later.
                final int finalTaskId = taskId;
                int heartbeat = this.historyVideo.Heartbeat;
                com.orhanobut.logger.Logger.t("当前任务id").d(Integer.valueOf(finalTaskId));
                Log.i(TAG, "发送心跳开始：当前时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                if (heartBeatSubscription != null && !heartBeatSubscription.isUnsubscribed()) {
                    heartBeatSubscription.unsubscribe();
                }
                heartBeatSubscription = Observable.interval(heartbeat, TimeUnit.SECONDS)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(aLong -> sendHeartBeat3(finalTaskId, aLong),
                                throwable -> logHeartBeatError(throwable));
            }
            Log.i(TAG, "rtmp地址：" + this.historyVideo.RtmpUrl);
            // Calls the overload that sets the seek range and starts the player.
            showHistoryVideo(this.historyVideo);
            dismissPD();
        } else if (AppPreferences.getInterfaceStatus(response.Message) == 1001) {
            reLogin();
            dismissPD();
        } else {
            resetPlayer();
            showToast(AppPreferences.getInterfaceMessage(response.Message));
            mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        }
    }

    private void resetPlayer() {
        // Returns the view to the stopped state: ticker off, progress dialog closed, no-video
        // image and pause button shown, player stopped and reset. Flags such as loaded and ready
        // are left to callers.
        cancelCountdown();
        dismissPD();
        mPlayerView.hideLoading();
        iv_no_video.setVisibility(View.VISIBLE);
        ivPlayerPause.setVisibility(View.VISIBLE);
        ivPlayerPause.setImageResource(R.drawable.player_pause);
        mPlayerView.stop();
        mPlayerView.reset();
    }

    /**
     * 显示历史回放
     */
    void showHistoryVideo(ScHistoryVideoResult.DataEntity data) {
        // Request quality 0 (high definition) becomes player index 2, and 1 (smooth) becomes index
        // 0.
        int qualityIndex = quality == 0 ? 2 : 0;
        String startRecTime = startTime;
        String endRecTime = endTime;
        // The seek bar spans the whole range in seconds; 00:00:00 to 01:30:00 gives a maximum of
        // 5400.
        int seconds = DateUtils.secondsBetween(startRecTime, endRecTime);
        String durationString = DateUtils.formatDuration(seconds);
        tvETime.setText(durationString);
        tvSTime.setText(DateUtils.formatDuration(progressSeconds));
        sbPlayerSeek.setMax(seconds);
        Log.i(TAG, "设置视频源：" + data.RtmpUrl);
        // The same URL is passed as both sources.
        mPlayerView
                .setVideoSource(data.RtmpUrl, data.RtmpUrl)
                .setMediaQuality(qualityIndex)
                .setTitle(cameraName)
                .start();
    }

    @Override
    public final void showHistoryError() {
        showToast(getString(R.string.requestFail));
        resetPlayer();
    }

    @Override
    public final void showOverlays(ScOverlayResult response) {
        // 请求叠加数据
        overlayMap.clear();
        if (AppPreferences.getInterfaceStatus(response.Message) == 1000) {
            if (response.Data.mList != null && response.Data.mList.size() > 0) {
                overlayList.clear();
                overlayList.addAll(response.Data.mList);
                for (int i = 0; i < overlayList.size(); i++) {
                    // Each overlay file is downloaded on its own and merged into overlayMap by
                    // parseOverlayBody when its body arrives.
                    DownloadApi.getInstance().mService.downloadFile(overlayList.get(i).Url)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(body -> parseOverlayBody(body), VideoQueryActivity::logOverlayError);
                }
            }
        } else if (AppPreferences.getInterfaceStatus(response.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(response.Message));
        }
    }

    private void parseOverlayBody(ResponseBody body) {
        try {
            // The body is read as UTF-8 JSON. Each entry's list is stored under its time key, so a
            // repeated key keeps the last entry parsed, and read failures are only logged.
            String zipFileString = new String(body.bytes(), "utf-8");
            Log.i(TAG, "字符串" + zipFileString);
            ScOverlayBean result = GsonUtils.fromJson(zipFileString, ScOverlayBean.class);
            for (int i = 0; i < result.Data.size(); i++) {
                overlayMap.put(String.valueOf(DateUtils.parseTimeOfDaySeconds(result.Data.get(i).RecTime)), result.Data.get(i).List);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void logOverlayError(Throwable throwable) {
        Log.i(TAG, "获取叠加数据异常:" + throwable.getMessage());
    }

    @Override
    public final void showOverlayError() {
        showToast(getString(R.string.requestFail));
    }

    final void requestPlayback() {
        // Stops the ticker, rewinds to offset 0 and asks for the whole range. With taskId 0 the
        // reply starts a new task; otherwise the current task is reused.
        cancelCountdown();
        progressSeconds = 0;
        sbPlayerSeek.setProgress(0);
        Log.i(TAG, "mCmrUUID" + cameraUuid);
        Log.i(TAG, "mCmrName" + cameraName);
        mPresenter.loadHistoryVideo(cameraUuid, quality, startTime, endTime, taskId);
    }

    /**
     * @desc 发送心跳
     */
    private static void sendHeartBeat3(final int taskId, Long aLong) {
        // Posts a keep-alive for the task with the login token and device id; the outcome is only
        // logged.
        Api.getInstance().mService.sendHeartBeat(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), new ScRealTimeVideoCommand(String.valueOf(taskId)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onHeartBeatResult(taskId, result), throwable -> onHeartBeatError(taskId, throwable));
    }

    private static void onHeartBeatResult(int taskId, BaseResult result) {
        // Code 1 is logged as success, and any other code as a failure.
        if (result.Code == 1) {
            com.orhanobut.logger.Logger.t("post心跳return:").d((Object) (taskId + "," + result.Message));
        } else {
            com.orhanobut.logger.Logger.t("post心跳return:").d((Object) ("发送心跳失败" + result.Message));
        }
    }

    private static void onHeartBeatError(int taskId, Throwable throwable) {
        com.orhanobut.logger.Logger.t("post心跳return:").d((Object) ("发送心跳异常：" + taskId + "," + throwable.getMessage()));
    }


    private static void logHeartBeatError(Throwable throwable) {
        com.orhanobut.logger.Logger.d((Object) throwable.getMessage());
    }

    /**
     * 发送关闭视频命令
     */
    private static void stopVideo3(final int preTask) {
        // Asks the server to stop the task's stream. The result is only logged, and callers go on
        // without waiting for it.
        Api.getInstance().mService.stopVideo(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), new ScRealTimeVideoCommand(String.valueOf(preTask)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onStopVideoResult(preTask, result), VideoQueryActivity::onStopVideoError);
    }

    private static void onStopVideoResult(int preTask, BaseResult result) {
        if (result.Code == 1) {
            com.orhanobut.logger.Logger.d((Object) ("关闭推流成功" + preTask + "," + result.Message));
        } else {
            com.orhanobut.logger.Logger.d((Object) ("关闭推流失败" + preTask + "," + result.Message));
        }
    }

    private static void onStopVideoError(Throwable throwable) {
        com.orhanobut.logger.Logger.d((Object) ("关闭推流异常" + throwable.getMessage()));
    }

    /**
     * Stops playback when the home key is pressed or the screen turns off; the other close-dialog
     * reasons are only logged.
     */
    final class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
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
                    // 长按Home键 或者 activity切换键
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
