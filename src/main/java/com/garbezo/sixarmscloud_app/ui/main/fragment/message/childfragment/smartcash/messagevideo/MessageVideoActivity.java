/*
 * Plays back the recorded stream for one loss-prevention event message, with a synopsis tab and,
 * for some users, a comment tab under the player. Each stream request goes through the presenter
 * with a camera id, a start time, an end time and the static taskId. showHistoryVideo then gets
 * the RTMP address and a task id, starts the IjkPlayerView and starts a heartbeat for that task,
 * while showOverlay downloads overlay files into overlayDataMap. Position lives in playedSeconds,
 * an offset from startTime that a one-second timer advances and the seek bar mirrors, and every
 * resume, seek or reload asks for the stream again from startTime plus that offset. Status
 * callbacks, the home-key receiver and the lifecycle methods stop the server task and heartbeat
 * through showNoVideoState and stopVideo2, and the listener classes in this package read and write
 * the activity's fields directly.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.api.DownloadApi;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClick;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.entity.main.PushData;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScRealTimeVideoCommand;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis.SynopsisFragment;
import com.dl7.player.media.IjkPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智慧现金-视觉防损-事件详情
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/main/MessageVideoActivity")
public class MessageVideoActivity extends BaseActivity<MessageVideoPresenter, MessageVideoModel> implements BaseFragment.FragmentInteraction, IMessageVideoConstruct.IEventVideoView, IjkPlayerView.OnPlayerListener {

    @BindView(R.id.ll_3)
    LinearLayout ll3;
    /**
     * Container whose layout params onConfigurationChanged resizes: the full screen size in
     * landscape, screen width by 200dp in portrait.
     */
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.mPlayerView)
    IjkPlayerView mPlayerView;
    @BindView(R.id.sb_player_seek)
    SeekBar sbPlayerSeek;
    @BindView(R.id.tvSTime)
    TextView tvSTime;
    @BindView(R.id.tvETime)
    TextView tvETime;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Hidden together with ivPlayerPause when the hide timer completes, and shown again by
     * MessageVideoControlsClickListener.
     */
    @BindView(R.id.ll_button_bar)
    LinearLayout llButtonBar;
    @BindView(R.id.iv_player_pause)
    ImageView ivPlayerPause;
    /**
     * Placeholder that showNoVideoState shows, and that is hidden once a frame renders or
     * onRestart requests the stream again.
     */
    @BindView(R.id.iv_no_video)
    ImageView iv_no_video;
    private SynopsisFragment synopsisFragment;
    private CommentFragment commentFragment;
    /**
     * Optional event; when it is null, shop, camera and title fall back to messageItem, which is
     * dereferenced without a check and so must be in the intent.
     */
    private EventMsgList.DataEntity.ListEntity eventItem;
    private ScMessageResult.DataEntity.ListEntity messageItem;
    /**
     * Server-side stream task id, static so the listener classes can read it as
     * MessageVideoActivity.taskId; 0 means no task, so onDestroy only stops a nonzero id, and it
     * is passed back on every stream request.
     */
    public static int taskId = 0;
    private Subscription heartbeatSubscription = null;//心跳订阅
    private Subscription progressSubscription = null;
    private int hideDelaySeconds = 3;// 延迟3秒隐藏控制条
    String eventId;
    int messageId;
    private boolean playbackStarted = false;  //标记是否真正进入播放状态
    boolean videoLoaded = false;              //是否视频加载完成了
    /**
     * Seconds played past startTime: the progress timer increments it, the seek listener copies
     * the bar into it, and addSecondsToTime(startTime, playedSeconds) gives the resume point for
     * every new request.
     */
    int playedSeconds = 0;
    EventInfoResult.DataBean.ListBean.VideoBean currentVideo;
    private List<ScOverlayResult.DataEntity.ListEntity> overlayList = new ArrayList<>();//覆盖 列表
    /**
     * Filled by parseOverlayData, keyed by the string form of
     * DateUtils.parseTimeOfDaySeconds(RecTime), and passed to OverlayHelper on each seek-bar
     * change; showOverlay clears it before new downloads.
     */
    Map<String, List<ScOverlayBean.DataEntity.ListEntity>> overlayDataMap = new HashMap<>();//覆盖 数据
    /**
     * Last successful stream response; showNoVideoState stops its TaskId, and the seek listener
     * stops it when playback reaches the end of the bar.
     */
    ScHistoryVideoResult.DataEntity historyData;  //历史视频数据
    String startTime = "00:00:00";   //当前播放的开始时间
    String endTime = "00:00:00";     //当前播放的结束时间
    String shopNo;
    private String shopTitle;
    private int sourceType; // 数据来源
    /**
     * Each setupTabs call increments this and shifts it into the high 32 bits of the pager item
     * ids, so a rebuilt adapter never matches fragments cached under an earlier adapter's ids.
     */
    private long tabGeneration = 0;



    @Override
    public int getLayoutId() {
        return R.layout.activity_message_video;
    }

    /**
     * Runs on the main thread for posted strings, but acts only on "eventBusPushRefreshData" and
     * only while a non-empty push JSON is stored. It stops current playback, rewinds to offset 0
     * and requests both the stream and the "CH" data for the push's camera and time range, with
     * the current taskId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(String text) {
        if (text.equals("eventBusPushRefreshData")) {
            //点击推送重新获取最新数据
            String pushDataJson = AppPreferences.getClickPushDataJson();
            Log.i("MessageVideoActivity", "updateData: pushDataJson = " + pushDataJson);
            if (!TextUtils.isEmpty(pushDataJson)) {
                PushData data = App.getGson().fromJson(pushDataJson, PushData.class);
                String crmUUId = data.getCrmUUId();
                // The reload paths read the camera from currentVideo, so it names the push's camera.
                currentVideo = new EventInfoResult.DataBean.ListBean.VideoBean();
                currentVideo.CrmUUId = crmUUId;
                mPlayerView.stopPlayback();
                playedSeconds = 0;
                sbPlayerSeek.setProgress(playedSeconds);
                startTime = data.getStartTime();
                endTime = data.getEndTime();
                mPlayerView.hideLoading();
                AppPreferences.getLoginResult();
                mPresenter.requestVideo(crmUUId, startTime, endTime, taskId);
                mPresenter.requestVideoByType(crmUUId, startTime, endTime, "CH");
            }
        }
    }

    /**
     * Registers EventBus and the home and screen-off receiver (onDestroy undoes both), reads the
     * message and the optional event from the intent, derives shop and save path, wires the player
     * controls and builds the tabs. No stream is requested here; requests come from video
     * selection, updateData, onRestart and the play and seek listeners.
     */
    @Override
    public void initView() {
        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        Log.i("MessageVideoActivity", "registerHomeKeyReceiver");
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeFilter.addAction(Intent.ACTION_SCREEN_OFF);
        //加载广播接收
        registerReceiver(homeKeyReceiver, homeFilter);
        Intent intent = getIntent();
        eventItem = (EventMsgList.DataEntity.ListEntity) intent.getSerializableExtra("eventBean");
        messageItem = (ScMessageResult.DataEntity.ListEntity) intent.getSerializableExtra("messageBean");
        taskId = intent.getIntExtra("taskId", 0);
        sourceType = intent.getIntExtra(AppConstants.IntentExtras2.KEY_SOURCE_TYPE, 0);

        eventId = messageItem.EventId;
        messageId = messageItem.Id;
        // Example: an empty message ShopNo with an event present gives the event's ShopNo; with no
        // event, the message's ShopNo is used even when empty.
        shopNo = TextUtils.isEmpty(messageItem.ShopNo) && eventItem != null ? eventItem.ShopNo : messageItem.ShopNo;
        // Save path shared by the player's own captures and the screenshot dialog.
        shopTitle = AlbumHelper.buildSavePath(this, shopNo, "视觉防损");


        setShowTitleBar(true, true);
        setTitleBarRightImg(true, R.mipmap.ic_album);
        getTitleBarRightImageView().setOnClickListener(new MessageVideoAlbumClickListener(this));

        ivFullScreen.setOnClickListener(view -> {
            toggleFullScreen(view);
        });

        mPlayerView.mIvPlayCircle.setOnClickListener(new MessageVideoControlsClickListener(this));

        /*播放/暂停*/
        ivPlayerPause.setOnClickListener(new MessageVideoPlayPauseClickListener(this));
        sbPlayerSeek.setOnSeekBarChangeListener(new MessageVideoSeekListener(this));

        //设置tab列表
        setupTabs();

        // The title is the event's Content when the message has no EventId, otherwise the
        // event-name template looked up by that EventId; the event's time range is the default
        // until a video is chosen.
        if (eventItem != null) {
            String title = TextUtils.isEmpty(messageItem.EventId) ? eventItem.Content :
                    AppPreferences.getEventNameTemplate().get(messageItem.EventId);
            setTitleBarText(true, title, -1, 0, 0, 0);
            endTime = eventItem.EndTime;
            startTime = eventItem.StartTime;
        }
        mPlayerView
                .init(this)
                .enableOrientation()
                .setSavePath(shopTitle)
                .setPlayMode("realTime", true, 2);
        mPlayerView.mIvMediaQuality.setVisibility(View.GONE);
        mPlayerView.mTvMediaQuality.setVisibility(View.GONE);
        mPlayerView.mTvMediaQuality.setVisibility(View.GONE);

        // Player controls start hidden, and the timer then hides this activity's button bar and
        // pause icon after hideDelaySeconds.
        mPlayerView.hideControls();

        startHideControlsTimer();
    }

    /**
     * 设置tab安排
     */
    private void setupTabs() {
        // Both fragments receive the same Bundle, holding the message, the event and the IsRelated
        // flag.
        final List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.comment_fragment_synopsis));
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageBean", messageItem);
        bundle.putSerializable("eventBean", eventItem);
        bundle.putInt("isRelated", messageItem.IsRelated);
        synopsisFragment = new SynopsisFragment();
        synopsisFragment.setArguments(bundle);
        commentFragment = new CommentFragment();
        commentFragment.setArguments(bundle);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(synopsisFragment);
        // Example: a user of another type viewing a message with MsgStatus 1 gets only the
        // synopsis tab; user type one always gets the comment tab too.
        if (UserTypeUtils.isUserTypeOne() || messageItem != null &&
                messageItem.MsgStatus != 1) {
            titles.add(getString(R.string.comment_fragment_comment));
            fragments.add(commentFragment);
        }

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Example: the first call uses base 0, giving ids 0 and 1, and the next uses 4294967296 (1
        // << 32). FragmentPagerAdapter tags cached fragments by item id, so it creates the new
        // fragments instead of reattaching old ones.
        final long itemIdBase = tabGeneration++ << 32;
        mViewPager.setAdapter(new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                return itemIdBase + position;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

        synopsisFragment.setVideoSelectListener(new SynopsisFragment.VideoSelectListener() {
            @Override
            public void onVideoSelected(EventInfoResult.DataBean.ListBean.VideoBean videoBean) {
                // A first selection, or a different camera, stops the previous server task and
                // clears taskId so the request opens a fresh task; reselecting the same camera
                // passes the existing taskId on.
                if (ObjectUtils.isEmpty(currentVideo) || !ObjectUtils.isEmpty(currentVideo)
                        && !videoBean.CrmUUId.equals(currentVideo.CrmUUId)) {
                    stopVideo2(taskId);
                    taskId = 0;
                }
                currentVideo = videoBean;
                // Clearing frameRendered re-arms the three-second no-frame reload in
                // videoStatusListener for the new stream.
                frameRendered = false;
                cancelProgressTimer();
                mPlayerView.stop();
                playedSeconds = 0;
                sbPlayerSeek.setProgress(playedSeconds);
                startTime = videoBean.StartTime;
                endTime = videoBean.EndTime;
                mPlayerView.hideLoading();
                Log.i("MessageVideoActivity", "心跳id = " + taskId + "相机id = " + videoBean.CrmUUId);
                AppPreferences.getLoginResult();
                // playedSeconds was just reset, so both requests cover the video's own range and
                // playback starts at its StartTime.
                mPresenter.requestVideo(videoBean.CrmUUId, startTime, endTime, taskId);
                mPresenter.requestVideoByType(videoBean.CrmUUId, startTime, endTime, "CH");


            }
        });
    }

    /**
     * The click is not handled directly: it builds a JoinPoint from ON_CLICK_STATIC_PART and hands
     * a ScreenShotClickClosure over (this, v, joinPoint) to SingleClickAspect.aroundClick, and any
     * Throwable comes back out unchanged.
     */
    @OnClick(R.id.layout_do_screen_shot)
    @SingleClick(value = 1000, except = R.id.layout_do_screen_shot)
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ScreenShotClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Acts only on the screenshot layout. The shop comes from eventItem unless it is null or has
     * an empty ShopNo, and the camera comes from eventItem whenever it exists. The overlay text is
     * current time, account and shop separated by two spaces, and playbackStarted tells the dialog
     * whether playback has run for at least a second.
     */
    static final void onScreenShotClickAroundBody(MessageVideoActivity activity, View v) {
        if (v.getId() == R.id.layout_do_screen_shot) {
            Log.i("MessageVideoActivity", "点击了截图");
            String shop = activity.eventItem == null || TextUtils.isEmpty(activity.eventItem.ShopNo) ? activity.messageItem.ShopNo : activity.eventItem.ShopNo;
            String crm = activity.eventItem != null ? activity.eventItem.CrmUUId : activity.messageItem.CrmUUId;
            String content = DateUtils.getCurrentDateTime() + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shop;
            FileBeanStore.showScreenshotDialog(activity.mPlayerView, activity, crm,
                    activity.eventItem != null ? activity.eventItem.ShopNo : shop, "SC_INTENT_FROM_MESSAGE",
                    activity.shopTitle, AlbumHelper.buildPhotoName(activity.shopNo), content, activity.playbackStarted);
        }
    }

    /**
     * The cast to the erased type parameter lets a checked Throwable leave onClick without being
     * declared or wrapped; the RuntimeException return type only allows the form throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once in the static block with the method-execution signature of onClick(View), then
     * reused for every click's JoinPoint.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("MessageVideoActivity.java", MessageVideoActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.MessageVideoActivity", "android.view.View", "v", "", "void"), 338);
    }

    private void toggleFullScreen(View v) {
        mPlayerView.toggleFullScreen();
    }

    /**
     * 在给定时间上增加指定秒数
     *
     * @param timeStr   "yyyy-MM-dd HH:mm:ss"
     * @param addSecond 增加的秒数
     * @return 新时间字符串，解析失败时为 "error"
     */
    public static String addSecondsToTime(String timeStr, int addSecond) {
        // Splits the seconds into hours, minutes and a remainder and adds each one to the
        // calendar. Example: 3725 adds 1 hour, then 2 minutes (125 / 60), then 5 seconds. Each
        // part is added only when positive, so zero or any negative count returns the parsed time
        // unchanged.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(timeStr));
            int hour = addSecond / 3600;
            if (hour > 0) {
                calendar.add(Calendar.HOUR, hour);
                addSecond -= hour * 3600;
            }
            int minute = addSecond / 60;
            if (minute > 0) {
                calendar.add(Calendar.MINUTE, minute);
                addSecond -= minute * 60;
            }
            if (addSecond > 0) {
                calendar.add(Calendar.SECOND, addSecond);
            }
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            // Callers compare the result with this "error" sentinel and send no request when
            // parsing fails.
            return "error";
        }
    }

    /**
     * Does nothing when no timer was started or it already ended; pausing, the end of the bar and
     * showNoVideoState call it to freeze playedSeconds.
     */
    public final void cancelProgressTimer() {
        if (progressSubscription == null || progressSubscription.isUnsubscribed()) {
            return;
        }
        progressSubscription.unsubscribe();
    }
    /**
     * setProgress also fires MessageVideoSeekListener.onProgressChanged, which refreshes overlays
     * every tick and ends playback once the value reaches the bar's max.
     */
    private void onProgressTick(Long t) {
        playedSeconds++;
        tvSTime.setText(DateUtils.formatDuration(playedSeconds));
        sbPlayerSeek.setProgress(playedSeconds);
    }

    private void onProgressError(Throwable e) {
        showToast("seekBar" + e.getMessage());
    }
    /**
     * Emits hideDelaySeconds ticks one second apart and, when done, hides the button bar and pause
     * icon on the main thread.
     */
    public final void startHideControlsTimer() {
        hideControlsSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .take(hideDelaySeconds)
                .map(aLong -> hideDelaySeconds - aLong)
                .doOnSubscribe(() -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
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
     * Latest hide timer, kept so onDestroy can cancel it.
     */
    private Subscription hideControlsSubscription;

    /**
     * Reuses this instance for a new message: it replaces the event, message and taskId and
     * rebuilds the tabs, which get a fresh item-id base from tabGeneration.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("MessageVideoActivity", "onNewIntent: ");
        eventItem = (EventMsgList.DataEntity.ListEntity) intent.getSerializableExtra("eventBean");
        messageItem = (ScMessageResult.DataEntity.ListEntity) intent.getSerializableExtra("messageBean");
        taskId = intent.getIntExtra("taskId", 0);

        //设置tab列表
        setupTabs();

        if (eventItem != null) {
            String title = TextUtils.isEmpty(messageItem.EventId) ? eventItem.Content :
                    AppPreferences.getEventNameTemplate().get(messageItem.EventId);
            setTitleBarText(true, title, -1, 0, 0, 0);
            endTime = eventItem.EndTime;
            startTime = eventItem.StartTime;
        }
        startHideControlsTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * On a short Home press (CLOSE_SYSTEM_DIALOGS with reason "homekey") or on screen off, it
     * stops playback and shows the no-video state, which also stops the server task and heartbeat.
     * Recent-apps, lock and assist reasons are only logged.
     */
    final class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("MessageVideoActivity", "onReceive: action: " + action);
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                Log.i("MessageVideoActivity", "reason: " + reason);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // 短按Home键
                    Log.i("MessageVideoActivity", "homekey");
                    mPlayerView.stopPlayback();
                    mPlayerView.hideLoading();
                    showNoVideoState();
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    // 长按Home键 或者 activity切换键
                    Log.i("MessageVideoActivity", "long press home key or activity switch");
                } else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
                    // 锁屏
                    Log.i("MessageVideoActivity", "lock");
                } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                    Log.i("MessageVideoActivity", "assist");
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                // 锁屏
                Log.i("MessageVideoActivity", "lock");
                mPlayerView.stopPlayback();
                mPlayerView.hideLoading();
                showNoVideoState();
            }
        }
    }
    private HomeKeyReceiver homeKeyReceiver;
    // Constants for HomeKeyReceiver
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
    private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
    /**
     * onStop has already reset the player and stopped the task, so this requests the stream again
     * from startTime plus playedSeconds with the current taskId. A time that fails to parse sends
     * nothing, and the try block also absorbs the exception when currentVideo is still null
     * because no video was chosen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mPlayerView != null) {
           try {
               //重新拉流
               mPlayerView.setVisibility(View.VISIBLE);
               iv_no_video.setVisibility(View.GONE);
               String newPlayTime = addSecondsToTime(startTime, playedSeconds);
               if (newPlayTime.equals("error")) return;
               Log.i("MessageVideoActivity", "心跳id = " + taskId + "相机id = " + currentVideo.CrmUUId);
               String crmUUId = currentVideo.CrmUUId;
               AppPreferences.getLoginResult();
               mPresenter.requestVideo(crmUUId, newPlayTime, endTime, taskId);
           } catch (Exception e) {
               e.printStackTrace();
           }
        }
    }

    /**
     * Resetting here stops the stream task, heartbeat and progress while the activity is hidden,
     * and playedSeconds is kept for onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayerView != null) {
            resetPlayerState();
        }
    }

    /**
     * Releases the player, stops a nonzero task on the server, and cancels the hide, heartbeat and
     * progress timers. It then unregisters the receiver and EventBus before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {
        mPlayerView.onDestroy();
        if (taskId != 0)
            stopVideo2(taskId);

        if (hideControlsSubscription != null && !hideControlsSubscription.isUnsubscribed()) {
            hideControlsSubscription.unsubscribe();
        }

        // 停止心跳
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }

        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        Log.i("MessageVideoActivity", "unregisterHomeKeyReceiver");
        if (homeKeyReceiver != null)
            unregisterReceiver(homeKeyReceiver);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handled in place. Landscape hides the title bar and ll3 and stretches rl1 to the screen
     * size; portrait restores them with a 200dp-tall container. The player is told last.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏了
            setShowTitleBar(false, false);
            ll3.setVisibility(View.GONE);
        } else {
            //竖屏了
            ll3.setVisibility(View.VISIBLE);
            setShowTitleBar(true, true);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏了
            ViewGroup.LayoutParams params = rl1.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            params.height = ScreenUtils.getScreenHeight(this);
            rl1.setLayoutParams(params);
            mPlayerView.enterFullscreenLayout();
        } else {
            //竖屏了
            ViewGroup.LayoutParams params = rl1.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            // Portrait player height is 200, passed through SizeUtils.dp2px before use as a pixel size.
            params.height = SizeUtils.dp2px(200.0F);
            rl1.setLayoutParams(params);
            mPlayerView.exitFullscreenLayout();
        }
        mPlayerView.configurationChanged(newConfig);
    }

    @Override
    public void changeQuality(int level) {
    }

    @Override
    public void reLoad() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the player first; a true return consumes the event.
        if (mPlayerView.handleVolumeKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The player may consume Back itself; otherwise, when opened with source type 1,
        // MainActivity is started with that source type before this activity finishes.
        if (mPlayerView.onBackPressed()) {
            return;
        }
        Intent intent = new Intent();
        if (sourceType == 1) {
            intent.setClass(MessageVideoActivity.this, MainActivity.class);
            intent.putExtra(AppConstants.IntentExtras2.KEY_SOURCE_TYPE, sourceType);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void videoStatusListener(int status) {
        Log.i("MessageVideoActivity", "status " + status);
        switch (status) {
            case 332:
                Log.i("MessageVideoActivity", "加载中");
                break;
            //播放
            case 334:
                Log.i("MessageVideoActivity", "播放中");
                // playbackStarted becomes true one second after this status; the screenshot dialog
                // receives it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playbackStarted = true;

                    }
                }, 1000);
                // 3秒后仍未出画面则重新加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting frameRendered before reloading limits this to one reload per
                        // arming, and selecting a video clears it again.
                        if (!frameRendered) {
                            frameRendered = true;
                            String newPlayTime = addSecondsToTime(startTime, playedSeconds);
                            if (newPlayTime.equals("error")) return;
                            Log.i("消息测试", "未出画面重新加载");
                            String crmUUId = currentVideo.CrmUUId;
                            AppPreferences.getLoginResult();
                            mPresenter.reloadVideo(crmUUId, newPlayTime, endTime, taskId);
                        }
                    }
                }, 3000);

                break;
            //播放错误
            case 331:
                Log.i("MessageVideoActivity", "播放错误");
                // At most three reloads in a row: errorRetryCount values 0, 1 and 2 each pass and
                // increment, and the fourth error resets the player, which also sets the count
                // back to 0.
                if (errorRetryCount <= 2) {
                    errorRetryCount++;
                    String newPlayTime = addSecondsToTime(startTime, playedSeconds);
                    if (newPlayTime.equals("error")) return;
                    Log.i("消息测试", "重连加载");
                    String crmUUId = currentVideo.CrmUUId;
                    AppPreferences.getLoginResult();
                    mPresenter.reloadVideo(crmUUId, newPlayTime, endTime, taskId);
                } else {
                    resetPlayerState();
                }
                break;
            case 333:
                Log.i("MessageVideoActivity", "加载完成");
                // MessageVideoPlayPauseClickListener reads this: true makes a click pause, false
                // makes a click request the stream again.
                videoLoaded = true;
                break;
            case 336:
                Log.i("MessageVideoActivity", "8");
                break;
            case 701:
                Log.i("MessageVideoActivity", "1");
                // Stops playedSeconds from advancing until the status that restarts the progress
                // timer arrives.
                cancelProgressTimer();
                Log.i("MessageVideoActivity", "加载中");
                break;
            case 3:
                // Marking the frame as shown also cancels the pending three-second reload check.
                frameRendered = true;
                ivPlayerPause.setImageResource(R.drawable.player_start);
                ivPlayerPause.setVisibility(View.GONE);
                iv_no_video.setVisibility(View.GONE);
                Log.i("消息测试", "出画面");
                // 出画面后继续开启进度更新
            case 702:
                Log.i("MessageVideoActivity", "5");


                //开启拖动条进度的更新
                if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
                    progressSubscription.unsubscribe();
                }
                progressSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(tick -> onProgressTick(tick), e -> onProgressError(e));

                break;
            default:
                break;
        }
    }

    private String emptyText = "";
    /**
     * False from each video selection until a frame is reported; the delayed check in
     * videoStatusListener reloads if it is still false.
     */
    private boolean frameRendered = false;

    @Override
    public final void showLoading(String message) {
        showPD(message);
    }

    /**
     * Interface status 1000 stores the response, adopts its TaskId, restarts the heartbeat every
     * Heartbeat seconds and starts the RTMP stream. Status 1001 goes to re-login, and anything
     * else shows the message and the no-video state.
     */
    @Override
    public final void showHistoryVideo(ScHistoryVideoResult historyResult) {
        if (AppPreferences.getInterfaceStatus(historyResult.Message) == 1000) {
            mPlayerView.setVisibility(View.VISIBLE);
            historyData = historyResult.Data;
            taskId = historyData.TaskId;
            // The heartbeat captures this copy, so it keeps sending the id it started with even if
            // taskId changes later.
            int taskId1 = taskId;
            int sendTiming = historyData.Heartbeat;
            Logger.t("当前任务id").d(taskId1);
            if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
                heartbeatSubscription.unsubscribe();
            }
            heartbeatSubscription = Observable.interval(sendTiming, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(tick -> sendHeartbeat(taskId1, tick), e -> logHeartbeatError(e));

            Log.i("MessageVideoActivity", "rtmp地址：" + historyData.RtmpUrl);

            mPlayerView
                    .setVideoSource(historyData.RtmpUrl, historyData.RtmpUrl)
                    .setMediaQuality(0)
                    .setTitle(eventItem != null ? eventItem.ShopAlias : messageItem.ShopAlias)
                    .setPlayMode("realTime", false, 2)
                    .start();
            // The bar's max is DateUtils.secondsBetween(startTime, endTime), counted in the same
            // unit as playedSeconds, so reaching it is what the seek listener treats as the end.
            int secondsBetween = DateUtils.secondsBetween(startTime, endTime);
            String endTimeText = DateUtils.formatDuration(secondsBetween);
            tvETime.setText(endTimeText);
            tvSTime.setText(DateUtils.formatDuration(playedSeconds));
            sbPlayerSeek.setMax(secondsBetween);
            dismissPD();
        } else if (AppPreferences.getInterfaceStatus(historyResult.Message) == 1001) {
            dismissPD();
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(historyResult.Message));
            dismissPD();
            showNoVideoState();
            mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        }
    }

    /**
     * Failure callback: dismisses the dialog, resets to the no-video state (which stops any task)
     * and shows the request-failed toast.
     */
    @Override
    public final void hideLoading() {
        dismissPD();
        resetPlayerState();

        showToast(getString(R.string.requestFail));
    }

    /**
     * Clears earlier overlays and the stored push JSON before checking the status, so a push
     * refresh is consumed once this response arrives. On success each listed URL is downloaded on
     * its own, and its result goes into overlayDataMap in whatever order the downloads finish.
     */
    @Override
    public final void showOverlay(ScOverlayResult bean) {
        overlayDataMap.clear();
        overlayList.clear();
        AppPreferences.setClickPushDataJson("");

        if (AppPreferences.getInterfaceStatus(bean.Message) == 1000) {
            if (bean.Data.mList != null && bean.Data.mList.size() > 0) {
                overlayList.addAll(bean.Data.mList);
                //循环解析覆盖源文件数据
                for (int i = 0; i < overlayList.size(); i++) {
                    DownloadApi.getInstance().mService.downloadFile(overlayList.get(i).Url)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(body -> parseOverlayData(body), e1 -> logOverlayError(e1));
                }
            }
        } else if (AppPreferences.getInterfaceStatus(bean.Message) == 1001) {
            reLogin();
        } else {
            Log.i("MessageVideoActivity", bean.Message);
        }
    }

    /**
     * Decodes the body as UTF-8 JSON. A later entry with the same RecTime key, from this file or
     * another, replaces the earlier list, and a read failure is only printed.
     */
    private void parseOverlayData(ResponseBody text) {
        try {
            String json = new String(text.bytes(), "utf-8");
            Log.i("MessageVideoActivity", "字符串" + json);
            ScOverlayBean bean1 = GsonUtils.fromJson(json, ScOverlayBean.class);

            for (int i = 0; i < bean1.Data.size(); i++) {
                String recTime = String.valueOf(DateUtils.parseTimeOfDaySeconds(bean1.Data.get(i).RecTime));
                overlayDataMap.put(recTime, bean1.Data.get(i).List);
            }


        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    private static void logOverlayError(Throwable e1) {
        Log.i("MessageVideoActivity", "获取叠加数据异常:" + e1.getMessage());
    }

    /**
     * Only shows the toast; overlayDataMap keeps whatever it holds.
     */
    @Override
    public final void hideOverlay() {
        showToast(getString(R.string.requestFail));
    }

    /**
     * 心跳方法
     */
    private static void sendHeartbeat(int taskId, Long aLong) {
        // Each tick posts the login token, device id and task id. The tick value is ignored and
        // results are only logged, so a failed heartbeat leaves playback running.
        Api.getInstance().mService
                .sendHeartBeat(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        DeviceUtil.getDeviceId2(),
                        new ScRealTimeVideoCommand(String.valueOf(taskId)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onHeartbeatResult(taskId, result), e1 -> onHeartbeatError(taskId, e1));
    }

    private static void onHeartbeatResult(int taskId, BaseResult result) {
        // Code 1 counts as success; both outcomes are only logged.
        if (result.Code == 1) {
            Logger.t("post心跳return:").d((Object) (taskId + "," + result.Message));
        } else {
            Logger.t("post心跳return:").d((Object) ("发送心跳失败" + result.Message));
        }
    }

    private static void onHeartbeatError(int taskId, Throwable e1) {
        Logger.t("post心跳return:").d((Object) ("发送心跳异常：" + taskId + "," + e1.getMessage()));
    }

    private static void logHeartbeatError(Throwable e) {
        Logger.d((Object) e.getMessage());
    }

    /**
     * Static entry point so MessageVideoSeekListener can reach the private stopVideo2.
     */
    static void stopVideo(MessageVideoActivity activity, int taskId1) {
        activity.stopVideo2(taskId1);
    }

    /**
     * 关闭视频接口
     */
    private void stopVideo2(int taskId1) {
        // 停止心跳
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
        // The heartbeat is cancelled before the stop request goes out. The result is only logged
        // and taskId is not cleared here, so callers that need a fresh task reset it themselves,
        // as video selection does.
        Api.getInstance().mService
                .stopVideo(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        DeviceUtil.getDeviceId2(),
                        new ScRealTimeVideoCommand(String.valueOf(taskId1)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onStopVideoResult(taskId1, result), e1 -> onStopVideoError(e1));
    }

    private static void onStopVideoResult(int taskId1, BaseResult result) {
        if (result.Code == 1) {
            Logger.d((Object) ("关闭推流成功" + taskId1 + "," + result.Message));
        } else {
            Logger.d((Object) ("关闭推流失败" + taskId1 + "," + result.Message));
        }
    }

    private static void onStopVideoError(Throwable e1) {
        Logger.d((Object) ("关闭推流异常" + e1.getMessage()));
    }

    /**
     * Counts reloads after playback errors; resetPlayerState puts it back to 0.
     */
    private int errorRetryCount = 0;

    /**
     * 重置播放器 显示无视频状态
     */
    private void resetPlayerState(){
        // Clears the retry count and the started and loaded flags, hides the player view with its
        // reload and aspect-ratio controls, and marks it as never played before showing the
        // no-video state.
        errorRetryCount = 0;
        playbackStarted = false;
        videoLoaded = false;
        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        mPlayerView.mFlReload.setVisibility(View.GONE);
        mPlayerView.mTvReload.setVisibility(View.GONE);
        mPlayerView.setVisibility(View.GONE);
        mPlayerView.setmIsNeverPlay(true);
        mPlayerView.hideLoading();
        showNoVideoState();
    }
    /**
     * 无视频状态
     */
    public final void showNoVideoState() {
        // Shows the placeholder and pause icon and halts progress and the player. It then stops
        // the task of historyData, the last one a stream response returned rather than the static
        // taskId, and the heartbeat. Before any successful response historyData is null and no
        // stop request is sent.
        iv_no_video.setVisibility(View.VISIBLE);
        ivPlayerPause.setVisibility(View.VISIBLE);
        ivPlayerPause.setImageResource(R.drawable.player_pause);
        cancelProgressTimer();
        mPlayerView.stop();
        mPlayerView.reset();

        if (historyData != null) {
            stopVideo2(historyData.TaskId);
        }
        // 停止心跳
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
    }

    @Override
    public void seekChanged(int i) {

    }

    @Override
    public void togglePlayStatus() {

    }

    @Override
    public final void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> text1, Map<String, CommentBean> text2, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> pictures) {

    }
}
