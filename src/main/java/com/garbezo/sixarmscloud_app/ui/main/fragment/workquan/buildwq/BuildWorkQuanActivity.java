/*
 * Screen for composing a work-circle post for one shop: the user types a description of up to 200
 * characters, attaches images or one video from a custom album, and may record one voice clip.
 * Submitting checks the text and attachments. It then uploads the clip first, if there is one,
 * through HuaweiObsUploader, followed by the images or the video, and builds an AddEvent that the
 * presenter submits. showResult closes the screen on code 200. The shared state is imagePaths
 * (attachment paths kept ending with a placeholder tile), albumBeans (the album selection mirrored
 * into it), videoPath, audioRecords (one record at most) and audioDuration. Upload work runs on
 * background threads, and each event is handed back to the UI thread before the presenter is
 * called.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileDownloadUtils;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.base.util.logger.Logger;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.main.AddEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.record.PlayVideoActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.WorkCircleFileAdapter;
import com.garbezo.sixarmscloud_app.view.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 创建进展工作圈
 */
@SuppressLint("NonConstantResourceId")
public class BuildWorkQuanActivity extends BaseActivity<WorkCirclePresenter, WorkCircleModel> implements IWorkCircleConstruct.IWorkCircleView {
    /**
     * Static join-point description of onClick(View), built once in the static block and reused by
     * Factory.makeJP on every click, so SingleClickAspect receives the method signature.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("BuildWorkQuanActivity.java", BuildWorkQuanActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity",
                        "android.view.View", "v", "", "void"), 480);
    }

    /**
     * The fields below are injected by ButterKnife; several bindings use numeric resource ids in
     * place of R.id constants, and their names are the only hint of which view they hold.
     */
    @BindView(R.id.id_recorder_button)
    AudioRecorderImageView mIdRecorderButton;
    @BindView(2131494056)
    TextView mTvAudioDeleteTime;
    @BindView(2131494246)
    View mViewAudioDeleteAnim;
    @BindView(R.id.comment_BWQ)
    EditText mCommentBWQ;
    @BindView(R.id.describe)
    TextView mDescribe;
    @BindView(2131493776)
    RecyclerView mRvFileBuild;
    @BindView(2131493487)
    RelativeLayout mLayoutAudioDeleteLength;
    @BindView(2131494061)
    TextView mTvCommentCount;
    @BindView(2131493486)
    RelativeLayout mLayoutAudioDeleteAnim;
    @BindView(2131493417)
    ImageView mIvDeleteAudio;
    @BindView(2131493832)
    TextView mShopCurrent;

    /**
     * Shop id read from the "shopUUID" intent extra; it is sent as the shop of the AddEvent built
     * after upload.
     */
    private String shopUuid;
    /**
     * Shown with shopNo in the header as "name(no)"; also used as the album title when shopNo is
     * empty.
     */
    String shopName;
    String shopNo;
    /**
     * 展示对应图片
     */
    WorkCircleFileAdapter workPreviewAdapter;
    /**
     * 图片本地路径列表
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * 待上传的图片本地路径列表
     */
    ArrayList<String> uploadPaths = new ArrayList<>();
    private ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Non-empty only when refreshPreview finds that the selection is exactly one video; submit
     * checks it to choose video upload over image upload.
     */
    String videoPath = "";
    /**
     * 讲话录音
     */
    ArrayList<Record> audioRecords = new ArrayList<>();
    /**
     * Rounded length in seconds of the current clip, sent with every AddEvent; for example, 3.6 s
     * becomes 4. Deleting or re-recording resets it to 0.
     */
    int audioDuration;

