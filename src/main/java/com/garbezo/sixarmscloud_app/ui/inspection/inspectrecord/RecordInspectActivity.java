/*
 * Screen for inspecting a shop from recorded video. It loads the shop's cameras, areas and
 * area–camera links through the presenter, plays one camera's recordings for a chosen day, and
 * hosts an AppraiseFragment where answers are entered. Presenter callbacks fill shared lists
 * (cameraList, filteredCameras, areaList, videoList), and the camera popup, area popup, date
 * picker and both video lists read from them. Choosing a camera, area or date stores the camera
 * identity and requests that day's files. The result refills videoList in place and plays from
 * index 0, looping on completion.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscription;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.magicasakura.widgets.TintButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.PopupUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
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
import com.garbezo.sixarmscloud_app.entity.inspection.RecordShopResult;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.AppraiseFragment;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.garbezo.sixarmscloud_app.view.SpaceItemDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.dl7.player.media.IjkPlayerView;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.mars.xlog.Log;

import org.greenrobot.eventbus.EventBus;

import java.text.DateFormat;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * desc : 录像巡查
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/inspection/RecordInspectActivity")
public class RecordInspectActivity extends BaseActivity<RecordInspectPresenter, RecordInspectModel> implements BaseFragment.FragmentInteraction,
        IRecordInspectConstract.IRecordInspectView,
        IjkPlayerView.OnPlayerListener {

    private static final String tag = RecordInspectActivity.class.getCanonicalName();

    @BindView(R.id.video_view)
    IjkPlayerView mPlayerView;
    @BindView(R.id.fl_realTime_container)
    FrameLayout flRealTimeContainer;
    @BindView(R.id.ll_no_image_data)
    LinearLayout llNoImageData;

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.rv_record)
    EmptyRecyclerView mRvRecord;
    /**
     * Shows the formatted recording count; the text is set in onVideoFileListSuccess and is shown
     * or hidden together with mLayoutVideoTotal.
     */
    @BindView(2131494206)
    TextView mTvVideoTotal;
    /**
     * Read from the launch Intent both by the generated injector and again in initView; its shop
     * UUID keys the camera and area requests, and its ID or alias names the cache folder.
     */
    @Autowired(name = "ShopData")
    public StoreResult.DataBean.ListBean shopData;
    /**
     * Check-list entry whose list ID requests the area/appraisal data; it is also passed to the
     * AppraiseFragment.
     */
    @Autowired(name = "shopCheckData")
    CheckListResult.DataBean shopCheckData;
    @BindView(R.id.layout_video_total)
    RelativeLayout mLayoutVideoTotal;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmptyView;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.btnSubmit)
    TintButton mBtnSubmit;
    @BindView(R.id.layout_date)
    RelativeLayout mLayoutDate;

    private AppraiseFragment appraiseFragment;
    /**
     * When true, the next onStart skips restarting the player and clears the flag instead.
     */
    private boolean playerPaused;
    private String shopKey;//商店key 用于作录像巡查模型 包建缓存文件夹名称
    private String shopCacheKey;//保存图片名称需要全路径
    private String shopUuid;
    String cameraNo;
    private String cameraIp = "";
    /**
     * Set in playVideo; the screenshot button only works while this is true and the player is
     * playing.
     */
    private boolean hasVideos;
    /**
     * Set to true when playVideo switches the player to a recording; reset to false when a new
     * camera or area is chosen, before the new list arrives.
     */
    public boolean videoChanged = false;
    /**
     * Defaults to yesterday: the current time minus 3600 × 1000 × 24 = 86,400,000 ms, formatted as
     * yyyy-MM-dd in the device's default time zone.
     */
    private String selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            .format(new Date(System.currentTimeMillis() - 3600 * 1000 * 24));
    /**
     * Time-of-day bounds appended to selectedDate for every video query. The date picker moves
     * endTime to the current clock time when today is picked.
     */
    private String startTime = "00:00:00";
    private String endTime = "23:59:59";
    private String videoName;
    private String videoUrl;
    /**
     * Recording last handed to the player by playVideo; it is null until the first list arrives.
     */
    private RecordVideoFileListResult.DataBean.ListBean currentVideo;
    private List<RecordShopResult.DataBean.ListBean> shopList;
    private Map<String, CommentBean> commentMap;
    private Map<String, AppraiseSubmitCommandNew.ItemListBean> itemMap;
    private List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapList;
    AlertDialog areaDialog;
    AlertDialog cameraDialog;
    private TimePickerView timePicker;
    /**
     * Areas for the area popup. After a successful area response, its first entry is the all-areas
     * item with Id "0".
     */
    List<AreaAppraiseListResult.DataBean.AreaListBean> areaList = new ArrayList<>();
    private AreaAppraiseListResult.DataBean areaAppraiseData;
    /**
     * Area-to-camera links used by filterCamerasByArea; the whole list is replaced by
     * onAreaCameraRelListSuccess.
     */
    private List<AreaCameraRelListResult.DataBean.ListBean> areaCameraList = new ArrayList<>();
    /**
     * Full camera list from the server. filteredCameras is the subset for the selected area and
     * stays null until the camera list or an area choice fills it.
     */
    private ArrayList<CameraResult.DataBean> cameraList = new ArrayList<>();
    ArrayList<CameraResult.DataBean> filteredCameras = null;
    /**
     * Rows shown in the camera popup; filterCameras rebuilds them from filteredCameras on every
     * open and on every search keystroke.
     */
    List<CameraBean> cameraBeans = new ArrayList<>();
    /**
     * A single list instance shared with both video adapters. It is only cleared and refilled,
     * never reassigned, so the adapters keep seeing it.
     */
    public List<RecordVideoFileListResult.DataBean.ListBean> videoList = new ArrayList<>();
    RecordVideoTimeAdapter adapter;
    /**
     * Index into videoList of the recording playing; playVideo resets it to 0 when it is out of
     * range.
     */
    int currentIndex = 0;

    int titleTextSize = 16;
    int titleTextGravity = 1;
    int titleTextStyle = 4;
    int rightTextSize = 14;
    int rightTextGravity = 1;
    int rightTextStyle = 4;
    private Subscription subscription;

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes playback on return unless playerPaused is set. In that case the flag is
        // consumed, so the following onStart resumes again.
        if (mPlayerView != null && !playerPaused) {
            mPlayerView.start();
        } else {
            playerPaused = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only when the whole app has left the foreground; if another screen of this app
        // covers this one, playback keeps running.
        if (mPlayerView != null && !AppUtils.isAppForeground()) {
            Logger.d((Object) "");
            mPlayerView.onPause();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_inspect;
    }


    @Override
    public void initView() {
        setShowTitleBar(true, true);
        getTitleBarTextView().setOnClickListener(v -> {
            // Refilters with an empty query so every camera of the current area is listed, because
            // contains("") matches every name.
            filterCameras("");
            // With no cameras loaded, or none in the selected area, tapping the title does
            // nothing.
            if (cameraBeans != null && cameraBeans.size() > 0) {
                // The popup is built once and reused; later taps only refresh its rows and show it
                // again.
                if (cameraDialog == null) {
                    cameraDialog = PopupUtils.showCameraPopup(RecordInspectActivity.this, cameraBeans, cameraBeans.size(),
                            new PopupUtils.OnCameraSelectListener() {

                                @Override
                                public void onSearchTextChanged(String str) {
                                    filterCameras(str);
                                    PopupUtils.refreshCameraList(cameraBeans);
                                }

                                @Override
                                public void onCameraSelected(CameraBean bean) {
                                    setTitleBarText(true, bean.mCmrName, titleTextGravity, R.drawable.ic_vetor_down, titleTextStyle, titleTextSize);
                                    // A newly chosen camera starts from its first recording, and
                                    // playCamera requests that camera's files for selectedDate.
                                    currentIndex = 0;
                                    videoChanged = false;
                                    playCamera(bean);
                                }
                            });
                } else {
                    PopupUtils.refreshCameraList(cameraBeans);
                    cameraDialog.show();
                }

            }
        });
        setTitleBarRightText(true, getString(R.string.allArea), rightTextGravity, R.drawable.ic_vetor_down, rightTextStyle, rightTextSize);
        getTitleBarRightTextView().setOnClickListener(v -> {
            // The popup opens only once onAreaAppraiseListSuccess has filled areaList. That same
            // branch sets areaAppraiseData, so filterAppraiseByArea can read it.
            if (areaList != null && areaList.size() > 0) {
                areaDialog = PopupUtils.showAreaPopup(
                        RecordInspectActivity.this, areaList, area -> {
                            // Narrows both the fragment's appraisal items and the camera list to
                            // the chosen area before choosing what to play.
                            filterAppraiseByArea(area);
                            filterCamerasByArea(area);
                            setTitleBarRightText(true, area.Name, rightTextGravity, R.drawable.ic_vetor_down, rightTextStyle, rightTextSize);
                            videoChanged = false;
                            // If the area has cameras, the first one becomes current and its
                            // recordings are requested. Otherwise the player and both lists are
                            // emptied and the empty view is shown.
                            if (filteredCameras != null && filteredCameras.size() > 0) {
                                mLayoutVideoTotal.setVisibility(View.VISIBLE);
                                setTitleBarText(true, filteredCameras.get(0).mCmrName, titleTextGravity, R.drawable.ic_vetor_down, titleTextStyle, titleTextSize);
                                cameraNo = filteredCameras.get(0).mCmrNo;
                                currentIndex = 0;
                                playCamera(new CameraBean(filteredCameras.get(0).mCmrUUID, filteredCameras.get(0).mShopUUID, filteredCameras.get(0).mCmrNo, filteredCameras.get(0).mCmrIP, filteredCameras.get(0).mCmrName));
                            } else {
                                setTitleBarText(false, "", titleTextGravity, R.drawable.ic_vetor_down, titleTextStyle, titleTextSize);
                                videoList.clear();
                                updateVideoView();
                                adapter.notifyDataSetChanged();
                                mLayoutVideoTotal.setVisibility(View.GONE);
                                mRvRecord.setEmptyView(mRlEmptyView);
                            }

                        });
            }
        });
        // Reads the same extras the generated injector reads. Both extras must be present, since
        // their fields are dereferenced right away.
        shopData = (StoreResult.DataBean.ListBean) getIntent().getParcelableExtra("ShopData");
        shopCheckData = (CheckListResult.DataBean) getIntent().getSerializableExtra("shopCheckData");
        // Uses the shop ID, or the alias when the ID is empty; the key names the cache folder and
        // appears in the screenshot watermark.
        shopKey = TextUtils.isEmpty(shopData.mShopID) ? shopData.mShopAlias : shopData.mShopID;

        shopCacheKey = AlbumHelper.buildSavePath(RecordInspectActivity.this, shopKey, "");
        // The three requests are sent together and each result arrives in its own callback below.
        // Only the camera-list result starts playback.
        mPresenter.getCameraList(shopData.mShopUUID);
        mPresenter.getAreaAppraiseList(shopCheckData.mListID);
        mPresenter.getAreaCameraRelList(shopData.mShopUUID);
        // Screenshots taken through the player are saved under shopCacheKey.
        mPlayerView.init(this).setPlayMode("previewVideo", false, 2).enableOrientation().setSavePath(shopCacheKey).enableSeekBar();
        appraiseFragment = new AppraiseFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_realTime_container, appraiseFragment);
        Bundle args = new Bundle();
        // Tells the fragment this is a record inspection and gives it the same shop and check
        // data.
        args.putString("AppraiseType", "RECORD_INSP");
        args.putParcelable("ShopData", shopData);
        args.putSerializable("shopCheckData", shopCheckData);
        appraiseFragment.setArguments(args);
        transaction.commit();
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        // The picker offers days from 60 days before now up to now.
        startDate.add(Calendar.DAY_OF_MONTH, -60);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());
        //时间选择器
        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(RecordInspectActivity.this, (date, v) -> {
            // Picking a date reuses the stored shopUuid, cameraIp and cameraNo, so the query is
            // for the camera currently selected.
            selectedDate = format.format(date);
            tvDate.setText(selectedDate);
            try {
                // Compares the picked day with today at day precision. For today the range ends at
                // the current time, e.g. 00:00:00 to 14:30:05; for other days it ends at 23:59:59.
                if (format.parse(selectedDate).getTime() == format.parse(format.format(new Date())).getTime()) {
                    endTime = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
                } else {
                    endTime = "23:59:59";
                }
            } catch (ParseException e) {
                // On a parse failure, endTime keeps its previous value and the query still runs.
                e.printStackTrace();
                Log.i("", e.getMessage());
            }
            showToast(selectedDate + "(" + startTime + " - " + endTime + ")");
            mPresenter.getVideoFileList(shopUuid, cameraIp, cameraNo, selectedDate + " " + startTime, selectedDate + " " + endTime);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleColor(-12303292)
                .setDialog()
                .setDate(currentDate)
                .setRangeDate(startDate, endCalendar);
        builder.decorView = null;
        timePicker = builder.build();
        mPlayerView.setOnCompletionListener((iMediaPlayer) -> {
            // The completion toast appears only while the window's decor view is visible;
            // advancing happens either way.
            if (getWindow().getDecorView().getVisibility() == View.VISIBLE)
                showToast(getString(R.string.videoPlayComplete));
            // Auto-advance relies on playVideo wrapping past the end. With 3 recordings, index 2
            // becomes 3, which plays index 0, so the list loops.
            currentIndex++;
            playVideo(currentIndex);
        });
        mPlayerView.setOnErrorListener((iMediaPlayer, what, extra) -> {
            // Every player error is reported as handled, and nothing else is done for it here.
            return true;
        });
        mRvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvRecord.addItemDecoration(new DividerDecoration(LinearLayoutManager.HORIZONTAL).setColor(getColor(R.color.transparent)).setDividerSize(36.0F));
        // The strip adapter shares videoList; onVideoFileListSuccess refreshes it with
        // notifyDataSetChanged, and playVideo moves its selection.
        adapter = new RecordVideoTimeAdapter(R.layout.item_record, videoList);
        mRvRecord.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            playVideo(position);
        });
        tvDate.setText(selectedDate);
    }

    @OnClick({R.id.iv_screen_shot, R.id.tv_video_list, R.id.tvDate, R.id.btnSubmit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_screen_shot) {
            // Screenshots need loaded recordings and active playback; otherwise a failure toast is
            // shown.
            if (mPlayerView != null && hasVideos && mPlayerView.isPlaying()) {
                // Watermark text is the current date-time, the logged-in account and shopKey,
                // separated by two spaces each.
                String watermark = DateUtils.getCurrentDateTime() + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopKey;
                FileBeanStore.showScreenshotDialog(mPlayerView, this, cameraIp, shopKey,
                        "SC_INTENT_FROM_MESSAGE", shopCacheKey, AlbumHelper.buildPhotoName(shopKey), watermark, mPlayerView.isPlaying());
            } else {
                showToast(getString(R.string.getFail));
            }
        } else if (id == R.id.tv_video_list) {
            int width = ScreenUtils.getScreenWidth(this);
            // Sizes the sheet to the space below the player: screen height minus player, title
            // bar, status bar and, when present, navigation bar. For example, 2340 − 600 − 150 −
            // 80 − 130 = 1380.
            int height = ScreenUtils.getScreenHeight(this) - mPlayerView.getLayoutParams().height - getTitleBarView().getLayoutParams().height - ScreenUtils.getStatusBarHeight(this);
            if (ScreenUtils.hasNavigationBar(this)) {
                height -= ScreenUtils.getNavigationBarHeight(this);
            }
            Log.i("RecordInspectActivity", "mPlayerView  height = " + mPlayerView.getLayoutParams().height);
            Log.i("RecordInspectActivity", "getTitleBarView  height = " + getTitleBarView().getLayoutParams().height);
            Log.i("RecordInspectActivity", "getStatusBarHeight  height = " + ScreenUtils.getStatusBarHeight(this));
            Log.i("RecordInspectActivity", "getNavigationBarHeight  height = " + ScreenUtils.getNavigationBarHeight(this));
            Log.i("RecordInspectActivity", "Dialog width = " + width + " height = " + height);
            QMUIBottomSheet dialog =
                    new QMUIBottomSheet(RecordInspectActivity.this, R.style.videoListBottomSheetStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_video_list, null);
            dialog.setContentView(contentView);
            View parentView = dialog.getContentView();
            ViewGroup.LayoutParams param = parentView.getLayoutParams();
            param.width = width;
            param.height = height;
            parentView.setLayoutParams(param);
            ImageView close = parentView.findViewById(com.garbezo.sixarmscloud_app.R.id.iv_close);
            RecyclerView rvVideoList = parentView.findViewById(com.garbezo.sixarmscloud_app.R.id.recycler_view_video_list);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });
            rvVideoList.setLayoutManager(new GridLayoutManager(this, 2));
            rvVideoList.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10.0F), Color.WHITE));
            // A separate two-column adapter over the same videoList. The local name hides the
            // strip adapter field, which playVideo still updates.
            RecordVideoAdapter adapter = new RecordVideoAdapter(com.garbezo.sixarmscloud_app.R.layout.item_record_list, videoList);
            rvVideoList.setAdapter(adapter);
            adapter.setSelectedPosition(currentIndex);
            adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
                // Plays the tapped recording, marks it in this grid too, then closes the sheet.
                playVideo(position);
                adapter.setSelectedPosition(position);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (id == R.id.tvDate) {
            if (timePicker != null) {
                timePicker.show();
            }
        } else if (id == R.id.btnSubmit) {
            if (videoList == null) {
                return;
            }
            // Submission needs answers cached by onAppraiseSubmit that pass moreThanOneAppraised;
            // otherwise the tap is ignored.
            if (!ObjectUtils.isEmpty(itemMap) && moreThanOneAppraised(itemMap)) {
                // The fragment's dotCount picks the prompt: 0 asks to submit now, and any other
                // value warns that items are unfinished.
                int mUnFinishedQuestions = appraiseFragment.dotCount;
                int strID = mUnFinishedQuestions == 0 ? R.string.submitNow : R.string.unfinishedSubmitNow;

                //提交评价
                new AlertDialog.Builder(this)
                        .setTitle(R.string.tiShi)
                        .setMessage(strID)
                        .setPositiveButton(R.string.submit, (dialog1, which) -> {
                            submitAppraise(dialog1, which);
                        })
                        .setNegativeButton(R.string.back, null)
                        .create().show();
            }
        }
    }

    public final RecordVideoFileListResult.DataBean.ListBean getCurrentVideo() {
        return currentVideo;
    }

    void updateVideoView() {
        // Shows the player when recordings exist. Otherwise it marks the player as never played,
        // stops it, hides it and shows the no-data placeholder.
        if (videoList != null && videoList.size() > 0) {
            llNoImageData.setVisibility(View.GONE);
            mPlayerView.setVisibility(View.VISIBLE);
        } else {
            mPlayerView.setmIsNeverPlay(true);
            llNoImageData.setVisibility(View.VISIBLE);
            mPlayerView.stopPlayback();
            mPlayerView.setVisibility(View.GONE);
        }
    }

    //根据商店/监控点筛选列表
    public final void filterCameras(String newText) {
        // Always starts from an empty list, so while filteredCameras is still null the popup gets
        // no rows.
        cameraBeans.clear();
        if (filteredCameras == null) {
            return;
        }
        for (int i = 0; i < filteredCameras.size(); i++) {
            // Case-sensitive substring match on the camera name; an empty query matches every
            // camera.
            if (filteredCameras.get(i).mCmrName.contains(newText)) {
                cameraBeans.add(new CameraBean(filteredCameras.get(i).mCmrUUID, filteredCameras.get(i).mShopUUID, filteredCameras.get(i).mCmrNo, filteredCameras.get(i).mCmrIP, filteredCameras.get(i).mCmrName));
            }
        }
    }

    //根据区域筛选商店/监控点
    public final void filterCamerasByArea(AreaAppraiseListResult.DataBean.AreaListBean area) {
        List<AreaCameraRelListResult.DataBean.ListBean> areaSelectList = new ArrayList<>();
        if (filteredCameras == null) {
            filteredCameras = new ArrayList<>();
        } else {
            filteredCameras.clear();
        }
        // Id "0" is the all-areas item inserted in onAreaAppraiseListSuccess; it restores the full
        // camera list.
        if (area.Id.equals("0")) {
            //全部
            filteredCameras.addAll(cameraList);
        } else {
            // First gathers this area's link rows, then keeps each camera whose shop UUID, IP and
            // DG serial number all equal those of a link row.
            if (areaCameraList != null && areaCameraList.size() > 0) {
                for (AreaCameraRelListResult.DataBean.ListBean listBean : areaCameraList) {
                    if (listBean.AreaId.equals(area.Id)) {
                        areaSelectList.add(listBean);
                    }
                }
            }
            if (areaSelectList.size() > 0 && cameraList != null && cameraList.size() > 0) {
                for (int i = 0; i < areaSelectList.size(); i++) {
                    for (int j = 0; j < cameraList.size(); j++) {
                        if (areaSelectList.get(i).ShopUUID.equals(cameraList.get(j).mShopUUID) && areaSelectList.get(i).CmrIP.equals(cameraList.get(j).mCmrIP)
                                && areaSelectList.get(i).DGSerialNum.equals(cameraList.get(j).DGSerialNum)) {
                            filteredCameras.add(cameraList.get(j));
                        }
                    }
                }
            }
        }
    }

    //根据区域筛选项目点
    public final void filterAppraiseByArea(AreaAppraiseListResult.DataBean.AreaListBean area) {
        List<String> selectedIds = new ArrayList<>();
        // For all areas the fragment receives an empty id list. For a real area it receives the
        // ArsIds of every RelList row carrying that area's Id.
        if (area.Id.equals("0")) {
            //全部
            appraiseFragment.setSelectedIds(selectedIds);
        } else {
            if (areaAppraiseData.RelList != null && areaAppraiseData.RelList.size() > 0) {
                for (AreaAppraiseListResult.DataBean.RelListBean listBean : areaAppraiseData.RelList) {
                    if (listBean.AreaId.equals(area.Id)) {
                        selectedIds.addAll(listBean.ArsIds);
                    }
                }
            }
            appraiseFragment.setSelectedIds(selectedIds);
        }
    }

    private void playCamera(CameraBean camera) {
        // Stores the camera identity for later date changes, then requests files for selectedDate
        // from startTime to endTime, e.g. "<date> 00:00:00" to "<date> 23:59:59".
        if (ObjectUtils.isNotEmpty(camera)) {
            shopUuid = camera.mShopUUID;
            cameraNo = camera.mCmrNo;
            cameraIp = camera.mCmrIP;
            mPresenter.getVideoFileList(camera.mShopUUID, cameraIp, cameraNo, selectedDate + " " + startTime, selectedDate + " " + endTime);
        }
    }

    @Override
    public final void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> itemMap,
                                 Map<String, CommentBean> commentMap,
                                 List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapList) {
        // Called by the fragment with its current answers. The maps are kept for submitAppraise,
        // which reads all three.
        this.itemMap = itemMap;
        this.commentMap = commentMap;
        this.fileMapList = fileMapList;
        // Uses the same check as the submit click, so the button is only clickable and highlighted
        // while a submit could go ahead.
        if (!ObjectUtils.isEmpty(this.itemMap) && moreThanOneAppraised(this.itemMap)) {
            mBtnSubmit.setClickable(true);
            mBtnSubmit.setBackground(getDrawable(R.drawable.custom_dialog_negative));
        } else {
            mBtnSubmit.setBackground(getDrawable(R.drawable.bg_dcdcdc));
            mBtnSubmit.setClickable(false);
        }
    }


    private void playVideo(int currentIndex) {
        if (videoList != null && videoList.size() > 0) {
            // An out-of-range index falls back to 0, which is how completion wraps to the first
            // recording.
            if (videoList.size() > currentIndex) {
                this.currentIndex = currentIndex;
            } else {
                this.currentIndex = 0;
            }
            adapter.setSelectedPosition(this.currentIndex);
            videoChanged = true;
            mPlayerView.stop();
            currentVideo = videoList.get(this.currentIndex);
            String startTime = currentVideo.STime;
            // Posts the shop UUID, camera IP, camera number and the recording's start time as a
            // String array on the default EventBus.
            String[] eventbusresult = {shopUuid, cameraIp, cameraNo,
                    startTime};
            EventBus.getDefault().post(eventbusresult);
            hasVideos = ObjectUtils.isNotEmpty(videoList);
            Logger.d((Object) "");
            mPlayerView.mResetProgress = false;
            videoUrl = currentVideo.Url;
            videoName = currentVideo.Name;
            Logger.t("").d((Object) videoUrl);
            // Duration is the end time minus the start time, both parsed as yyyy-MM-dd HH:mm:ss.
            // For example, 10:00:00 to 10:15:00 gives 900,000 ms.
            mPlayerView.mDurationMs = TimeUtils.string2Millis(currentVideo.ETime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))
                    - TimeUtils.string2Millis(currentVideo.STime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
            mPlayerView.setVideoPath(videoUrl).setTitle(videoName).start();

        }
    }

    @Override
    public final void showLoading(String msg) {
        showPD(msg);
    }

    @Override
    public final void dismissLoading() {
        dismissPD();
    }

    @Override
    public final void onAppraiseSubmitSuccess(Common_Result result) {
        // appraise/submit answers with a message code, as the real-time and image screens read it
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            // On success the screenshot album is cleared and the screen closes; 1001 leads to
            // reLogin, and any other status to a generic failure toast.
            showToast(getString(R.string.submitSuccess));
            ScreenshotUtils.clearScreenshotAlbum();
            finish();
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    @Override
    public final void onAppraiseSubmitError() {
        showToast(getString(R.string.submitFail));
    }

    @Override
    public final void onCameraListSuccess(CameraResult result) {
        // Same status handling as the other callbacks: 1000 processes the data, 1001 calls
        // reLogin, and any other status shows the server's message.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            if (result.mData != null && result.mData.size() > 0) {
                // Keeps the full list and starts filteredCameras as a copy of it, then plays the
                // first camera. An empty list instead hides the title and the total.
                cameraList = result.mData;
                filteredCameras = new ArrayList<>();
                filteredCameras.addAll(result.mData);
                cameraNo = cameraList.get(0).mCmrNo;
                setTitleBarText(true, cameraList.get(0).mCmrName, titleTextGravity, R.drawable.ic_vetor_down, titleTextStyle, titleTextSize);
                mLayoutVideoTotal.setVisibility(View.VISIBLE);
                playCamera(new CameraBean(filteredCameras.get(0).mCmrUUID, filteredCameras.get(0).mShopUUID, filteredCameras.get(0).mCmrNo, filteredCameras.get(0).mCmrIP, filteredCameras.get(0).mCmrName));
            } else {
                showToast(getString(R.string.noCamera));
                mRvRecord.setEmptyView(mRlEmptyView);
                mLayoutVideoTotal.setVisibility(View.GONE);
                setTitleBarText(false, "", titleTextGravity, R.drawable.ic_vetor_down, titleTextStyle, titleTextSize);
            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    @Override
    public final void onCameraListError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void onAreaAppraiseListSuccess(AreaAppraiseListResult result) {
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data != null) {
                areaAppraiseData = result.Data;
                // Takes the server's area list and inserts the all-areas item with Id "0" at
                // position 0. A null Data leaves areaList unchanged.
                areaList = result.Data.AreaList;
                areaList.add(0, new AreaAppraiseListResult.DataBean.AreaListBean("0", getString(R.string.allArea)));
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public final void onAreaAppraiseListError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void onAreaCameraRelListSuccess(AreaCameraRelListResult result) {
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data != null) {
                areaCameraList = result.Data.List;

            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public final void onAreaCameraRelListError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void onVideoFileListSuccess(RecordVideoFileListResult result) {
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            // Clears and refills the shared list so both adapters see the change. A non-empty
            // result restarts from index 0 and plays it at once.
            videoList.clear();
            if (result.Data != null && result.Data.List != null && result.Data.List.size() > 0) {
                mLayoutVideoTotal.setVisibility(View.VISIBLE);
                videoList.addAll(result.Data.List);
                currentIndex = 0;
                playVideo(0);
                // The total text is the string resource formatted with the number of recordings.
                mTvVideoTotal.setText(String.format(getString(R.string.record_inspect_select_video), videoList.size()));
            } else {
                mLayoutVideoTotal.setVisibility(View.GONE);
                mRvRecord.setEmptyView(mRlEmptyView);
            }
            adapter.notifyDataSetChanged();
            updateVideoView();
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            // On a server error the list is left as it was; only the player visibility is
            // refreshed.
            updateVideoView();
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public final void onVideoFileListError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void onCameraListStart() {
        showPD(getString(R.string.loading));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the appraisal panel. Open popups and the date picker are dismissed, and
        // the player receives the new configuration.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            flRealTimeContainer.setVisibility(View.GONE);
        } else {
            flRealTimeContainer.setVisibility(View.VISIBLE);
        }
        if (areaDialog != null && areaDialog.isShowing()) {
            areaDialog.dismiss();
        }
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        mPlayerView.configurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the subscription is cancelled and the base class tears
        // down.
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AppraiseFragment ff = (AppraiseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_realTime_container);
        // The player gets the first claim on Back. Otherwise, if the fragment has selected
        // answers, the user must confirm before leaving.
        if (mPlayerView.onBackPressed()) {
            return;
        } else if (ff != null && ff.selectedIndexes.size() != 0) {
            //放弃评价
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tiShi)
                    .setMessage(R.string.appraising_GiveUp)
                    .setPositiveButton(R.string.continueAppraise, null)
                    .setNegativeButton(R.string.giveUpAppraise, (dialog, which) -> {
                        // Leaving without submitting also clears the screenshot album.
                        ScreenshotUtils.clearScreenshotAlbum();
                        super.onBackPressed();
                    })
                    .create()
                    .show();

        } else {
            super.onBackPressed();
        }


    }

    @Override
    public void togglePlayStatus() {
        // Shows the prompt only when shopList has entries.
        if (ObjectUtils.isNotEmpty(shopList)) {
            showToast(getString(R.string.pickStartPlay));
        }
    }

    @Override
    public void changeQuality(int position) {

    }

    @Override //重新播放
    public void reLoad() {
        if (mPlayerView != null) {
            // Replays the URL and title last stored by playVideo.
            mPlayerView.setVideoPath(videoUrl).setTitle(videoName).start();
        }
    }


    @Override
    public void seekChanged(int CurPosition) {

    }

    @Override
    public void videoStatusListener(int status) {
        // Only logs the status; no playback state changes here.
        switch (status) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.i(tag, "4");
                Log.i(tag, "5");
                break;
            case 331:
                Log.i(tag, "");
                break;
            case 332:
                Log.i(tag, "");
                break;
            case 333:
                Log.i(tag, "");
                break;
            case 334:
                Log.i(tag, "");
                break;
            case 336:
                Log.i(tag, "8");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.i(tag, "1");
                Log.i(tag, "");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.i(tag, "5");
                break;
        }
    }

    /**
     * 提交评价
     */
    private void submitAppraise(DialogInterface dialog, int which) {
        showPD(getString(R.string.uploading));
        // Rebuilds the answer set so that each answered item with a commentMap entry carries its
        // comment, image, voice and recording data.
        Set<String> itemDefaultIds = itemMap.keySet();
        Set<String> commentIds = commentMap.keySet();
        //itemListBeansFinal  每个问题号对应的类
        Set<AppraiseSubmitCommandNew.ItemListBean> itemListBeansFinal = new HashSet<>(itemMap.values());
        for (String str : itemDefaultIds) {
            if (commentIds.contains(str)) {
                // Removes the bean that ItemListBean's equals matches to this item's comment-less
                // form, then adds a copy carrying the comment, image URI, voice URL, VF number and
                // recording URL.
                itemListBeansFinal.remove(new AppraiseSubmitCommandNew.ItemListBean(str, itemMap.get(str).mAppraiseValue, itemMap.get(str).mAppraiseResult, itemMap.get(str).mAppraiseScore, null, null, itemMap.get(str).mParentID, itemMap.get(str).mFirstID, ""));
                AppraiseSubmitCommandNew.ItemListBean itemListBean;
                itemListBean = new AppraiseSubmitCommandNew.ItemListBean(str, itemMap.get(str).mAppraiseValue, itemMap.get(str).mAppraiseResult, itemMap.get(str).mAppraiseScore, commentMap.get(str).mComment, commentMap.get(str).mImageUri, itemMap.get(str).mParentID, itemMap.get(str).mFirstID, commentMap.get(str).mVoiceUrl, commentMap.get(str).mVFNo, commentMap.get(str).mRecordUrl);
                itemListBeansFinal.add(itemListBean);

            } else {
                // Uncommented items are added again with empty comment and image. Because this is
                // a HashSet, whether that duplicates the copied value depends on ItemListBean's
                // equals and hashCode.
                itemListBeansFinal.add(new AppraiseSubmitCommandNew.ItemListBean(str, itemMap.get(str).mAppraiseValue, itemMap.get(str).mAppraiseResult, itemMap.get(str).mAppraiseScore, "", "", itemMap.get(str).mParentID, itemMap.get(str).mFirstID, ""));
            }
        }

        Set<AppraiseSubmitCommandNew.ItemListBean> itemListBeanList = new HashSet<>();
        // Every question in the stored question bank that has no answer is added with result 0 and
        // a null score, so the command covers all questions.
        ArrayList<AppraiseQuestionResult.DataBean> questionList = AppPreferences.getAllQuestion().mData;
        ArrayList<String> finalList = new ArrayList<>();
        for (AppraiseSubmitCommandNew.ItemListBean itemListBean : itemListBeansFinal) {
            finalList.add(itemListBean.mAppraiseID);
        }
        itemListBeanList.addAll(itemListBeansFinal);
        for (int i = 0; i < questionList.size(); i++) {
            String a_no = questionList.get(i).mAppraiseID;
            //添加未选择的评价项，包含id
            if (!finalList.contains(a_no)) {
                itemListBeanList.add(new AppraiseSubmitCommandNew.ItemListBean(a_no, questionList.get(i).mAppraiseValue, 0, null, "", "", questionList.get(i).mParentId, questionList.get(i).mFirstID, ""));
            }

        }

        //查找到所有三级问题的父ID
        Set<String> parentIds = new HashSet<>();
        // Parent and first-level IDs are collected from the whole question bank, not only from
        // answered items.
        Set<String> firstIds = new HashSet<>();
        for (int i = 0; i < questionList.size(); i++) {
            parentIds.add(questionList.get(i).mParentId);
            firstIds.add(questionList.get(i).mFirstID);
        }
        // This is the same set as itemListBeanList, so the aggregate beans added below are
        // submitted too.
        Set<AppraiseSubmitCommandNew.ItemListBean> parentAfterAppraisedList = itemListBeanList;
        //拼装二级问题
        for (String parentId : parentIds) {
            List<AppraiseSubmitCommandNew.ItemListBean> bBeans = new ArrayList<>();

            for (AppraiseSubmitCommandNew.ItemListBean itemListBean : parentAfterAppraisedList) {
                if (itemListBean.mParentID.equals(parentId)) {
                    bBeans.add(itemListBean);
                }
            }
            // Sums value and score over children whose score is set. For example, children (value
            // 5, score 4.0) and (value 5, score null) give an aggregate of value 5 and score 4.0.
            Double aDouble = 0.00;
            int a_valueCount = 0;
            for (int j = 0; j < bBeans.size(); j++) {
                if (bBeans.get(j).mAppraiseScore != null) {
                    a_valueCount += bBeans.get(j).mAppraiseValue;
                    aDouble += bBeans.get(j).mAppraiseScore;
                }
            }

            // Each aggregate has result 0 and both its parent and first ID set to "0".
            parentAfterAppraisedList.add(new AppraiseSubmitCommandNew.ItemListBean(parentId, a_valueCount, 0, aDouble, null, null, "0", "0", ""));
        }
        //拼装一级问题
        for (String firstId : firstIds) {
            List<AppraiseSubmitCommandNew.ItemListBean> bBeans = new ArrayList<>();

            // This pass also iterates the second-level aggregates just added. Their first ID is
            // "0", so they only match a first ID equal to "0".
            for (AppraiseSubmitCommandNew.ItemListBean itemListBean : parentAfterAppraisedList) {
                if (itemListBean.mFirstID.equals(firstId)) {
                    bBeans.add(itemListBean);
                }
            }
            Double aDouble = 0.00;
            int a_valueCount = 0;
            for (int j = 0; j < bBeans.size(); j++) {
                if (bBeans.get(j).mAppraiseScore != null) {
                    a_valueCount += bBeans.get(j).mAppraiseValue;
                    aDouble += bBeans.get(j).mAppraiseScore;
                }
            }

            parentAfterAppraisedList.add(new AppraiseSubmitCommandNew.ItemListBean(firstId, a_valueCount, 0, aDouble, null, null, "0", "0", ""));
        }

        int adapterCount = 0;
        //不合格项个数
        int zeoAppraiseCount = 0;
        //已评价的项目数
        int allCount = 0;
        //分数集合
        double aDouble = 0.00;
        // Headline totals use only itemListBeansFinal, the answered items. They skip result 0 and
        // never see the unanswered questions added above.
        for (AppraiseSubmitCommandNew.ItemListBean itemListBean : itemListBeansFinal) {
            if (itemListBean.mAppraiseResult == 0) {
                continue;
            }
            allCount++;
            // A "NULL" rate submits no score; the item is counted but adds no score or value.
            if (itemListBean.mAppraiseScore == null) {
                continue;
            }
            aDouble += itemListBean.mAppraiseScore;
            adapterCount += itemListBean.mAppraiseValue;
            // An item scoring under 80% of its value counts as failed. For example, 3 of 5 is 60%
            // and counts; 4 of 5 is 80% and does not.
            Double aDouble1 = itemListBean.mAppraiseScore * 100.0 / itemListBean.mAppraiseValue;
            if (itemListBean.mAppraiseScore != null && aDouble1 < 80.0) {
                zeoAppraiseCount++;
            }
        }
        // Overall percentage: scores 4 and 3 over values 5 and 5 give 100 × 7 / 10 = 70.00%, with
        // allCount 2 and one failed item.
        double a_score = 100.0 * aDouble / adapterCount;
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(Double.parseDouble(String.valueOf(a_score)));

        String a_scores = format + "%";
        // When nothing is scored, 0.0 / 0 yields NaN; if the formatted text contains NaN, 0% is
        // sent instead.
        if (a_scores.contains("NaN")) {
            a_scores = "0%";
        }
        // Sends the value total, failed count, answered count, the fragment's list ID, shop UUID,
        // score total and percentage text, plus the full item set and the fragment's file
        // mappings.
        mPresenter.appraiseSubmit(adapterCount, zeoAppraiseCount, allCount, appraiseFragment.checkData.mListID, shopData.mShopUUID, aDouble, a_scores, "", "", "", "", itemListBeanList, fileMapList);
    }


}
