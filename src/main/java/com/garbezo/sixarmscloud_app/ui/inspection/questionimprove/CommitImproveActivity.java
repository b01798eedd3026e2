/*
 * Shows one rectification item and sends the user's reply. initView reads the intent extras, sets
 * up the two lists and requests the item details; ImproveInfoSubscriber fills the header, problem
 * photos and problem voice, then chains loadDetailList, whose DetailListSubscriber fills the
 * explanation list. Photos come from the custom album and return as a RefreshPicEvent on EventBus,
 * and one voice clip can be recorded by long press. On submit, UploadTask uploads every local file
 * on a worker thread, then commitImprove posts the text with the joined URLs, and
 * handleSubmitResult closes the screen on success. imagePaths, albumList and recordList are shared
 * by these steps and by the nested listeners and adapters.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealEditProblemCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoDetailResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.recheck.RecheckExplainAdapter;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.tencent.mars.xlog.Log;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 整改
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/inspection/CommitImproveActivity")
public class CommitImproveActivity extends BaseActivity {

    /**
     * Set both by ARouter injection and again in initView from the same extra, where it becomes 0
     * when absent.
     */
    @Autowired(name = "improveinfoID")
    int improveInfoId;                                  // 问题id
    /**
     * A value of 2 gives the submit button the re-rectify label; any other value gives the plain
     * label.
     */
    @Autowired(name = "improveinfoStatus")
    int improveInfoStatus;
    @BindView(R2.id.btnVoiceRecord)
    AudioRecorderImageView btnVoiceRecord;
    @BindView(R2.id.tvSubmit)
    Button tvSubmit;
    @BindView(R2.id.mEtReply)
    EditText mEtReply;
    @BindView(R2.id.mItemName)
    TextView mItemName;
    @BindView(R2.id.mBanner)
    Banner mBanner;
    @BindView(R2.id.mTvCommanderComment)
    TextView mTvCommanderComment;
    @BindView(R2.id.mTvSupervisorCommentTime)
    TextView mTvSupervisorCommentTime;
    @BindView(R2.id.ivAddPicture)
    ImageView ivAddPicture;
    @BindView(R2.id.recyclerViewImages)
    RecyclerView recyclerViewImages;
    @BindView(R2.id.recyclerViewExplain)
    RecyclerView recyclerViewExplain;
    @BindView(R2.id.ivBelowArrows)
    ImageView ivBelowArrows;
    @BindView(R2.id.llProblemRecordAnim)
    LinearLayout llProblemRecordAnim;
    @BindView(R2.id.tvProblemRecordTime)
    TextView tvProblemRecordTime;
    @BindView(R2.id.llProblemRecordLength)
    RelativeLayout llProblemRecordLength;
    @BindView(R2.id.llRecordAnim)
    LinearLayout llRecordAnim;
    @BindView(R2.id.tvRecordTime)
    TextView tvRecordTime;
    @BindView(R2.id.rlRecordLength)
    RelativeLayout rlRecordLength;
    @BindView(R2.id.iv_delete_audio)
    ImageView ivDeleteAudio;
    @BindView(R2.id.tvShrink)
    TextView tvShrink;                                  // 问题详情（多个）
    @BindView(R2.id.llNoCameraData)
    LinearLayout llNoCameraData;                        // 没图片
    @BindView(R2.id.tvLoadFailHint)
    TextView tvLoadFailHint;
    @BindView(R2.id.mLayoutImproveDetail)
    RelativeLayout mLayoutImproveDetail;
    /**
     * Kept index-aligned with albumList, because refreshImageList rebuilds it from albumList in
     * order. The image delete listener removes the same index from both lists.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();      // 选取的所有图片本地地址
    private com.zhy.adapter.recyclerview.CommonAdapter imageAdapter;
    /**
     * Serialized to preferences before the album or the editor opens, so those screens start from
     * the current selection.
     */
    List<AlbumBean> albumList = new ArrayList<>();
    /**
     * Holds at most one Record, since onRecordFinished clears it before adding. Its size decides
     * whether submit requires text and whether a voice file is uploaded.
     */
    ArrayList<Record> recordList = new ArrayList<>();             // 录音记录
    RecheckExplainAdapter explainAdapter;
    @BindView(R2.id.viewProblemRecordAnim)
    View viewProblemRecordAnim;
    @BindView(R2.id.viewRecordAnim)
    View viewRecordAnim;
    /**
     * Filled from the details response and sent back with the submission; it stays 0 if the
     * details never load.
     */
    int appraiseInfoId;
    String appraiseId;
    /**
     * Rounded clip length shown next to the recording; reset to 0 when the clip is deleted or
     * re-recorded.
     */
    int recordSeconds;
    private boolean hasImages;
    private boolean hasVoice;
    /**
     * Written by ImagesAdapter.convert on every bind, so it holds the most recently bound
     * position. onPhotoEditResult replaces the entry at that index after an edit.
     */
    int currentImageIndex;
    /**
     * When false, only the first explanation entry is shown; the arrow or tvShrink toggles it.
     */
    private boolean expanded = false;               // 默认隐藏项目   问题详情（多个）
    String improveVoicePath;                        // 问题录音
    List<ImproveDetailListResult.DataBean.ListBean> allExplainList = new ArrayList<>();          //问题详情（多个）
    /**
     * Backs explainAdapter. It holds just the first entry while collapsed, while expanding hands
     * allExplainList to the adapter instead.
     */
    List<ImproveDetailListResult.DataBean.ListBean> explainList = new ArrayList<>();             //问题详情（多个）
    /**
     * Written on the upload thread and read when posting. It stays an empty string when nothing
     * was uploaded.
     */
    String uploadedVoiceUrl = "";
    String uploadedImageUrls = "";
    @Autowired(name = "intentKeyModuleName")
    String moduleName;
    @Autowired(name = "intentKeyShopId")
    String shopId;

    /**
     * Static entry point so the nested delete listener can rebuild the image list through the
     * activity.
     */
    static void refreshImages(CommitImproveActivity activity, List<AlbumBean> albumList) {
        activity.refreshImageList(albumList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commit_improve;
    }

    @Override
    public void initView() {
        // Caps the reply at 50 characters and also runs emojiFilter on every edit.
        mEtReply.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
        // These reads repeat the injected values, with 0 as the default for the ids and null for
        // the strings.
        improveInfoId = getIntent().getIntExtra("improveinfoID", 0);
        improveInfoStatus = getIntent().getIntExtra("improveinfoStatus", 0);
        shopId = getIntent().getStringExtra("intentKeyShopId");
        moduleName = getIntent().getStringExtra("intentKeyModuleName");
        if (improveInfoStatus == 2) {
            tvSubmit.setText(getString(R.string.againImprove));
        } else {
            tvSubmit.setText(getString(R.string.improve));
        }
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.improve), -1, 0, 0, 0);
        // The recorder hands its duration in seconds and the local file path to onRecordFinished.
        btnVoiceRecord.setAudioFinishRecorderListener(this::onRecordFinished);
        recyclerViewExplain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        explainAdapter = new RecheckExplainAdapter(this, R.layout.item_improve_explain, explainList);
        recyclerViewExplain.setAdapter(explainAdapter);
        recyclerViewImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerDecoration divider = new DividerDecoration(0)
                .setDividerSize(12.0F).setColor(getColor(R.color.colorTransparent));
        recyclerViewImages.addItemDecoration(divider);
        // The adapter is given imagePaths itself. refreshImageList rewrites that list in place
        // (clear, then add) and then calls notifyDataSetChanged.
        imageAdapter = new ImagesAdapter(this, this, R.layout.item_recheck_images, imagePaths);
        recyclerViewImages.setAdapter(imageAdapter);
        // 基本信息
        Api.getInstance().mService.improveInfoDetails(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                improveInfoId, AppPreferences.getLoginResult().mLoginResultData.mUserID, "")
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoading)
                .subscribe(new ImproveInfoSubscriber(this));
        // Needed before onPhotoEditResult can receive album results; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes and pauses shared audio playback together with the screen's visibility.
        MediaPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner paging runs only while the activity is started.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @OnClick({R2.id.tvSubmit, R2.id.rlRecordLength, R2.id.llProblemRecordAnim, R2.id.ivAddPicture, R2.id.ivBelowArrows, R2.id.tvShrink, R2.id.iv_delete_audio, R2.id.btnVoiceRecord})
    public void onClick(View v) {
        if (v.getId() == R.id.tvSubmit) {
            // A reply needs text or a recording, and also at least one photo. For example, a
            // recording with no photo passes this check but stops at the next one.
            if (TextUtils.isEmpty(mEtReply.getText().toString().trim()) && (recordList == null || recordList.size() <= 0)) {
                showToast(getString(R.string.replyNotNull));
                return;
            }
            if (imagePaths == null || imagePaths.size() <= 0) {
                showToast(getString(R.string.rectifyMastScreenshot));
                return;
            }
            // Because an empty image list already returned above, hasImages ends up true here, so
            // every submission that gets this far starts the upload thread.
            hasImages = false;
            hasVoice = false;
            if (imagePaths != null && imagePaths.size() > 0) {
                hasImages = true;
            }
            if (recordList != null && recordList.size() > 0) {
                hasVoice = true;
            }
            if (hasImages || hasVoice) {
                // The uploader returns each URL directly, so the uploads run on a plain thread.
                // UploadTask switches back to the UI thread for the dialog and the post.
                new Thread(new UploadTask(this, hasVoice)).start();
            }
        } else if (v.getId() == R.id.layout_audio_delete_length) {
            MediaPlayerManager.playAudio(viewRecordAnim, recordList.get(0).getFilePath());
        } else if (v.getId() == R.id.layout_audio_anim) {
            MediaPlayerManager.playAudio(viewProblemRecordAnim, improveVoicePath);
        } else if (v.getId() == R.id.ivAddPicture) {
            // Stops any playing clip before leaving for the album.
            stopAllPlayback();
            String cacheAlbum = "";
            if (albumList != null && albumList.size() > 0) {
                // An empty selection is stored as an empty string rather than as an empty JSON
                // array.
                cacheAlbum = App.getGson().toJson(albumList);
            }
            SpUtils.putSpValue(this, "spKeyApplyPhotoData", cacheAlbum);
            // Request code 10001 is the value onPhotoEditResult checks before accepting a result.
            AlbumHelper.startCustomAlbum(this, new StartAlbumBean(10001, shopId, moduleName, 3, false, 1, false, false));
        } else if (v.getId() == R.id.ivBelowArrows || v.getId() == R.id.tvShrink) {
            // Collapsing rebuilds explainList from the first fetched entry, so it needs
            // allExplainList to hold at least one item.
            if (expanded) {
                ivBelowArrows.setImageResource(R.mipmap.ic_arrows_open);
                tvShrink.setText(getString(R.string.inExpandAll));
                explainList.clear();
                explainList.add(allExplainList.get(0));
                explainAdapter.replaceData(explainList);
            } else {
                ivBelowArrows.setImageResource(R.mipmap.ic_arrows_close);
                tvShrink.setText(getString(R.string.inOverlayAll));
                explainAdapter.replaceData(allExplainList);
            }
            expanded = !expanded;
        } else if (v.getId() == R.id.iv_delete_audio) {
            // Deletion waits for confirmation, which DeleteRecordingListener handles.
            DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.inDeleteVoiceHint), getString(R.string.cancel), getString(R.string.commit), new DeleteRecordingListener(this));
        } else if (v.getId() == R.id.btnVoiceRecord) {
            // A plain tap only offers a re-record once a clip exists; recording itself starts from
            // onLongClick.
            if (rlRecordLength.getVisibility() == View.VISIBLE) {
                showReRecordDialog();
            }
        }
    }

    private void showReRecordDialog() {
        DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.inReEnterVoiceHint), getString(R.string.cancel), getString(R.string.strBtnReEnter), new DialogUtils.OnDialogButtonListener() {
            // The right-hand "re-enter" button reports onNegative.
            @Override
            public void onNegative() {
                // Drops the single clip, hides its bar, silences playback and zeroes the duration,
                // so the next long press starts from nothing.
                recordList.clear();
                rlRecordLength.setVisibility(View.GONE);
                stopAllPlayback();
                recordSeconds = 0;
            }

            @Override
            public void onPositive() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to super; album and editor results arrive through EventBus instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEditResult(RefreshPicEvent data) {
        // Ignores events that carry any other request code.
        if (data.getRefreshCode() != 10001) {
            return;
        }
        // An applied selection replaces the whole list. Otherwise a single image was edited, and
        // it is copied from the event's list at currentImageIndex, so that list must reach that
        // index.
        if (data.isApply()) {
            if (albumList == null) {
                albumList = new ArrayList<>();
            } else {
                albumList.clear();
            }
            albumList.addAll(data.getAlbumList());
        } else {                // 图片编辑后 刷新当前图片
            albumList.set(currentImageIndex, data.getAlbumList().get(currentImageIndex));
        }
        refreshImageList(albumList);
    }

    /**
     * The parameter shadows the field, but every caller passes the activity's own albumList.
     */
    private void refreshImageList(List<AlbumBean> albumList) {

        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        } else {
            imagePaths.clear();
        }

        for (int i = 0; i < albumList.size(); i++) {
            imagePaths.add(albumList.get(i).getFilePath());
        }

        // Three or more paths hide the add button; with 0 to 2 paths it is shown.
        if (imagePaths.size() > 2) {
            ivAddPicture.setVisibility(View.GONE);
        } else {
            ivAddPicture.setVisibility(View.VISIBLE);
        }

        recyclerViewImages.setVisibility(View.VISIBLE);
        imageAdapter.notifyDataSetChanged();
    }

    @OnLongClick(R2.id.btnVoiceRecord)
    public boolean onLongClick(View v) {
        // With a clip already present, a long press asks to re-record instead of starting a new
        // recording.
        if (rlRecordLength.getVisibility() == View.VISIBLE) {
            showReRecordDialog();
        } else {
            stopAllPlayback();
            // Clears the recorder's error flag and marks it ready before preparing audio for the
            // new recording.
            btnVoiceRecord.mIsException = false;
            btnVoiceRecord.mReady = true;
            btnVoiceRecord.getAudioManager().prepareAudio();
        }
        // Returning false leaves the long press unconsumed, so other handling of the event still
        // runs.
        return false;
    }

    public void onRecordFinished(float seconds, String localPath) {
        // Clips of one second or less get a warning toast, yet the code below still stores them.
        if (seconds <= 1) {
            showToast("说话时间太短，请录入超过1秒的语音");
        }
        tvRecordTime.setVisibility(View.VISIBLE);
        // Rounds for display, so 2.4 s shows "2" and 2.5 s shows "3"; the Record keeps the
        // unrounded value.
        recordSeconds = Math.round(seconds);
        tvRecordTime.setText(recordSeconds + "");
        Record record = new Record(seconds, localPath);
        recordList.clear();
        recordList.add(record);
        rlRecordLength.setVisibility(View.VISIBLE);
        Log.d("showVoice", record.getFilePath());
    }

    private void showLoading() {
        showPD(App.getContext().getString(R.string.loading));
    }

    private void showDetailLoading() {
        showPD(App.getContext().getString(R.string.loading));
    }

    /**
     * Takes a comma-separated list. For example, "a.jpg,b.jpg" gives two banner pages, each with
     * an empty title. A null or empty string hides the banner and shows the no-photo placeholder.
     */
    public final void showBannerImages(String imagePaths) {
        if (!TextUtils.isEmpty(imagePaths)) {
            String[] tempImagePaths = imagePaths.split(",");
            if (tempImagePaths.length > 0) {
                List<String> titles = new ArrayList<String>();
                for (int i = 0; i < tempImagePaths.length; i++) {
                    titles.add("");
                }
                mBanner.setImages(Arrays.asList(tempImagePaths))
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, View imageView) {
                                ImageView temp = (ImageView) imageView;
                                // Each page loads its path through Glide, tied to this activity's
                                // lifecycle.
                                Glide.with(CommitImproveActivity.this).load(path).into(temp);
                            }
                        })
                        .setBannerStyle(5)
                        .setBannerTitles(titles)
                        .setDelayTime(2000)
                        .start();
            }
        } else {
            mBanner.setVisibility(View.GONE);
            llNoCameraData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Only non-blank reply text raises the leave prompt; photos or a recording alone let the
        // back press through.
        if (!TextUtils.isEmpty(mEtReply.getText().toString().trim())) {
            final CommonDialog dialog = CommonDialog.newInstance();
            dialog.setLayoutId(R.layout.dialog_recheck_save_info_tips);
            dialog.setConvertListener(new LeaveDialogConvertListener(this, dialog));
            dialog.showDialog(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Local lists are cleared only on success, so a failed submit keeps the picked images.
     */
    private void handleSubmitResult(Common_Result baseResult) {
        dismissPD();
        // Status 1000 clears the local lists and closes the screen, and 1001 triggers reLogin. Any
        // other status shows the server's message and keeps everything the user entered.
        if (AppPreferences.getInterfaceStatus(baseResult.mMessage) == 1000) {
            imagePaths.clear();
            recordList.clear();
            showToast(getString(R.string.strSubmitSuccess));
            finish();
            // These two string events are posted after finish so that other subscribers can
            // refresh their data.
            EventBus.getDefault().post("improveSuccess");
            EventBus.getDefault().post("refreshInspectFragment");
        } else if (AppPreferences.getInterfaceStatus(baseResult.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(baseResult.mMessage));
        }
    }

    private void handleSubmitError(Throwable throwable) {
        // Any network or parse error gets the same generic failure toast.
        showToast(getString(R.string.submitFail));
        dismissPD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running on an instance that was never
        // registered.
        MediaPlayerManager.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 停止所有的音频播放
     */
    final void stopAllPlayback() {
        // Pauses, then releases the shared player, and resets both voice icons to their idle
        // image.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if (viewProblemRecordAnim != null) {
            viewProblemRecordAnim.setBackgroundResource(R.drawable.sound_icon);
        }
        if (viewRecordAnim != null) {
            viewRecordAnim.setBackgroundResource(R.drawable.sound_icon);
        }
    }

    // 问题详情集合
    static void loadDetailList(CommitImproveActivity activity) {
        // Runs only after the details load, because it needs improveInfoId, and it reuses the same
        // loading dialog.
        Api.getInstance().mService.getDetailList(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                activity.improveInfoId, 1, 100)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> activity.showDetailLoading())
                .subscribe(new DetailListSubscriber(activity));
    }

    /**
     * Wraps a single DataBean holding the reply text, the appraise ids and the joined URLs into a
     * one-element list. The result is handled on the main thread by handleSubmitResult or
     * handleSubmitError.
     */
    static void commitImprove(CommitImproveActivity activity, String imageUrls, String voiceUrl) {
        List<AppealEditProblemCommand.DataBean> list = new ArrayList<>();
        AppealEditProblemCommand.DataBean dataBean = new AppealEditProblemCommand.DataBean(
                activity.mEtReply.getText().toString() + "",
                activity.appraiseInfoId,
                activity.appraiseId,
                imageUrls,
                voiceUrl
        );
        list.add(dataBean);
        Api.getInstance().mService.appealEditProblemDes(AppPreferences.getLoginResult().mLoginResultData.mVToken, new AppealEditProblemCommand(list))
                .compose(RxSchedulers.ioToMain())  //发布者执行子线程，观察者在主线程
                .subscribe(result -> {
                    activity.handleSubmitResult(result);
                }, e -> {
                    activity.handleSubmitError(e);
                });
    }

    /**
     * Binds each local path as a rounded thumbnail with a delete icon. Tapping opens the editor,
     * and the delete icon removes that index.
     */
    static final class ImagesAdapter extends CommonAdapter {
        final CommitImproveActivity activity;

        ImagesAdapter(CommitImproveActivity activity, Context context, int layoutId, List list) {
            super(context, layoutId, list);
            this.activity = activity;
        }

        @Override
        protected final void convert(ViewHolder holder, Object item, int position) {
            String imagePath = (String) item;
            // Updated on every bind, so after a full refresh it points at the last visible
            // position.
            activity.currentImageIndex = position;
            ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
            ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
            ivDelete.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedImage(mContext, imagePath, 4, ivImage);
            ivImage.setOnClickListener(new ImageClickListener(this));
            ivDelete.setOnClickListener(new ImageDeleteClickListener(this, position));
        }

        static final class ImageClickListener implements View.OnClickListener {
            final ImagesAdapter adapter;

            ImageClickListener(ImagesAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public final void onClick(View view) {
                CommitImproveActivity activity = adapter.activity;
                // The editor reads the whole selection from a different preference key than the
                // album does.
                SpUtils.putSpValue(activity, "spKeyTakePhotoData", App.getGson().toJson(activity.albumList));
                // Uses the same request code 10001 as the album, so the edited image comes back
                // through onPhotoEditResult.
                AlbumHelper.startImageEdit(activity, 10001, true, 1, false, true);
            }
        }

        static final class ImageDeleteClickListener implements View.OnClickListener {
            final ImagesAdapter adapter;
            private final int position;

            ImageDeleteClickListener(ImagesAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public final void onClick(View view) {
                CommitImproveActivity activity = adapter.activity;
                // Only index position is removed from both lists. For example, deleting position 1
                // of [a, b, c] leaves [a, c], after which refreshImages rebuilds imagePaths from
                // albumList.
                for (int i = activity.imagePaths.size() - 1; i >= 0; i--) {
                    if (i == position) {
                        activity.imagePaths.remove(i);
                        activity.albumList.remove(i);
                    }
                }
                CommitImproveActivity.refreshImages(activity, activity.albumList);
            }
        }
    }

    /**
     * Confirmation handler for deleting the recorded clip; the other button does nothing.
     */
    static final class DeleteRecordingListener implements DialogUtils.OnDialogButtonListener {
        final CommitImproveActivity activity;

        DeleteRecordingListener(CommitImproveActivity activity) {
            this.activity = activity;
        }

        // The right-hand "commit" button reports onNegative.
        @Override
        public final void onNegative() {
            // Same reset as a re-record: the clip is gone and the duration is zeroed.
            activity.recordList.clear();
            activity.rlRecordLength.setVisibility(View.GONE);
            activity.stopAllPlayback();
            activity.recordSeconds = 0;
        }

        @Override
        public final void onPositive() {

        }
    }

    /**
     * Handles the details response and starts the detail-list request when it succeeds.
     */
    static final class ImproveInfoSubscriber extends RxSubscriber {
        final CommitImproveActivity activity;

        ImproveInfoSubscriber(CommitImproveActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSuccess(BaseResult baseResult) {
            ImproveinfoDetailResult result = (ImproveinfoDetailResult) baseResult;
            // Kept so the reply can be tied back to the same appraisal item.
            activity.appraiseInfoId = result.mData.mAppraiseInfoID;
            activity.appraiseId = result.mData.mAppraiseID;

            activity.mItemName.setText(activity.getString(R.string.missScoreQues) + activity.appraiseId + ". " + result.mData.mAppraiseName);
            // The literal text "null" is treated the same as an empty description.
            activity.mTvCommanderComment.setText(TextUtils.isEmpty(result.mData.mProblemDes) || result.mData.mProblemDes.equals("null") ? "" : result.mData.mProblemDes);
            activity.mTvSupervisorCommentTime.setText(result.mData.mLimitTime);
            String problemPic = result.mData.mProblemPic;
            activity.showBannerImages(problemPic);
            // 录音回显
            if (!TextUtils.isEmpty(result.mData.mImproveVoice)) {
                activity.improveVoicePath = result.mData.mImproveVoice;
                activity.llProblemRecordLength.setVisibility(View.VISIBLE);
                // One duration value sets both the width of the voice bar and its label.
                int duration = MediaPlayerManager.getVoiceDuration(activity.improveVoicePath);
                MediaPlayerManager.setVoiceViewLength(activity, activity.llProblemRecordAnim, duration);
                activity.tvProblemRecordTime.setText(String.valueOf(duration));
            }

            // Chained here so the two requests run in order and share one loading dialog.
            CommitImproveActivity.loadDetailList(activity);
        }

        @Override
        public final void onFailure(String error) {
            // On failure the chain stops, so the detail list is never requested.
            activity.dismissPD();
            activity.showToast(error);
        }
    }

    static final class DetailListSubscriber extends RxSubscriber {
        final CommitImproveActivity activity;

        DetailListSubscriber(CommitImproveActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSuccess(BaseResult baseResult) {
            ImproveDetailListResult detailListResult = (ImproveDetailListResult) baseResult;
            activity.dismissPD();
            if (detailListResult.Data != null) {
                if (detailListResult.Data.List != null && detailListResult.Data.List.size() > 0) {
                    // Entries are appended to allExplainList; the collapsed view starts with just
                    // the first.
                    activity.allExplainList.addAll(detailListResult.Data.List);
                    activity.explainList.add(activity.allExplainList.get(0));
                    activity.explainAdapter.notifyDataSetChanged();
                    // The expand toggle area appears only when there are two or more entries to
                    // switch between.
                    if (detailListResult.Data.List.size() > 1) {
                        activity.mLayoutImproveDetail.setVisibility(View.VISIBLE);
                    } else {
                        activity.mLayoutImproveDetail.setVisibility(View.GONE);
                    }
                } else {
                    activity.mLayoutImproveDetail.setVisibility(View.GONE);
                }
            } else {
                activity.mLayoutImproveDetail.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onFailure(String error) {
            activity.dismissPD();
            // A failed list load hides the toggle area and shows the interpreted error text.
            activity.mLayoutImproveDetail.setVisibility(View.GONE);
            activity.showToast(AppPreferences.getInterfaceMessage(error));
        }
    }

    /**
     * Fills the leave prompt: confirming tries to submit, and cancelling closes the screen without
     * saving.
     */
    static final class LeaveDialogConvertListener implements ConvertViewListener {
        final CommitImproveActivity activity;
        final CommonDialog dialog;

        LeaveDialogConvertListener(CommitImproveActivity activity, CommonDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onConvertView(com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder holder, BaseDialogFragment dialogFragment) {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvTipsContent = (TextView) holder.getView(R.id.tv_tips_content);
            TextView tvSure = (TextView) holder.getView(R.id.tv_sure);
            TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);
            tvTitle.setText(activity.getString(R.string.tiShi));
            tvTipsContent.setText(activity.getString(R.string.backSubmitHint));
            tvSure.setOnClickListener(new LeaveSubmitClickListener(this));
            tvCancel.setOnClickListener(new LeaveCancelClickListener(this));
        }

        static final class LeaveSubmitClickListener implements View.OnClickListener {
            final LeaveDialogConvertListener listener;

            LeaveSubmitClickListener(LeaveDialogConvertListener listener) {
                this.listener = listener;
            }

            @Override
            public final void onClick(View v) {
                listener.dialog.dismiss();
                // Routes through onClick with the submit button, so the usual checks apply. If
                // they fail, the user stays on the screen with only a toast.
                listener.activity.onClick(listener.activity.tvSubmit);
            }
        }

        static final class LeaveCancelClickListener implements View.OnClickListener {
            final LeaveDialogConvertListener listener;

            LeaveCancelClickListener(LeaveDialogConvertListener listener) {
                this.listener = listener;
            }

            @Override
            public final void onClick(View v) {
                listener.dialog.dismiss();
                // Leaves without submitting; the entered text and picked photos are discarded with
                // the activity.
                listener.activity.finish();
            }
        }
    }

    /**
     * Runs on a worker thread and touches views only through runOnUiThread.
     */
    static final class UploadTask implements Runnable {
        final CommitImproveActivity activity;
        final boolean hasVoice;

        UploadTask(CommitImproveActivity activity, boolean hasVoice) {
            this.activity = activity;
            this.hasVoice = hasVoice;
        }

        @Override
        public final void run() {
            // Each uploaded URL is followed by a comma. For example, two uploads give "u1,u2,",
            // which is trimmed below to "u1,u2".
            StringBuffer imageUrls = new StringBuffer();
            activity.runOnUiThread(() -> {
                showSubmittingDialog();
            });
            // 上传图片
            for (int i = 0; i < activity.imagePaths.size(); i++) {
                File file = new File(activity.imagePaths.get(i));
                String imageUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_BASE_PATH + AppConstants.IMAGE_FOLDER, file);
                imageUrls.append(imageUrl + ",");
            }
            // 上传音频
            if (hasVoice) {
                // Only the first Record is uploaded, which matches the single-clip rule in
                // recordList.
                activity.uploadedVoiceUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_BASE_PATH + AppConstants.VOICE_FOLDER, new File(activity.recordList.get(0).getFilePath()));

            }
            // With no image URLs the field keeps whatever value it already held.
            if (!TextUtils.isEmpty(imageUrls.toString())) {
                activity.uploadedImageUrls = imageUrls.toString().substring(0, imageUrls.toString().length() - 1);
            }
            // Posting happens on the UI thread because commitImprove reads mEtReply and its result
            // handler updates views.
            activity.runOnUiThread(() -> {
                submitComment();
            });
        }

        private void showSubmittingDialog() {
            activity.showPD(activity.getString(R.string.submitting));
        }

        private void submitComment() {
            CommitImproveActivity.commitImprove(activity, activity.uploadedImageUrls, activity.uploadedVoiceUrl);
        }
    }
}