    /**
     * Album selection whose order matches imagePaths minus the trailing placeholder;
     * FileDeleteListener removes the same index from both lists.
     */
    List<AlbumBean> albumBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_work_quan;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        shopUuid = getIntent().getStringExtra("shopUUID");
        shopName = getIntent().getStringExtra("shopName");
        shopNo = getIntent().getStringExtra("shopNo");
        // Concatenation turns a missing extra into the text "null" in the header.
        mShopCurrent.setText(shopName+"("+shopNo+")");
        //标题栏
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.buildReform), Color.WHITE, 0, 0, 0);
        setTitleBarRightText(true, getString(R.string.submit), Color.WHITE, 0, 0, 0);

        // The submit button is the title bar's right text, not a bound view, so its click listener
        // is attached by hand here.
        getTitleBarRightTextView().setOnClickListener(new SubmitClickListener(this));

        //图片列表
        mRvFileBuild.setLayoutManager(new GridLayoutManager(this, 4));
        mRvFileBuild.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6.0f), Color.WHITE));
        // The list starts with only the "placeHolder" entry, and real paths are inserted before
        // it, so the attachment count is size() - 1 and a tap on the last position opens the
        // album.
        imagePaths = new ArrayList<>();
        imagePaths.add("placeHolder");
        workPreviewAdapter = new WorkCircleFileAdapter(R.layout.item_build_work_preview, imagePaths);
        mRvFileBuild.setAdapter(workPreviewAdapter);
        // Delete and tap callbacks are static nested classes that hold this activity and work
        // directly on imagePaths, albumBeans and videoPath.
        workPreviewAdapter.setListener(new FileDeleteListener(this));
        workPreviewAdapter.setOnItemClickListener(new FileItemClickListener(this));

        //最多输入200个文字,过滤表情
        mCommentBWQ.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200), emojiFilter});
        mCommentBWQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows start + count, the end of the edited range; appending one character to a
                // five-character text gives "6/200".
                mTvCommentCount.setText(start + count + "/200");
                Log.w("TAG", "onTextChanged: start="+start+" count="+count+" before="+before );
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each finished recording goes through onRecordFinished, which replaces any earlier clip.
        mIdRecorderButton.setAudioFinishRecorderListener(this::onRecordFinished);
    }

    /**
     * Stores the clip as the single entry of audioRecords, shows its rounded length and the delete
     * icon, and sizes the playback bar from its duration.
     */
    public void onRecordFinished(float audioTime, String filePath) {
        // Only warns here; the one-second limit is enforced by submitAudio when the post is
        // submitted.
        if (audioTime<=1){
            showToast("说话时间太短，请录入超过1秒的语音");
        }
        mTvAudioDeleteTime.setVisibility(View.VISIBLE);
        audioDuration= Math.round(audioTime);
        mTvAudioDeleteTime.setText(audioDuration + "");
        Record record = new Record(audioTime, filePath);
        // Clearing before adding keeps audioRecords at one clip, which is why submit only ever
        // reads index 0.
        audioRecords.clear();
        audioRecords.add(record);
        mLayoutAudioDeleteLength.setVisibility(View.VISIBLE);
        mIvDeleteAudio.setVisibility(View.VISIBLE);
        //根据录音时长计算播放条宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // Bar width is 15% of the screen plus 40% of the screen per 60 s. On a 1080 px screen: 162
        // + 432 / 60 × 10 = 234 px for a 10 s clip. It is then capped at 120 dp (360 px at density
        // 3).
        int width = (int) (dm.widthPixels * 0.4f);
        int minWidth = (int) (dm.widthPixels * 0.15f);
        ViewGroup.LayoutParams lP = mLayoutAudioDeleteAnim.getLayoutParams();
        int playLenth = (int) (minWidth + width / 60.0f * audioTime);
        int maxLenth = SizeUtils.dp2px(120.0f);
        lP.width = playLenth > maxLenth ? maxLenth : playLenth;

        com.orhanobut.logger.Logger.d((Object) record.getFilePath());
    }

    /**
     * 文件上传回调后置为true，提交时清除
     */
    volatile boolean uploadFinished = false;

    /**
     * Position of the last tapped preview tile; onPhotoEditResult uses it to replace only that
     * entry after an edit.
     */
    int clickedPosition;

    /**
     * 提交：有录音时先上传录音，再上传图片或视频
     */
    static void submit(BuildWorkQuanActivity activity) {
        // Both values are reset before a new attempt. uploadFinished is what the image thread
        // polls, so a true value left from an earlier submit would end its wait before any new
        // upload reports.
        activity.uploadFinished = false;
        activity.uploadPaths.clear();
        activity.showPD(activity.getString(R.string.loading));

        // Description text, passed unchanged through the upload chain into AddEvent as the
        // content.
        String context = activity.mCommentBWQ.getText().toString();
        //上传图片
        if (TextUtils.isEmpty(activity.videoPath)) {
            // Copies every path except the trailing placeholder; with two images, imagePaths has
            // size 3 and i runs 0..1.
            for (int i = 0; i < activity.imagePaths.size() - 1; i++) {
                activity.uploadPaths.add(activity.imagePaths.get(i));
            }

            // With no clip, the audio url is empty. Otherwise submitAudio uploads the clip first
            // and then continues with images (false) or video (true).
            if (activity.audioRecords.size() == 0) {
                activity.submitImages(context, "");
            } else {
                Record audioRecord = activity.audioRecords.get(0);
                activity.submitAudio(audioRecord.getTime(), audioRecord.getFilePath(),
                        context, false);
            }
        } else {//上传视频
            if (activity.audioRecords.size() == 0) {
                activity.submitVideo(context, "");
            } else {
                Record audioRecord = activity.audioRecords.get(0);
                activity.submitAudio(audioRecord.getTime(), audioRecord.getFilePath(),
                        context, true);
            }
        }
    }

    /**
     * 上传图片到华为云得到图片地址后提交事件
     *
     * @param context       内容
     * @param filePath      录音地址
     */
    private void submitImages(String context, String filePath) {
        // Takes uploadPaths as filled by submit; picBeans collects one entry per image url
        // returned by the uploader.
        showPD(getString(R.string.loading));
        ArrayList<AddEvent.PicBean> picBeans = new ArrayList<>();

        new Thread(new Runnable() {
            boolean uploading=true;
            // Number of uploads still waiting for a callback. It is counted for every existing
            // file before any upload starts, so an early callback cannot bring it to zero while
            // later files are unstarted.
            final AtomicInteger pending = new AtomicInteger();
            @Override
            public void run() {
                //批量上传文件
                for (String path : uploadPaths) {
                    if (new File(path).exists()) {
                        pending.incrementAndGet();
                    }
                }
                // With no existing file, no callback will fire, so the flag is set here to let the
                // wait loop end. The loop then reports failure because picBeans is empty.
                if (pending.get() == 0) {
                    uploadFinished = true;
                }
                for (int i = 0; i < uploadPaths.size(); i++) {
                    File imageFile = new File(uploadPaths.get(i));
                    if (imageFile.exists()) {
                        // Each existing file gets its own asynchronous upload; the result arrives
                        // in logInfo or logError below.
                        HuaweiObsUploader.uploadCompanyFileAsync(BuildWorkQuanActivity.this,
                                AppPreferences.getLoginResult(), (AppConstants.UPLOAD_BASE_PATH + AppConstants.UPLOAD_SUB_PATH)
                                , imageFile, new Logger() {
                                    @Override
                                    final public void logInfo(String result) {
                                        Log.w( "exception", "图片上传华为云成功"  );
                                        if (!TextUtils.isEmpty(result)) {
                                            // The entry is tagged with 1, where submitVideo uses 2
                                            // for its video entry; result is the uploaded file's
                                            // address.
                                            AddEvent.PicBean bean = new AddEvent.PicBean(0L,
                                                    1, result);
                                            picBeans.add(bean);
                                        }else {
                                            dismissPD();
                                            showToast("图片地址为空");
                                        }
                                        // Set once every started upload has reported.
                                        if (pending.decrementAndGet() == 0) {
                                            uploadFinished = true;
                                        }
                                    }

                                    @Override
                                    final public void logError(String resultError) {
                                        dismissPD();
                                        showToast(resultError);
                                        // An error ends the batch: the progress dialog is closed,
                                        // and both flags let the wait loop stop.
                                        uploading=false;
                                        uploadFinished = true;
                                    }
                                });
                    }
                }

                // Busy-waits on this background thread until uploadFinished is set, then
                // sends once with whatever picBeans holds at that moment.
                while (uploading) {
                    //注意:发送在这执行
                    if (uploadFinished) {
                        uploading = false;
                        //需要返回主线程中发消息
                        if (picBeans.size()>0){
                            // The event is built on the UI thread from picBeans as it stands. With
                            // three images where one callback returned an empty url, two PicBeans
                            // are sent.
                            runOnUiThread(() -> sendEvent(context,filePath,picBeans));
                        }else{
                            dismissPD();
                            showToast(getString(com.garbezo.sixarmscloud_app.R.string.requestFail));
                        }
                    }
                }
            }


            // Builds AddEvent from the description, the shop id, the logged-in user's id, account
            // and name, the audio url and the field audioDuration, then hands it to the presenter.
            private void sendEvent(String content,String audioUrl,ArrayList<AddEvent.PicBean> picBeans) {
                AddEvent addEvent = new AddEvent(content, shopUuid,
                        "",0,"",
                        AppPreferences.getLoginResult().mLoginResultData.mUserID,
                        AppPreferences.getLoginResult().mLoginResultData.mUserAccount,
                        AppPreferences.getLoginResult().mLoginResultData.mUserName,audioUrl,audioDuration,picBeans);
                mPresenter.submitEvent(addEvent);
            }
        }).start();
    }

    /**
     * 上传视频后发送事件
     * @param content              内容
     * @param filePath             录音地址
     */
    final void submitVideo(String content,String filePath) {
        // The video is uploaded with the blocking uploadToHuaweiObs call on a worker thread, so
        // unlike submitImages no counter or completion flag is needed.
        ArrayList<AddEvent.PicBean> picBeans = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //上传视频
                File videoFile = new File(videoPath);
                // A missing file or an empty url leaves picBeans empty, and sendEvent then only
                // logs.
                if (videoFile.exists()) {
                    String obsUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(),
                            (AppConstants.UPLOAD_BASE_PATH + AppConstants.UPLOAD_SUB_PATH), videoFile);
                    if (!TextUtils.isEmpty(obsUrl)) {
                        AddEvent.PicBean bean = new AddEvent.PicBean(0L,
                                2, obsUrl);
                        picBeans.add(bean);
                    }
                }
                runOnUiThread(() -> sendEvent(picBeans,content,filePath));
            }


            private void sendEvent(ArrayList<AddEvent.PicBean> picBeans,String content,String audioUrl) {
                // The progress dialog is closed whether or not anything was uploaded.
                dismissPD();
                if (picBeans.size() > 0) {
                    AddEvent addEvent = new AddEvent(content, shopUuid,
                            "", 0, "",
                            AppPreferences.getLoginResult().mLoginResultData.mUserID,
                            AppPreferences.getLoginResult().mLoginResultData.mUserAccount,
                            AppPreferences.getLoginResult().mLoginResultData.mUserName, audioUrl,audioDuration,picBeans);
                    mPresenter.submitEvent(addEvent);
                } else {
                    Log.i("exception", "视频上传华为云失败");
                }
            }
        }).start();
    }


    /**
     * First step of submission when a clip exists: it uploads the clip asynchronously and, on a
     * non-empty url, continues with submitImages or submitVideo, passing that url as the audio
     * address.
     */
    final void submitAudio(float audioTime, String filePath,
                                  String content, boolean isSelectVideo) {
        //话音大于1s的才可以上传
        if (audioTime <= 1) {
            dismissPD();
            showToast("说话时间太短，请录入超过1秒的语音");
            return;
        }
        final int audioDuration = Math.round(audioTime);
        Record audioRecord = new Record(audioTime, filePath);


        new Thread(new Runnable() {
            @Override
            public void run() {
                HuaweiObsUploader.uploadCompanyFileAsync(BuildWorkQuanActivity.this,
                        AppPreferences.getLoginResult(), (AppConstants.UPLOAD_BASE_PATH + AppConstants.UPLOAD_SUB_PATH)
                        , new File(filePath), new Logger() {
                            @Override
                            final public void logInfo(String result) {
                                if (TextUtils.isEmpty(result)){
                                    dismissPD();
                                    showToast("录音文件无效");
                                    return;
                                }
                                // isSelectVideo comes from submit and is true when videoPath is
                                // non-empty.
                                if (! isSelectVideo)
                                    submitImages(content,result);
                                else
                                    submitVideo(content,result);
                            }

                            @Override
                            final public void logError(String resultError) {
                                dismissPD();
                                showToast(resultError);
                            }
                        }
                );
            }
        }).start();
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

    @Override
    public final void showResult(BaseResult result) {
        // On code 200 the string "workCircleRefresh" is posted on the default EventBus for
        // subscribers, then the screen closes; any other code shows the server's remark.
        if (result.getCode() == 200) {
            EventBus.getDefault().post("workCircleRefresh");
            finish();
        } else {
            showToast(result.getRemark());
        }
    }

    @Override
    public final void showError(String error) {
        showToast(error);
    }

    /**
     * Dispatches the three bound clicks by view id. The playback bar plays the clip with a frame
     * animation, the delete icon asks for confirmation, and the recorder button offers
     * re-recording when a clip is already shown.
     */
    static final void handleClick(BuildWorkQuanActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.layout_audio_delete_anim) {
            if (activity.audioRecords.size() > 0) {
                File file = new File(activity.audioRecords.get(0).getFilePath());
                //重置播放按钮动画
                if (activity.mViewAudioDeleteAnim != null) {
                    activity.mViewAudioDeleteAnim.setBackgroundResource(R.drawable.sound_icon);
                }
                // Switching to play_anim_reverse is what makes the cast to AnimationDrawable below
                // valid.
                activity.mViewAudioDeleteAnim.setBackgroundResource(R.drawable.play_anim_reverse);
                AnimationDrawable animationDrawable = (AnimationDrawable) activity.mViewAudioDeleteAnim.getBackground();
                animationDrawable.start();
                // resetPlayAnim is passed to playSound to restore the sound_icon background.
                MediaPlayerManager.playSound(file.getPath(), activity::resetPlayAnim);
            }
        } else if (id == R.id.iv_delete_audio) {
            DialogUtils.showSimpleDialog(activity, activity.getString(R.string.tiShi),
                    activity.getString(R.string.inDeleteVoiceHint), activity.getString(R.string.cancel),
                    activity.getString(R.string.commit), new DeleteRecordingListener(activity));
        } else if (id == R.id.id_recorder_button) {
            // A visible audio bar means a clip exists, so a tap asks before replacing it.
            if (activity.mLayoutAudioDeleteLength.getVisibility() == View.VISIBLE) {
                activity.confirmReRecord();
            }
        }
    }

    /**
     * Builds a join point for this call and passes it to SingleClickAspect.aroundClick. Any
     * Throwable from it is rethrown unchanged through sneakyThrow, so checked exceptions need no
     * throws clause.
     */
    @OnClick({2131493486, 2131493417, 2131493292})
    public void onClick(View view) {
        // 点击经切面处理后再执行 handleClick
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            Object[] args = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new BuildWorkQuanViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Asks before the current clip is discarded. Confirming clears the record, stops playback,
     * hides the audio views and zeroes audioDuration, so the next recording starts with nothing
     * left over.
     */
    private void confirmReRecord() {
        DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.inReEnterVoiceHint), getString(R.string.cancel),
                getString(R.string.strBtnReEnter), new DialogUtils.OnDialogButtonListener() {
                    // showSimpleDialog reports its right-hand (re-enter) button as onNegative.
                    @Override
                    public void onNegative() {
                        audioRecords.clear();
                        resetAudioPlayer();
                        mLayoutAudioDeleteLength.setVisibility(View.GONE);
                        mTvAudioDeleteTime.setVisibility(View.GONE);
                        mIvDeleteAudio.setVisibility(View.GONE);
                        audioDuration = 0;
                    }

                    // The cancel button leaves the clip and views as they are.
                    @Override
                    public void onPositive() {

                    }
                });
    }

    /**
     * Long press on the recorder button. With a clip shown, it asks to re-record; otherwise it
     * stops playback and resets the recorder's flags before preparing its audio manager. Returning
     * false leaves the long press unconsumed.
     */
    @OnLongClick(2131493292)
    public boolean onLongClick(View v) {
        if (mLayoutAudioDeleteLength.getVisibility() == View.VISIBLE) {
            confirmReRecord();
        } else {
            resetAudioPlayer();
            mIdRecorderButton.mIsException = false;
            mIdRecorderButton.mReady = true;
            mIdRecorderButton.getAudioManager().prepareAudio();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Album and editor results arrive here on the main thread; only refresh code 10009, the code
     * this screen passes when it opens them, is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEditResult(RefreshPicEvent event) {
        if (event.getRefreshCode()!=10009)
            return;
        // An applied result replaces the whole selection; otherwise only the entry at
        // clickedPosition is taken from the event. After editing the second photo, only index 1
        // changes.
        if (event.isApply()){
            if (albumBeans==null)
                albumBeans = new ArrayList<>();
            else albumBeans.clear();
            albumBeans.addAll(event.getAlbumList());
        }else {
            albumBeans.set(clickedPosition,event.getAlbumList().get(clickedPosition));
        }
        refreshPreview(albumBeans);
    }

    /**
     * Rebuilds imagePaths from the album list and keeps the placeholder last by inserting each
     * path at size() - 1; paths a and b take the list from [ph] to [a, ph] to [a, b, ph].
     */
    private void refreshPreview(List<AlbumBean> imagePaths) {
        this.imagePaths.clear();
        this.imagePaths.add("placeHolder");
        if (imagePaths.size() == 1 && imagePaths.get(0).isVideo()) {
            videoPath = imagePaths.get(0).getFilePath();
        } else {
            videoPath = "";
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            this.imagePaths.add(this.imagePaths.size() - 1, imagePaths.get(i).getFilePath());
        }
        workPreviewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Playback follows the activity lifecycle: it resumes here and pauses in onPause.
        super.onResume();
        MediaPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    /**
     * Stops and releases the shared player and shows the idle icon again; it is called before
     * re-recording, deleting, or opening the album.
     */
    final public void resetAudioPlayer() {
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if (mViewAudioDeleteAnim != null) {
            mViewAudioDeleteAnim.setBackgroundResource(R.drawable.sound_icon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed so playback does not outlive it.
        MediaPlayerManager.release();
    }

    private void resetPlayAnim(MediaPlayer mp) {
        mViewAudioDeleteAnim.setBackgroundResource(R.drawable.sound_icon);
    }

    /**
     * Throws any Throwable as unchecked by casting it to an inferred type parameter; the
     * RuntimeException return type lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Click listener for the title bar's submit text, with its own join-point description and the
     * same aspect routing as onClick above.
     */
    static class SubmitClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final BuildWorkQuanActivity activity;

        static {
            Factory factory = new Factory("BuildWorkQuanActivity.java", SubmitClickListener.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity$SubmitClickListener", "android.view.View", "v", "", "void"), 165);
        }

        SubmitClickListener(BuildWorkQuanActivity activity) {
            this.activity = activity;
        }

        /**
         * Checks run in order: first a non-blank description, then at least one attachment
         * (imagePaths of size 1 holds only the placeholder). Only then does submit start
         * uploading.
         */
        static final void onSubmitClick(SubmitClickListener listener){
            //验证
            if (ObjectUtils.isEmpty(listener.activity.mCommentBWQ.getText().toString().trim())) {
                listener.activity.showToast(listener.activity.getString(R.string.inputEventDes));
                return;
            }
            if (listener.activity.imagePaths.size() <= 1) {
                listener.activity.showToast(listener.activity.getString(R.string.addImgOrVideo));
                return;
            }

            BuildWorkQuanActivity.submit(listener.activity);
        }

        @Override
        public void onClick(View view) {
            // 点击经切面处理后再执行 onSubmitClick
            try {
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                Object[] args = {this, view, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new SubmitClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Removes the tile at the adapter position from imagePaths and the same index from albumBeans,
     * relying on both lists sharing one order.
     */
    static final class FileDeleteListener implements WorkCircleFileAdapter.OnDeleteListener {
        final BuildWorkQuanActivity activity;

        FileDeleteListener(BuildWorkQuanActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDelete(int position) {
            activity.imagePaths.remove(position);
            // Checked before the remove below, so get(position) still refers to the item being
            // deleted; removing the only item or a video clears videoPath.
            if (activity.albumBeans.size()==1||activity.albumBeans.get(position).isVideo()){
                activity.videoPath="";
            }
            activity.albumBeans.remove(position);
            activity.workPreviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The last tile opens the custom album, seeded through SharedPreferences with the current
     * selection as JSON; the other tiles play a video or open the image editor.
     */
    static final class FileItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final BuildWorkQuanActivity activity;

        FileItemClickListener(BuildWorkQuanActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            activity.clickedPosition=position;
            //获取门店编码作为标题
            String title = TextUtils.isEmpty(activity.shopNo)?activity.shopName:activity.shopNo;
            if (position == activity.imagePaths.size() - 1) {
                //选择图片
                String json="";
                // An empty selection is stored as an empty string, not as a JSON array.
                if (activity.albumBeans!=null&&activity.albumBeans.size()>0){
                    json= App.getGson().toJson(activity.albumBeans);
                }
                SpUtils.putSpValue(activity,"spKeyApplyPhotoData",json);
                // Refresh code 10009 ties the album's result back to onPhotoEditResult.
                StartAlbumBean startAlbumBean=new StartAlbumBean(10009,title,"其他",6,false,1,false,true);
                AlbumHelper.startCustomAlbum(activity,startAlbumBean);
                // Playback is stopped before the album screen takes over.
                activity.resetAudioPlayer();
                return;
            }
            String path = activity.imagePaths.get(0);
            if (FileDownloadUtils.isFileExtension(path, "mp4")) {
                //播放视频
                Intent videoIntent = new Intent(activity, PlayVideoActivity.class);
                videoIntent.putExtra("url", path);
                activity.startActivity(videoIntent);
            } else {  //大图预览
                // The current selection is stored under "spKeyTakePhotoData" before the editor
                // opens with the same refresh code, 10009.
                SpUtils.putSpValue(activity,"spKeyTakePhotoData", App.getGson().toJson(activity.albumBeans));
                AlbumHelper.startImageEdit(activity, 10009, true, 1,false,true);
            }
        }
    }

    /**
     * Dialog callback for the delete confirmation built in handleClick.
     */
    static final class DeleteRecordingListener implements DialogUtils.OnDialogButtonListener {
        final BuildWorkQuanActivity activity;

        DeleteRecordingListener(BuildWorkQuanActivity activity) {
            this.activity = activity;
        }

        /**
         * Deletes the recording, same as the re-record confirmation: clears the record, stops
         * playback, hides the audio views and zeroes audioDuration.
         */
        // showSimpleDialog reports its right-hand (commit) button as onNegative.
        @Override
        public final void onNegative() {
            activity.audioRecords.clear();
            activity.resetAudioPlayer();
            activity.mLayoutAudioDeleteLength.setVisibility(View.GONE);
            activity.mTvAudioDeleteTime.setVisibility(View.GONE);
            activity.mIvDeleteAudio.setVisibility(View.GONE);
            activity.audioDuration = 0;
        }

        /**
         * The cancel button keeps the recording.
         */
        @Override
        public final void onPositive() {

        }
    }
}
