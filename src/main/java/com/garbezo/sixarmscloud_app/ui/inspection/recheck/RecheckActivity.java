/*
 * Drives the recheck screen, where a reviewer passes or fails one rectification item with a reply,
 * pictures and an optional voice note. initView reads the launch extras, asks the presenter for
 * the item and its explanation list, and requests camera info; a camera with a non-empty UUID
 * leads to a play-URL request, IjkPlayerView playback and a heartbeat every 20 seconds. Pictures
 * come back from the album or editor as RefreshPicEvent objects and are mirrored from albumList
 * into imagePaths. Submitting uploads the pictures and recording to Huawei OBS on a worker thread,
 * then posts the review. Pause, stop and back close the live stream through closeStream, and start
 * or restart resumes it through resumePlayback.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.recheck;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.NumericUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenshotUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraInfoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoDetailResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoReviewCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoReviewResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeHeartCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealtimeUrlResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.details.SelfCheckDetailsActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit.AuditActivity;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.dl7.player.media.IjkPlayerView;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.utils.Log;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标题：复核
 */
@Route(path = "/inspection/RecheckActivity")
@SuppressLint("NonConstantResourceId")
public class RecheckActivity extends BaseActivity<RecheckPresenter, RecheckModel>
        implements IRecheckConstract.IRecheckView, IjkPlayerView.OnPlayerListener {
    private static final String TAG = RecheckActivity.class.getCanonicalName(); // 日志标识
    /**
     * Set by the ARouter injector and then overwritten in initView; improveInfoId keys the
     * explanation-list, detail and review requests.
     */
    @Autowired(name = "improveInfoID") int improveInfoId;
    @Autowired(name = "appraiseID") String appraiseId;
    /**
     * appraiseInfoId and appraiseId identify the item for the camera-info request.
     */
    @Autowired(name = "mAppraiseInfoID") int appraiseInfoId;
    @Autowired(name = "shopUUID") String shopUuid;
    /**
     * Sent back unchanged as the first picture field of the review when the result is pass
     * (auditResult 3).
     */
    @Autowired(name = "problemPic") String problemPic;
    /**
     * shopId and moduleName name the album save path and photo files; shopId also ends the
     * screenshot watermark.
     */
    @Autowired(name = "intentKeyShopId") String shopId; //intentKeyShopId
    @Autowired(name = "intentKeyModuleName") String moduleName;
    /**
     * Null until camera info returns a non-empty mCmrUUID; resumePlayback requests a stream only
     * when it is set, and requestPlayUrl dereferences it.
     */
    private CameraInfoResult.DataBean cameraData;
    /**
     * Set from a successful play-URL result; once it is non-empty, onPause, onStop and back call
     * closeStream, and each heartbeat posts it.
     */
    private String liveTaskId;
    /**
     * cmrGuid is passed to the screenshot dialog; cameraIp and rtmpUrl are kept so reLoad can
     * restart the same stream without a new request.
     */
    private String cmrGuid;
    private String cameraIp;
    private String rtmpUrl;

    @BindView(R.id.btnVoiceRecord)
    AudioRecorderImageView btnVoiceRecord;
    @BindView(R.id.etReply)
    EditText mEtReply;
    @BindView(com.garbezo.sixarmscloud_app.R.id.ijkPlayer)
    IjkPlayerView mPlayerView;

    @BindView(2131493409)
    ImageView mIvNoPass;
    @BindView(2131493414)
    ImageView mIvPass;
    @BindView(2131493458)
    LinearLayout llProblemRecordAnim;
    @BindView(2131493459)
    LinearLayout llRecordAnim;
    @BindView(com.garbezo.sixarmscloud_app.R.id.ivAddPicture)
    ImageView ivAddPicture;
    @BindView(2131493393)
    ImageView ivDeleteAudio;
    @BindView(2131493354)
    ImageView ivBelowArrows;
    @BindView(2131493374)
    ImageView ivScreenShot;
    @BindView(2131493410)
    ImageView iv_no_video;
    @BindView(2131493512)
    LinearLayout llNoVideoData;
    @BindView(2131493511)
    LinearLayout llNoPass;
    @BindView(2131493514)
    LinearLayout llPass;
    @BindView(2131494015)
    Button tvSubmit;
    @BindView(2131494122)
    TextView mTvPass;
    @BindView(2131493941)
    TextView mTvCommanderComment; //整改描述
    @BindView(2131494114)
    TextView mTvNoPass;
    @BindView(2131494042)
    TextView mTvAppraiseName;
    @BindView(2131494010)
    TextView tvShrink;
    @BindView(2131493930)
    TextView tvAuditDetail;
    @BindView(2131493940)
    TextView tvCheckSelfDetail;
    @BindView(2131494188)
    TextView mTvSupervisorCommentTime;
    @BindView(2131494052)
    TextView tvRecordTime;
    @BindView(2131494053)
    TextView tvProblemRecordTime;
    @BindView(2131494242)
    View viewProblemRecordAnim;
    @BindView(2131494243)
    View viewRecordAnim;
    @BindView(2131493699)
    NestedScrollView mScrollView;
    @BindView(2131493471)
    RelativeLayout mLayoutImproveDetail;
    @BindView(2131493460)
    RelativeLayout rlRecordLength;
    @BindView(2131493469)
    RelativeLayout mLayoutExplain;
    @BindView(2131493730)
    RelativeLayout rl1;
    @BindView(2131493461)
    RelativeLayout llProblemRecordLength;
    @BindView(R.id.comment_image_recycler_view)
    RecyclerView mCommentImageRecyclerView;
    @BindView(2131493710)
    RecyclerView recyclerViewImages;
    @BindView(2131493709)
    RecyclerView recyclerViewExplain;
    /**
     * explainAdapter shows shownExplainList; the two CommonAdapters show imagePaths and
     * commentImagePaths.
     */
    private RecheckExplainAdapter explainAdapter;
    private CommonAdapter imagesAdapter;
    private CommonAdapter commentImagesAdapter;
    /**
     * 3 is set by the pass option and 2 by the fail option; it goes into the review command and
     * decides which picture field carries the new pictures.
     */
    private int auditResult = 3;
    /**
     * False while only the first explanation is shown; the arrow and shrink handlers flip it on
     * each tap.
     */
    private boolean isListExpanded = false;
    /**
     * allExplainList holds every explanation received, while shownExplainList is the adapter's
     * list and holds just the first one when collapsed.
     */
    private List<ImproveDetailListResult.DataBean.ListBean> allExplainList = new ArrayList<>();
    private List<ImproveDetailListResult.DataBean.ListBean> shownExplainList = new ArrayList<>();
    /**
     * Rebuilt from albumList by refreshPictures, so both lists keep the same order; these files
     * are the ones uploaded on submit.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();// 选择的图片的地址
    public ArrayList<String> commentImagePaths = new ArrayList<>();// 问题图片的地址
    /**
     * Holds at most one recording, since onAudioRecorded clears it before adding.
     */
    ArrayList<Record> audioRecords = new ArrayList<>();       // 录制的语音
    List<String> pendingPaths = new ArrayList<>();
    /**
     * Kept so onDestroy can unsubscribe the play-URL request and the 20-second heartbeat timer.
     */
    private Subscription playUrlSubscription;
    private Subscription heartbeatSubscription;
    private int defaultAuditResult = 3;
    int recordDuration;
    private String problemVoiceUrl;
    /**
     * Set when onPause or onStop stops the player; the next resumePlayback then clears it and
     * requests a fresh play URL instead of restarting the old one.
     */
    private boolean isPlayerPaused; //是否暂停
    /**
     * Recomputed by hasAttachments; hasAudio decides whether the recording is uploaded.
     */
    private boolean hasImages;
    private boolean hasAudio;
    /**
     * A value of 0 hides the matching detail link in showImproveDetail.
     */
    private int selfCheckTaskId = 0;
    private int auditTaskId = 0;
    /**
     * Holds the picked pictures in order; it is serialized to SharedPreferences before the album
     * or the editor opens, and replaced in onPhotoEditResult.
     */
    List<AlbumBean> albumList = new ArrayList<>();      //相册实体类数据
    int selectedPicIndex;//图片下标

    /**
     * Returns the layout and also posts a task that, after 5000 ms, resets the requested
     * orientation to unspecified; later rotations then reach onConfigurationChanged.
     */
    @Override
    public int getLayoutId() {
        // 横竖屏自动切换
        new Handler().postDelayed(() -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED), 5000L);
        return R.layout.activity_recheck;
    }

    @Override
    public void initView() {
        // The reply is capped at 50 characters and also passes through emojiFilter.
        mEtReply.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
        // Reads the extras again with 0 as the int default, replacing whatever the injector set.
        improveInfoId = getIntent().getIntExtra("improveInfoID", 0);
        appraiseId = getIntent().getStringExtra("appraiseID");
        appraiseInfoId = getIntent().getIntExtra("mAppraiseInfoID", 0);
        shopUuid = getIntent().getStringExtra("shopUUID");
        problemPic = getIntent().getStringExtra("problemPic");
        shopId = getIntent().getStringExtra("intentKeyShopId");
        moduleName = getIntent().getStringExtra("intentKeyModuleName");

        mPresenter.loadDetailList(improveInfoId);
        // The result goes to onCameraInfo, which starts the play-URL request when a camera exists;
        // a failure only shows a toast.
        Api.getInstance().mService
                .getCameraInfo(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        appraiseInfoId, appraiseId, AppPreferences.getLoginResult().mLoginResultData.mUserID,
                        AppPreferences.getLoginResult().mLoginResultData.mAccessToken)
                .compose(RxSchedulers.ioToMain())//发送完成，主线程接收并处理
                .subscribe(this::onCameraInfo, this::onCameraInfoError);

        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.recheck), -1, 0, 0, 0);
        mPlayerView.init(this);

        recyclerViewExplain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewExplain.setNestedScrollingEnabled(false);
        // The adapter is bound to shownExplainList itself, so later edits to that list appear
        // after a notify or a replaceData call.
        explainAdapter = new RecheckExplainAdapter(this, R.layout.item_improve_explain, shownExplainList);
        recyclerViewExplain.setAdapter(explainAdapter);

        //复核图片选择列表
        setupHorizontalRecycler(recyclerViewImages);
        // This adapter lists the reviewer's own pictures, and each row shows a delete tag.
        imagesAdapter = new CommonAdapter(this, R.layout.item_recheck_images, imagePaths) {
            @Override
            protected void convert(final ViewHolder holder, Object o, final int i) {
                final String path = (String) o;
                ImageView imageView = (ImageView) holder.getView(R.id.ivImage);
                ImageView deleteTag = (ImageView) holder.getView(R.id.iv_delete);
                deleteTag.setVisibility(true ? View.VISIBLE : View.GONE);

                GlideImageLoader.loadRoundedImage(RecheckActivity.this, path, 4, imageView);
                //点击图片编辑图片
                imageView.setOnClickListener(v -> {
                    // Set when the row is tapped; the photo edit result is written back at this index.
                    selectedPicIndex = i;
                    // The current albumList is saved under spKeyTakePhotoData before the editor
                    // opens with code 10002; the edited result comes back to onPhotoEditResult
                    // under the same code.
                    SpUtils.putSpValue(RecheckActivity.this, "spKeyTakePhotoData", App.getGson().toJson(albumList));
                    AlbumHelper.startImageEdit(RecheckActivity.this, 10002, true, 1, false, true);
                });
                //点击删除按钮删除图片
                deleteTag.setOnClickListener(v -> {
                    // The loop only matches index i, so it removes one entry from both lists;
                    // refreshPictures then rebuilds imagePaths from albumList. For example,
                    // deleting row 1 of 3 leaves 2 paths and shows the add button again.
                    for (int i1 = imagePaths.size() - 1; i1 >= 0; i1--) {
                        if (i1 == i) {
                            imagePaths.remove(i1);
                            albumList.remove(i);
                        }
                    }
                    refreshPictures(albumList);
                });
            }
        };
        recyclerViewImages.setAdapter(imagesAdapter);

        //图片列表
        setupHorizontalRecycler(mCommentImageRecyclerView);
        // This adapter lists the item's problem pictures read-only, so its delete tag is hidden.
        commentImagesAdapter = new CommonAdapter(this, R.layout.item_recheck_images, commentImagePaths) {
            @Override
            protected void convert(final ViewHolder holder, Object o, final int i) {
                final String path = (String) o;
                ImageView imageView = (ImageView) holder.getView(R.id.ivImage);
                ImageView deleteTag = (ImageView) holder.getView(R.id.iv_delete);
                deleteTag.setVisibility(false ? View.VISIBLE : View.GONE);
                GlideImageLoader.loadRoundedImage(RecheckActivity.this, path, 4, imageView);
                // A problem picture opens the preview at its position, as the explanations' pictures do.
                imageView.setOnClickListener(v -> ARouter.getInstance().build("/main/PreviewImageActivity")
                        .withStringArrayList("preview", new ArrayList<>(commentImagePaths))
                        .withInt("index", i)
                        .navigation());

                //点击删除按钮删除图片
                deleteTag.setOnClickListener(v -> {
                    for (int i1 = imagePaths.size() - 1; i1 >= 0; i1--) {
                        if (i1 == i) {
                            imagePaths.remove(i1);
                            albumList.remove(i);
                        }
                    }
                    refreshPictures(albumList);
                });
            }
        };

        mCommentImageRecyclerView.setAdapter(commentImagesAdapter);

        int improveId = improveInfoId;
        // Loads the item detail for the same id used by the explanation-list request.
        mPresenter.loadImproveInfo(improveId);

        // Each finished recording reports its length in seconds and its file path to
        // onAudioRecorded.
        btnVoiceRecord.setAudioFinishRecorderListener(this::onAudioRecorded);
    }

    @Override
    protected void onStart() {
        // onRestart runs before onStart, so after a pause both call resumePlayback: the first call
        // sees the paused flag, clears it and requests a new URL, and the second restarts the
        // player.
        super.onStart();
        resumePlayback();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        resumePlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When AppUtils.isAppForeground() is true the player is left running in onStop; otherwise it is stopped, marked
        // paused, and the live stream is closed so the server stops pushing it.
        if (mPlayerView != null && !AppUtils.isAppForeground()) {
            mPlayerView.onPause();
            mPlayerView.stop();   //退到后台时停止播放
            isPlayerPaused = true;
            if (!TextUtils.isEmpty(liveTaskId)) {
                closeStream();
            }
        }
    }

    /**
     * Stops and releases the shared voice player and resets both voice icons; it runs before a new
     * recording starts and when a recording is discarded.
     */
    final void stopAllAudio() {
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if (viewProblemRecordAnim != null) viewProblemRecordAnim.setBackgroundResource(R.drawable.sound_icon);
        if (viewRecordAnim != null) viewRecordAnim.setBackgroundResource(R.drawable.sound_icon);
    }

    /**
     * If the player was not stopped by a pause, it is resumed in place; otherwise the flag is
     * cleared and a fresh URL is requested, but only once camera info has supplied cameraData.
     */
    private void resumePlayback() {
        if (mPlayerView != null && !isPlayerPaused) {
            mPlayerView.onResume();
            mPlayerView.start();
            Logger.d((Object) "Player start");
        } else {
            isPlayerPaused = false;
            if (cameraData == null) {
                return;
            }
            requestPlayUrl();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the shared voice player is resumed here; video resumes through onStart and
        // onRestart.
        MediaPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause stops the video and marks it paused, whether or not the app stays in the
        // foreground, so returning always goes through a new play-URL request.
        MediaPlayerManager.pause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
            mPlayerView.stop();   //退到后台时停止播放
            isPlayerPaused = true;
            if (!TextUtils.isEmpty(liveTaskId)) {
                closeStream();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are cancelled so neither the play-URL callback nor the 20-second
        // timer runs after the views are gone.
        mPlayerView.onDestroy();
        if (playUrlSubscription != null && !playUrlSubscription.isUnsubscribed()) {
            playUrlSubscription.unsubscribe();
        }
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
        MediaPlayerManager.release();  //退出后释放资源
        super.onDestroy();
    }

    /**
     * Lays the list out horizontally with a 12-unit transparent gap between items.
     */
    private void setupHorizontalRecycler(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerDecoration div = new DividerDecoration(LinearLayoutManager.HORIZONTAL)
                .setDividerSize(12.0F)
                .setColor(getColor(R.color.colorTransparent));
        rv.addItemDecoration(div);
    }

    //图片和语音可添加至少一个
    private boolean hasAttachments() {
        hasImages = false;
        hasAudio = false;
        if (imagePaths != null && imagePaths.size() > 0) hasImages = true;
        if (audioRecords != null && audioRecords.size() > 0) hasAudio = true;
        return hasImages || hasAudio;
    }

    @OnLongClick(2131493007)
    public boolean onLongClick(View v) {
        if (rlRecordLength.getVisibility() == View.VISIBLE) {
            //已有录音，再次录制确认是否覆盖
            confirmReRecord();
        } else {
            stopAllAudio();
            btnVoiceRecord.mIsException = false;
            btnVoiceRecord.mReady = true;
            btnVoiceRecord.getAudioManager().prepareAudio();
        }
        return false;
    }

    @OnClick({2131493514, 2131493511, 2131494015, 2131493460, 2131493393, 2131493354, 2131494010, 2131493351,
            2131493007, 2131493461, 2131493940, 2131493374, 2131493930})
    public void onClick(View v) {
        // Dispatches on the tapped view's id.
        int id = v.getId();

        if (id == R.id.llPass) {
            auditResult = 3;
            updatePassOption(auditResult);
        } else if (id == R.id.layout_audio_length) {    //播放问题描述语音
            MediaPlayerManager.playAudio(viewProblemRecordAnim, problemVoiceUrl);
        } else if (id == R.id.llNoPass) {
            auditResult = 2;
            updatePassOption(auditResult);
        } else if (id == R.id.tvSubmit) {     //提交
            // Submit needs reply text (after trimming) or a recording, then at least one picture
            // for either result; for example, text with no picture under pass shows the
            // addPicSubmit2 toast.
            if (TextUtils.isEmpty(mEtReply.getText().toString().trim()) && (audioRecords == null || audioRecords.size() <= 0)) {
                showToast(getString(R.string.replyNotNull));
                return;
            } else if (auditResult == 2) {
                if (imagePaths != null && imagePaths.size() > 0) {
                    if (hasAttachments()) {
                        uploadAndSubmit(hasAudio);
                        return;
                    }
                } else {
                    showToast(getString(R.string.addPicSubmit));
                    return;
                }
            } else if (auditResult == 3) {
                if (imagePaths != null && imagePaths.size() > 0) {
                    if (hasAttachments()) {
                        uploadAndSubmit(hasAudio);
                        return;
                    }
                } else {
                    showToast(getString(R.string.addPicSubmit2));
                    return;
                }
            }
        } else if (id == R.id.layout_audio_delete_length) {    //播放自己评论语音
            // Plays the single stored recording from its local file.
            MediaPlayerManager.playAudio(viewRecordAnim, audioRecords.get(0).getFilePath());
        } else if (id == R.id.iv_delete_audio) {// 点击音频删除按钮：删除已录制语音
            // The dialog lets the reviewer discard the recording; discarding also resets the
            // duration and hides the delete icon.
            DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.inDeleteVoiceHint), getString(R.string.cancel), getString(R.string.commit), new DialogUtils.OnDialogButtonListener() {
                // The right-hand "commit" button reports onNegative.
                @Override
                public void onNegative() {
                    audioRecords.clear();
                    rlRecordLength.setVisibility(View.GONE);
                    ivDeleteAudio.setVisibility(View.GONE);
                    stopAllAudio();
                    recordDuration = 0;
                }

                @Override
                public void onPositive() {
                }
            });
            return;
        } else if (id == R.id.btnVoiceRecord) {
            if (rlRecordLength.getVisibility() == View.VISIBLE) {
                //已有录音，再次录制确认是否覆盖
                confirmReRecord();
            }
        } else if (id == R.id.ivBelowArrows || id == R.id.tvShrink) {
            // Collapsing refills shownExplainList with the first explanation only, and expanding
            // hands the full list to the adapter; the flag flips afterward, so it always describes
            // the new state.
            if (isListExpanded) {
                ivBelowArrows.setImageResource(R.mipmap.ic_arrows_open);
                tvShrink.setText(getString(R.string.inExpandAll));
                shownExplainList.clear();
                shownExplainList.add(allExplainList.get(0));
                explainAdapter.replaceData(shownExplainList);
            } else {
                ivBelowArrows.setImageResource(R.mipmap.ic_arrows_close);
                tvShrink.setText(getString(R.string.inOverlayAll));
                explainAdapter.replaceData(allExplainList);
            }
            isListExpanded = !isListExpanded;
        } else if (id == R.id.ivAddPicture) {
            // The current pictures are stored under spKeyApplyPhotoData, or an empty string when
            // none exist, before the custom album opens under code 10002.
            SpUtils.putSpValue(this, "spKeyApplyPhotoData", albumList != null && albumList.size() > 0 ? App.getGson().toJson(albumList) : "");
            AlbumHelper.startCustomAlbum(this, new StartAlbumBean(10002, shopId, moduleName, 3, false, 1, false, false));
        } else if (id == R.id.tvCheckSelfDetail) {
            // The self-check task id from showImproveDetail and the shop UUID are passed to the
            // details screen.
            Intent intent = new Intent(this, SelfCheckDetailsActivity.class);
            intent.putExtra("TaskId", selfCheckTaskId);
            intent.putExtra("shopuuid", shopUuid);
            startActivity(intent);
        } else if (id == R.id.ivScreenShot) {
            // A screenshot is offered only while video plays; the watermark joins the current
            // date-time, the account and shopId with two spaces between them.
            if (mPlayerView != null && mPlayerView.isPlaying()) {
                String waterMark = DateUtils.getCurrentDateTime() + "  " + AppPreferences.getLoginResult().mLoginResultData.mUserAccount + "  " + shopId;
                FileBeanStore.showScreenshotDialog(mPlayerView, this, cmrGuid, shopId,
                        "SC_INTENT_FROM_MESSAGE", AlbumHelper.buildSavePath(this, shopId, moduleName),
                        AlbumHelper.buildPhotoName(shopId), waterMark, mPlayerView.isPlaying());
            } else {
                showToast(getString(R.string.getFail));
            }

        } else if (id == R.id.tvAuditDetail) {
            // The audit task id from showImproveDetail and the shop UUID are passed to the audit
            // screen.
            Intent intent = new Intent(this, AuditActivity.class);
            intent.putExtra("TaskId", auditTaskId);
            intent.putExtra("shopuuid", shopUuid);
            startActivity(intent);
        }
    }

    /**
     * A value of 2 highlights the fail option and greys the pass option; any other value does the
     * reverse.
     */
    private void updatePassOption(int auditResult) {
        int passDrawableId;
        int passTextColor;
        int failDrawableId;
        int failTextColor;

        if (auditResult == 2) {
            passDrawableId = com.garbezo.sixarmscloud_app.R.mipmap.ic_appeal_pass_def;
            passTextColor = this.getResources().getColor(com.garbezo.sixarmscloud_app.R.color.color_bd);
            failDrawableId = com.garbezo.sixarmscloud_app.R.mipmap.ic_appeal_no_pass_press;
            failTextColor = this.getResources().getColor(com.garbezo.sixarmscloud_app.R.color.color_ffbd1c);
        } else {
            passDrawableId = com.garbezo.sixarmscloud_app.R.mipmap.ic_appeal_pass_press;
            passTextColor = this.getResources().getColor(com.garbezo.sixarmscloud_app.R.color.color_ffbd1c);
            failDrawableId = com.garbezo.sixarmscloud_app.R.mipmap.ic_appeal_no_pass_def;
            failTextColor = this.getResources().getColor(com.garbezo.sixarmscloud_app.R.color.color_bd);
        }
        mIvPass.setImageResource(passDrawableId);
        mTvPass.setTextColor(passTextColor);
        mIvNoPass.setImageResource(failDrawableId);
        mTvNoPass.setTextColor(failTextColor);
    }

    //删除已点击的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored.
        if (data != null) {
            switch (requestCode) {
                case 2001: {
                    // The edited path replaces the entry at the returned position; position
                    // defaults to 0.
                    String path = data.getStringExtra("imgPath");
                    int position = data.getIntExtra("position", 0);
                    imagePaths.remove(position);
                    imagePaths.add(position, path);
                    imagesAdapter.notifyDataSetChanged();
                    break;
                }
                case 4:
                    if (data != null) {
                        List<Integer> index = data.getIntegerArrayListExtra("index");
                        for (int i = 0; i < index.size(); i++) {
                            imagePaths.remove(index.get(i).intValue());
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEditResult(RefreshPicEvent refreshPicEvent) {
        switch (refreshPicEvent.getRefreshCode()) {
            case 10002:
                if (refreshPicEvent.isApply()) {
                    if (albumList == null) {
                        albumList = new ArrayList<>();
                    } else {
                        albumList.clear();
                    }
                    albumList.addAll(refreshPicEvent.getAlbumList());
                } else {
                    albumList.set(selectedPicIndex, refreshPicEvent.getAlbumList().get(selectedPicIndex));
                }
                refreshPictures(albumList);
                break;
            default:
                break;
        }
    }

    /**
     * 图片刷新显示
     */
    private void refreshPictures(List<AlbumBean> albumList) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        } else {
            imagePaths.clear();
        }
        for (int i = 0; i < albumList.size(); i++) {
            imagePaths.add(albumList.get(i).getFilePath());
        }
        if (imagePaths.size() > 2) {
            ivAddPicture.setVisibility(View.GONE);
        } else {
            ivAddPicture.setVisibility(View.VISIBLE);
        }
        recyclerViewImages.setVisibility(View.VISIBLE);
        imagesAdapter.notifyDataSetChanged();
    }

    /**
     * Rounds the length for display (4.6 seconds shows as 5) and replaces any earlier recording
     * with the new one.
     */
    public void onAudioRecorded(float seconds, String filePath) {
        tvRecordTime.setVisibility(View.VISIBLE);
        recordDuration = Math.round(seconds);
        tvRecordTime.setText(recordDuration + "");
        Record record = new Record(seconds, filePath);
        audioRecords.clear();
        audioRecords.add(record);
        rlRecordLength.setVisibility(View.VISIBLE);
        ivDeleteAudio.setVisibility(View.VISIBLE);
    }

    /**
     * Confirming discards the current recording and hides its row, so the next long press starts a
     * fresh one.
     */
    private void confirmReRecord() {
        DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.inReEnterVoiceHint), getString(R.string.cancel), getString(R.string.strBtnReEnter), new DialogUtils.OnDialogButtonListener() {
            // The right-hand "re-enter" button reports onNegative.
            @Override
            public void onNegative() {
                audioRecords.clear();
                rlRecordLength.setVisibility(View.GONE);
                ivDeleteAudio.setVisibility(View.GONE);
                stopAllAudio();
                recordDuration = 0;
            }
            @Override
            public void onPositive() {
            }
        });
    }

    private void onCameraInfo(CameraInfoResult result) {
        // On status 1000, an empty camera UUID hides the video area and the screenshot button and
        // shows the no-video layout; any other UUID is kept and streamed. Status 1001 logs in
        // again, and anything else shows the server message.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            if (TextUtils.isEmpty(result.mData.mCmrUUID)) {
                llNoVideoData.setVisibility(View.VISIBLE);
                ivScreenShot.setVisibility(View.GONE);
                rl1.setVisibility(View.GONE);
                cameraData = null;
            } else {
                cameraData = result.mData;
                requestPlayUrl();
            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    private void onCameraInfoError(Throwable e) {
        showToast(getString(R.string.requestFail));
    }

    //获取播放地址
    private void requestPlayUrl() {
        // Requests a live-stream URL for the camera in cameraData, passing the configured upload
        // method and "1"; the result arrives on the main thread in onPlayUrlResult.
        playUrlSubscription = Api.getInstance().mService
                .shopRealtimeUrl(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        cameraData.mCmrUUID,
                        AppPreferences.getLoginResult().mLoginResultData.mUserID,
                        AppPreferences.getLoginResult().mLoginResultData.mAccessToken,
                        AppPreferences.getLoginResult().mConfig.mUploadMethod,
                        "1")
                .compose(RxSchedulers.ioToMain())//发送完成，主线程接收并处理
                .subscribe(this::onPlayUrlResult, this::onPlayUrlError);
    }

    private void onPlayUrlResult(ShopRealtimeUrlResult result) {
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            // Playback needs mCode 1 and a digit right after the last colon of the URL. With a
            // port after the host, that character is a digit and the stream starts; if the only
            // colon is the scheme's, the next character is '/' and the camera is reported offline.
            int length = result.mData.mRtmpUrl.lastIndexOf(":");
            if (result.mCode == 1 && NumericUtils.isNumeric(result.mData.mRtmpUrl.substring(length + 1, length + 2))) {
                iv_no_video.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.VISIBLE);
                liveTaskId = String.valueOf(result.mData.mTaskId);
                cmrGuid = result.mData.mCmrGuid;
                cameraIp = cameraData.mCmrIP;
                rtmpUrl = result.mData.mRtmpUrl;
                Logger.t("获取视频url：").d((Object) rtmpUrl);
                //开始播放
                mPlayerView.setTitle(cameraIp).setVideoPath(rtmpUrl).start();

                // 开启Heartbeat
                if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
                    heartbeatSubscription.unsubscribe();
                }
                heartbeatSubscription = Observable.interval(20L, TimeUnit.SECONDS)
                        .compose(RxSchedulers.ioToMain()).subscribe((Action1<Long>) this::onHeartbeatTick);
            } else {
                showToast(getString(R.string.cameraOffline));  //摄像头离线
                mPlayerView.setVisibility(View.INVISIBLE);
                iv_no_video.setVisibility(View.VISIBLE);
            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
            mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
            iv_no_video.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A failed request hides the aspect-ratio control and shows the no-video image.
     */
    private void onPlayUrlError(Throwable e) {
        showToast(getString(R.string.getVideoError));
        mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
        iv_no_video.setVisibility(View.VISIBLE);
    }

    // 关闭轮询
    final void closeStream() {
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
        }
        Api.getInstance().mService
                .postPlayShopRealTimeHeart(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        new ShopRealTimeHeartCommand(liveTaskId))
                .compose(RxSchedulers.ioToMain())//发送完成，主线程接收并处理
                .subscribe(this::onCloseStreamResult, RecheckActivity::onCloseStreamError);
    }

    private void onCloseStreamResult(Common_Result result) {
        Logger.d((Object) ("关闭流成功" + "," + liveTaskId));
    }

    private static void onCloseStreamError(Throwable e) {
        Logger.d((Object) ("关闭流失败" + "," + e.getMessage()));
    }

    private void onHeartbeatTick(Long tick) {
        // A heartbeat is sent only while the player reports playing and AppUtils.isAppForeground() is true; ticks
        // otherwise do nothing but the timer keeps running.
        if (mPlayerView != null && mPlayerView.isPlaying() && AppUtils.isAppForeground()) {
            Api.getInstance().mService
                    .postPlayShopRealTimeHeart(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                            new ShopRealTimeHeartCommand(liveTaskId))
                    .compose(RxSchedulers.ioToMain())//发送完成，主线程接收并处理
                    .subscribe(RecheckActivity::onHeartbeatResult, RecheckActivity::onHeartbeatError);

        }
    }

    private static void onHeartbeatResult(Common_Result result) {
        Logger.t("post心跳return:").d((Object) result.mMessage);
    }

    private static void onHeartbeatError(Throwable e) {
        Logger.t("post心跳return:").d((Object) e.getMessage());
    }

    private void uploadAndSubmit(boolean ifAudio) {
        // Runs on a plain thread because each OBS upload returns its URL directly. The progress
        // dialog is posted to the UI thread, and the review request hops back to the main thread
        // through ioToMain.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuffer imgUrl = new StringBuffer();
                runOnUiThread(() -> showSubmittingDialog());
                for (int i = 0; i < imagePaths.size(); i++) {
                    String imgPath = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_ROOT + AppConstants.UPLOAD_IMAGE_DIR, new File(imagePaths.get(i)));
                    // URLs are joined with a trailing comma, which is cut below; for example, two
                    // uploads give "a,b," and then "a,b".
                    imgUrl.append(imgPath + ",");
                }
                // Only the first recording is uploaded, and only when hasAudio was set; otherwise
                // the audio URL is empty.
                final String audioUrl = ifAudio ? HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_ROOT + AppConstants.UPLOAD_AUDIO_DIR, new File(audioRecords.get(0).getFilePath())) : "";
                final String picString = !TextUtils.isEmpty(imgUrl.toString()) ? imgUrl.toString().substring(0, imgUrl.toString().length() - 1) : "";
                // For a pass (3), the original problemPic goes first and the new pictures second;
                // for a fail (2), the new pictures go first and the second field is empty. The
                // reply is sent untrimmed.
                Api.getInstance().mService.improveInfoReview(
                        AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        new ImproveinfoReviewCommand(AppPreferences.getLoginResult()
                                .mLoginResultData.mUserID,
                                improveInfoId,
                                auditResult,
                                auditResult == 3 ? problemPic : picString,
                                auditResult == 3 ? picString : "",
                                mEtReply.getText().toString(),    //复核说明
                                audioUrl)).compose(RxSchedulers.ioToMain())
                        .subscribe(RecheckActivity.this::onReviewResult, RecheckActivity.this::onReviewError);
            }

            private void showSubmittingDialog() {
                showPD(getString(R.string.submitting));
            }
        }).start();
    }

    private void onReviewResult(ImproveinfoReviewResult result) {
        Logger.d(Integer.valueOf(result.mCode));
        // Local picks and recordings are cleared only on success, so a retry can reuse them.
        dismissPD();
        // Success closes the stream, clears the screenshot album and posts two EventBus strings.
        // It leaves through super.onBackPressed, which skips this class's unsaved-reply dialog.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            imagePaths.clear();
            audioRecords.clear();
            showToast(getString(R.string.submitSuccess));
            closeStream();
            ScreenshotUtils.clearScreenshotAlbum();
            org.greenrobot.eventbus.EventBus.getDefault().post("reviewSuccess");
            org.greenrobot.eventbus.EventBus.getDefault().post("refreshInspectFragment");
            super.onBackPressed();
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            // On status 1001 the stream is closed before the login prompt.
            closeStream();
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    private void onReviewError(Throwable e) {
        dismissPD();
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showImproveDetail(ImproveinfoDetailResult improveFeedback) {
        dismissPD();
        ImproveinfoDetailResult.DataBean dataBean = improveFeedback.mData;
        selfCheckTaskId = dataBean.mTaskID;
        auditTaskId = dataBean.mStandDDJH;
        tvCheckSelfDetail.setVisibility(selfCheckTaskId == 0 ? View.GONE : View.VISIBLE);
        tvAuditDetail.setVisibility(auditTaskId == 0 ? View.GONE : View.VISIBLE);
        //显示整改内容
        mTvAppraiseName.setText(getString(R.string.missScoreQues) + dataBean.mAppraiseID + ". " + dataBean.mAppraiseName);
        mTvSupervisorCommentTime.setText(dataBean.mAppraiseTime);
        mTvCommanderComment.setText(!TextUtils.isEmpty(dataBean.mProblemDes) && !dataBean.mProblemDes.equals("null") ? dataBean.mProblemDes : "");
        //问题语音描述
        if (!TextUtils.isEmpty(improveFeedback.mData.mImproveVoice)) {
            problemVoiceUrl = improveFeedback.mData.mImproveVoice;
            llProblemRecordLength.setVisibility(View.VISIBLE);
            int voiceDuration = MediaPlayerManager.getVoiceDuration(problemVoiceUrl);
            MediaPlayerManager.setVoiceViewLength(this, llProblemRecordAnim, voiceDuration);   //更新语音框长度
            // The voice length reported by MediaPlayerManager sets both the bubble width and the
            // seconds label.
            tvProblemRecordTime.setText(String.valueOf(voiceDuration));
        }
        //图片列表
        String problemPics = dataBean.mProblemPic;
        // The list is cleared first, so a repeated load does not stack pictures.
        commentImagePaths.clear();       //清空历史记录
        if (TextUtils.isEmpty(problemPics)) {
            mCommentImageRecyclerView.setVisibility(View.GONE);
        } else {    //有图片
            mCommentImageRecyclerView.setVisibility(View.VISIBLE);
            // The comma-separated string becomes one preview entry per part; for example,
            // "a.jpg,b.jpg" gives two pictures.
            String[] picArray = problemPics.split(",");
            if (picArray.length > 0) {
                List<String> split = Arrays.asList(picArray);
                commentImagePaths.addAll(split);
                if (commentImagesAdapter != null)
                    commentImagesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first and may consume it.
        if (mPlayerView.onBackPressed()) {
            return;
        }
        // A non-empty reply asks before leaving; the confirm button re-runs the submit click, so
        // the same checks apply, and cancel closes the stream and finishes.
        if (!TextUtils.isEmpty(mEtReply.getText().toString().trim())) {
            CommonDialog dialog = CommonDialog.newInstance();
            dialog.setLayoutId(R.layout.dialog_recheck_save_info_tips);
            dialog.setConvertListener(new ConvertViewListener() {
                @Override
                public void onConvertView(com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder holder, final BaseDialogFragment baseDialog) {
                    TextView tvTitle, tvTipsContent, tvSure, tvCancel;
                    tvTitle = (TextView) holder.getView(R.id.tv_title);
                    tvTipsContent = (TextView) holder.getView(R.id.tv_tips_content);
                    tvSure = (TextView) holder.getView(R.id.tv_sure);
                    tvCancel = (TextView) holder.getView(R.id.tv_cancel);

                    tvTitle.setText(getString(R.string.tiShi));
                    tvTipsContent.setText(getString(R.string.backSubmitHint));
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                            RecheckActivity.this.onClick(tvSubmit);
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                            closeStream();
                            finish();
                        }
                    });
                }
            });
            dialog.show(getSupportFragmentManager());
        } else {
            // With no reply text, the stream is closed before the screen goes back.
            closeStream();
            super.onBackPressed();
        }
    }

    @Override
    public final void showMessage(String message) {
        // Hides the progress dialog before showing the message.
        dismissPD();
        showToast(message);
    }

    @Override
    public final void showError(String errorMsg) {
        showPD(errorMsg);
    }

    @Override
    public final void showImproveDetailList(ImproveDetailListResult result) {
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data != null && result.Data.List != null && result.Data.List.size() > 0) {
                allExplainList.addAll(result.Data.List);
                shownExplainList.add(allExplainList.get(0));
                mLayoutImproveDetail.setVisibility(View.VISIBLE);
                explainAdapter.notifyDataSetChanged();
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            mLayoutImproveDetail.setVisibility(View.GONE);
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public final void onSubmitSuccess() {
        mLayoutImproveDetail.setVisibility(View.GONE);
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the detail section and stretches the video container to the screen size;
        // portrait restores the section and the fixed height, and the player then gets the new
        // configuration.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果为横屏

            mLayoutImproveDetail.setVisibility(View.GONE);

        } else { //如果为竖屏

            mLayoutImproveDetail.setVisibility(View.VISIBLE);
        }
        //横屏时
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果为横屏
            ViewGroup.LayoutParams params = rl1.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            params.height = ScreenUtils.getScreenHeight(this);

            rl1.setLayoutParams(params);
            mPlayerView.enterFullscreenLayout();
        } else { //如果为竖屏
            ViewGroup.LayoutParams params = rl1.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            // In portrait the video area is 220 units high, converted by SizeUtils.dp2px; in landscape it
            // fills the screen.
            params.height = SizeUtils.dp2px(220.0F);
            rl1.setLayoutParams(params);
            mPlayerView.exitFullscreenLayout();
        }
        mPlayerView.configurationChanged(newConfig);
    }

    @Override
    public void changeQuality(int position) {

    }

    //播放暂停or播放
    @Override
    public void togglePlayStatus() {
        requestPlayUrl();
    }

    @Override
    public void seekChanged(int time) {

    }

    @Override
    public void reLoad() {
        if (mPlayerView != null) mPlayerView.setTitle(cameraIp).setVideoPath(rtmpUrl).start();
    }

    //视频播放状态处理
    @Override
    public void videoStatusListener(int infoType) {
        switch (infoType) {
            case 3:
                Log.i(TAG, "4");
            case 702:
                Log.i(TAG, "5");
                break;
            case 336:
                Log.i(TAG, "8");
                break;
            case 701:
                Log.i(TAG, "1");
            case 332:
                Log.i(TAG, "加载中");
                break;
            case 333:
                Log.i(TAG, "加载完成");
                mPlayerView.mFlReload.setVisibility(View.GONE);
                mPlayerView.mTvReload.setVisibility(View.GONE);
                iv_no_video.setVisibility(View.GONE);
                break;
            case 334:
                Log.i(TAG, "播放中");
                break;
            case 331:
                Log.i(TAG, "播放错误");
                mPlayerView.mIvAspectRatio.setVisibility(View.GONE);
                mPlayerView.mFlReload.setVisibility(View.VISIBLE);
                mPlayerView.mTvReload.setVisibility(View.VISIBLE);
                iv_no_video.setVisibility(View.VISIBLE);
                mPlayerView.stopPlayback();
                break;
            default:
                break;
        }
    }

}
