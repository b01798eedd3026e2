/*
 * Shows one event passed in through the intent and lets the user reply with text, one voice note,
 * and either up to three gallery images or one recorded video, never both. initView fills the
 * header and the event's own media from the intent extra, then asks the presenter for the event
 * detail, which comes back through showEventDetail to fill the list of earlier replies.
 * Attachments live in picPaths, videoPath and records. submitReply reads them, picks one of four
 * upload combinations built with RxJava, and passes the resulting URLs to mPresenter.sendReply,
 * whose outcome arrives in showReplyResult or showReplyError. All audio playback, whether of the
 * voice note, the event's own audio or a reply, goes through the shared MediaPlayerManager, and
 * three views have their backgrounds reset so that only the current source shows a playing
 * animation.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import rx.Observable;

import com.bilibili.magicasakura.widgets.TintButton;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.ClickThrottle;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.image.RoundedCornersTransformation;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.main.EventDetailResult;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.open.DragPhotoActivity;
import com.garbezo.sixarmscloud_app.ui.common.preview.PreviewActivity;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity;
import com.garbezo.sixarmscloud_app.ui.common.record.CameraRecordActivity;
import com.garbezo.sixarmscloud_app.ui.common.record.PlayVideoActivity;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.garbezo.sixarmscloud_app.view.SpaceItemDecoration;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：回复事件
 */

@SuppressLint("NonConstantResourceId")
public class ReplyWorkQuanActivity extends BaseActivity<WorkCircleReplyPresenter, WorkCircleReplyModel> implements IWorkCircleReplyConstract.IWorkCircleReplyView {

    @BindView(R.id.full_bottomCall)
    TintButton mBtnLeft;
    @BindView(R.id.take_full_bottomWarn)
    TintButton mBtnRight;
    @BindView(R.id.build_rv_file)
    EmptyRecyclerView mBuildRvFile;

    @BindView(R.id.pictureSelected)
    ImageView mPictureSelected;
    @BindView(R.id.delete_file)
    ImageView mFileDelete;
    @BindView(R.id.fileShow)
    RelativeLayout mFileShow;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_voice)
    ImageView mIV_voice;
    @BindView(R.id.view_comment)
    EditText mComment;
    @BindView(R.id.id_recorder_length)
    RelativeLayout mLL_recordShow;
    @BindView(R.id.id_recorder_length_)
    LinearLayout mLL_recordShow_;
    @BindView(R.id.id_recorder_time)
    TextView mRecordTime;
    @BindView(R.id.tv_audio_record)
    TextView mRecordTimeTop;
    @BindView(R.id.id_empty_view)
    AudioRecorderImageView mRecorderButton;
    @BindView(R.id.mLL_record_options)
    LinearLayout mBottomBtn;
    @BindView(R.id.replyList)
    ListView mReplyList;
    @BindView(R.id.shopName)
    TextView mShopName;
    @BindView(R.id.state)
    TextView taskState;
    @BindView(R.id.card_createtime)
    TextView mEventTime;
    @BindView(R.id.creator)
    TextView mCreator;
    @BindView(R.id.card_minute_describe)
    TextView mTVDescribe;

    @BindView(R.id.id_recorder_anim)
    View mAnimView;
    @BindView(R.id.id_recorder_anim_)
    View mAnimView_Record;
    /**
     * Local paths of the chosen images. The same list object is PicAdapter's data and is passed
     * whole to PreviewActivity. Photo picking keeps it to at most three entries and is refused
     * while videoPath is set.
     */
    public ArrayList<String> picPaths = new ArrayList<>();
    private ReplyWorkQuanActivity.PicAdapter adapter;
    /**
     * Event read from the intent extra in initView and dereferenced right away there, so every
     * later handler relies on it being non-null.
     */
    private EventListResultNew.DataBean.ListBean workCricle;
    /**
     * Rounded length of the voice note, sent with every reply; it is 0 when there is no note or
     * the note was deleted.
     */
    private int audioSeconds;
    /**
     * Frame animation most recently started by one of the three play branches.
     */
    private AnimationDrawable playingAnimation;
    /**
     * Path returned by CameraRecordActivity. While it is non-null, photo picking is refused and
     * submitReply takes the video upload branches.
     */
    private String videoPath;
    /**
     * Holds at most one Record, because showAudioRecord clears the list before adding.
     */
    private ArrayList<Record> records = new ArrayList<>();

    /**
     * Playback of the shared player pauses and resumes with this activity, and the player is
     * released when the activity is destroyed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
    }

    /**
     * 停止音频，释放资源，重置播放动画
     */
    private void stopAndReleasePlayer() {
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if (null != mAnimView) {
            mAnimView.setBackgroundResource(R.drawable.adj);
        }
        if (null != mAnimView_Record) {
            mAnimView_Record.setBackgroundResource(R.drawable.adj_reverse);
        }
        if (null != playingAudioView) {
            playingAudioView.setBackgroundResource(R.drawable.adj_reverse);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_work_quan;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.eventSingle), -1, 0, 0, 0);
        // Picked images are shown in a five-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5.0F), Color.WHITE));
        adapter = new ReplyWorkQuanActivity.PicAdapter(R.layout.item_work_circle_pic, picPaths);
        mRecyclerView.setAdapter(adapter);

        // If the extra is absent, getSerializableExtra returns null and the next line throws.
        workCricle = (EventListResultNew.DataBean.ListBean) getIntent().getSerializableExtra("keyEventListResult");
        mShopName.setText(workCricle.getOrgName());
        // The length shows as a number followed by a double-quote mark for seconds, or as empty
        // text when it is zero.
        mRecordTimeTop.setText(workCricle.getAudioLen() == 0 ? "" : workCricle.getAudioLen() + "\"");
        // Status 0 maps to the not-handled text and any other value to the handled text.
        taskState.setText(mContext.getString(R.string.taskState) + (workCricle.getOperateStatus() == 0 ? mContext.getString(R.string.noDealWith) :
                mContext.getString(R.string.alreadyDealWith)));
        mEventTime.setText(getString(R.string.taskStartTime) + workCricle.getOperateTime());
        mCreator.setText(getString(R.string.taskMaker) + workCricle.getUserName());
        mTVDescribe.setText(getString(R.string.questionDes) + workCricle.getContent());

        // The check keeps the spacing decoration from being added twice if this runs again.
        if (mBuildRvFile.getItemDecorationCount() == 0) {
            mBuildRvFile.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5.0F), Color.WHITE));
        }
        mBuildRvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Horizontal list of the event's own media, bound directly to workCricle.getPic().
        mBuildRvFile.setAdapter(new CommonAdapter<EventListResultNew.DataBean.ListBean.PicBean>(mContext, R.layout.item_work_circle_pic, workCricle.getPic()) {
            @Override
            protected void convert(ViewHolder holder, final EventListResultNew.DataBean.ListBean.PicBean pic, final int position) {
                final ImageView file = (ImageView) holder.getView(R.id.iv_pic);
                Glide.with(mContext).load(pic.getUrl()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(5)).error(R.mipmap.placeholder)).into(file);
                file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handlePicClick(pic, position, v);
                    }
                });
            }

            // Media with an empty URL, or with a type other than 1 or 2, does nothing. For type 1,
            // the preview list is built from every entry, videos included, so the clicked position
            // indexes the same item. For example, tapping position 2 opens the viewer at the third
            // URL.
            private void handlePicClick(EventListResultNew.DataBean.ListBean.PicBean pic, int position, View v) {
                if (ObjectUtils.isNotEmpty(pic.getUrl())) {
                    if (pic.getType() == 2) { //视频
                        Intent iv = new Intent(mContext, PlayVideoActivity.class);
                        iv.putExtra("url", pic.getUrl());
                        mContext.startActivity(iv);
                    } else if (pic.getType() == 1) {
                        ArrayList<String> previewPic = new ArrayList<>();
                        for (int i = 0; i < workCricle.getPic().size(); i++) {
                            previewPic.add(workCricle.getPic().get(i).getUrl());
                        }
                        Intent intent = new Intent(mContext, PreviewImageActivity.class);
                        intent.putExtra("uploadTime", workCricle.getOperateTime());
                        intent.putExtra("index", position);
                        intent.putStringArrayListExtra("preview", previewPic);
                        mContext.startActivity(intent);
                    }
                }
            }
        });


        // When the logged-in user is the submitter, the right button reads reform complete, and
        // the cancel handler then submits with isFinish 1 instead of going back.
        if (workCricle.getSubmitter().equals(AppPreferences.getLoginResult().mLoginResultData.mUserID)) {
            mBtnRight.setText(R.string.reformComplete);
        } else {
            mBtnRight.setText(R.string.cancel);
        }
        // The presenter builds the row for the event's own audio inside mLL_recordShow_.
        WorkCircleReplyPresenter.setAudioLayout(mLL_recordShow_, workCricle, this); //设置语音布局

        // Each finished recording replaces the voice note through showAudioRecord.
        mRecorderButton.setAudioFinishRecorderListener(new AudioRecorderImageView.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String FilePath) {
                showAudioRecord(seconds, FilePath);


            }
        });
        // The reply list is filled only when the presenter answers through showEventDetail.
        mPresenter.loadEventDetail(workCricle.getEventId());
    }

    /**
     * The displayed value and audioSeconds use the rounded length, while Record and the width
     * calculation keep the raw float. For example, 4.6 seconds shows as 5 and is sent as 5.
     */
    private void showAudioRecord(float seconds, String FilePath) {
        mRecordTime.setVisibility(View.VISIBLE);
        audioSeconds = Math.round(seconds);
        mRecordTime.setText(audioSeconds + "\"");
        Record record = new Record(seconds, FilePath);
        records.clear();
        records.add(record);//只允许有一份语音备注，所以清空前面的

        //设置语音的长度
        mLL_recordShow.setVisibility(View.VISIBLE);
        // If the window manager is null, the metrics stay zero, MIN and MAX are 0, and the
        // computed width is 0.
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (null != manager) {
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        final int MIN = (int) (metrics.widthPixels * 0.15f);//最小宽度
        final int MAX = (int) (metrics.widthPixels * 0.4f);//最大宽度
        final ViewGroup.LayoutParams params = mLL_recordShow.getLayoutParams();

        // Width grows with length from MIN, then is capped at SizeUtils.dp2px(120.0F). For example, at
        // widthPixels 1080, MIN is 162 and MAX is 432, so a 30 second clip gives 162 + 432 / 60 *
        // 30 = 378 before the cap.
        int width = (int) (MIN + (MAX / 60f * seconds));
        if (width > SizeUtils.dp2px(120.0F))
            width = SizeUtils.dp2px(120.0F);

        params.width = width;
        Logger.d((Object) record.getFilePath());

    }

    /**
     * The voice view of the reply row that was tapped most recently. It is null until a reply's
     * audio is played, and it is reset to idle whenever another source starts.
     */
    View playingAudioView;

    /**
     * Dispatches on the clicked view's id. The three play branches each set the other two views
     * back to idle before starting. They cast the new background to AnimationDrawable, so the
     * play_anim drawables must be frame animations. Each passes a completion callback that
     * restores the idle background.
     */
    @OnClick({R.id.full_bottomCall, R.id.photo, R.id.record, R.id.id_recorder_length, R.id.id_recorder_length_,
            R.id.deleteAudio, R.id.iv_voice, R.id.pictureSelected, R.id.delete_file, R.id.submit, R.id.cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.photo) {
            // The throttle drops rapid repeat taps before the picker can be opened twice.
            if (ClickThrottle.isClickAllowed()) {
                if (videoPath == null) {
                    stopAndReleasePlayer();
                    // The picker gets the remaining quota as its limit. For example, with one
                    // image already picked, up to two more can be chosen under request code 23.
                    if ((3 - picPaths.size()) <= 0) {
                        showToast(getString(R.string.most3Image));
                    } else {
                        Matisse.from(this).choose(MimeType.ofImage()).maxSelectable(3 - picPaths.size()).forResult(23);
                    }
                } else {
                    showToast(getString(R.string.onlyExistOneType));
                }
            }
        } else if (view.getId() == R.id.record) {
            // Recording a video is allowed only while no images are picked. The result returns
            // under request code 100.
            if (ObjectUtils.isEmpty(picPaths)) {
                Intent recordVideo = new Intent(ReplyWorkQuanActivity.this, CameraRecordActivity.class);
                stopAndReleasePlayer();
                startActivityForResult(recordVideo, 100);
            } else {
                showToast(getString(R.string.onlyExistOneType));
            }

        } else if (view.getId() == R.id.iv_voice) {
            // Swaps the voice icon for the hold-to-record button.
            mIV_voice.setVisibility(View.GONE);
            mRecorderButton.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.id_recorder_length) {
            // Plays the locally recorded note from its file path, if one exists.
            if (records.size() > 0) {// 播放当前备注录音
                File file = new File(records.get(0).getFilePath());
                if (null != mAnimView) {
                    mAnimView.setBackgroundResource(R.drawable.adj);
                }
                mAnimView.setBackgroundResource(R.drawable.play_anim);

                if (null != playingAudioView) {
                    playingAudioView.setBackgroundResource(R.drawable.adj_reverse);
                }

                if (null != mAnimView_Record) {
                    mAnimView_Record.setBackgroundResource(R.drawable.adj_reverse);
                } // 1.重置录音图片
                //重置播放图片
                playingAnimation = (AnimationDrawable) mAnimView.getBackground(); //启动帧动画
                playingAnimation.start();
                MediaPlayerManager.playSound(file.getPath(), (MediaPlayer mp) -> {
                    resetPlayAnimation(mp);
                });


            }
        } else if (view.getId() == R.id.id_recorder_length_) {
            // Plays the event's own audio straight from its URL.
            String audioUrl = workCricle.getAudioUrl();
            if (null != mAnimView_Record) {
                mAnimView_Record.setBackgroundResource(R.drawable.adj_reverse);
            }
            mAnimView_Record.setBackgroundResource(R.drawable.play_anim_reverse);

            if (null != playingAudioView) {
                playingAudioView.setBackgroundResource(R.drawable.adj_reverse);
            }

            if (null != mAnimView) {
                mAnimView.setBackgroundResource(R.drawable.adj);
            }
            playingAnimation = (AnimationDrawable) mAnimView_Record.getBackground(); //启动帧动画
            playingAnimation.start();
            MediaPlayerManager.playSound(audioUrl, (MediaPlayer mp) -> {
                resetRecordAnimation(mp);
            });

        } else if (view.getId() == R.id.pictureSelected) {
            // With images picked, the first one is previewed. It is decoded at one fifth of the
            // screen size and rotated by its stored rotation degree. It is handed to
            // DragPhotoActivity through the static AppConstants.dragPhotoBitmap, together with the
            // thumbnail's on-screen position and size. With only a video, the video is played
            // instead.
            if (ObjectUtils.isNotEmpty(picPaths)) {
                Bitmap source = ImageUtils.getBitmap(picPaths.get(0), ScreenUtils.getScreenWidth() / 5, ScreenUtils.getScreenHeight() / 5);
                int degree = ImageUtils.getRotateDegree(picPaths.get(0));
                Bitmap bitmap = null;
                // If decoding fails or yields an empty bitmap, bitmap stays null and the preview
                // receives null.
                if (source != null && source.getWidth() != 0 && source.getHeight() != 0) {
                    if (degree == 0) {
                        bitmap = source;
                    } else {
                        // 旋转图片 动作
                        Matrix matrix = new Matrix();
                        matrix.setRotate(degree, (float) 0.5, (float) 0.5);
                        // createBitmap applies the rotation matrix and returns a rotated copy of
                        // the source.
                        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                    }
                }
                // 预览用的位图
                AppConstants.dragPhotoBitmap = bitmap;
                final Intent intent = new Intent(this, DragPhotoActivity.class);
                int[] location = new int[2];
                mPictureSelected.getLocationOnScreen(location);
                intent.putExtra("left", location[0]);
                intent.putExtra("top", location[1]);
                intent.putExtra("height", mPictureSelected.getHeight());
                intent.putExtra("width", mPictureSelected.getWidth());
                startActivity(intent);
                // Passing zero for both animations turns off the default activity transition.
                overridePendingTransition(0, 0);
            } else if (videoPath != null) {
                Intent iv = new Intent(this, PlayVideoActivity.class);
                iv.putExtra("url", videoPath);
                startActivity(iv);
            }
        } else if (view.getId() == R.id.submit) {
            // Submitting from this button is a plain reply, isFinish 0.
            submitReply(0);
        } else if (view.getId() == R.id.cancel) {
            // The decision rests on the right button's current text, which initView set from the
            // submitter check.
            if (mBtnRight.getText().toString().equals(getString(R.string.reformComplete))) {
                //不用判断 picPaths != null && videoPath != null  submitReply(1)会处理
                submitReply(1);
            } else {
                super.onBackPressed();
            }
        } else if (view.getId() == R.id.deleteAudio) {
            // Removes the voice note, stops playback and hides its row. Resetting audioSeconds
            // makes later replies send length 0.
            records.clear();
            MediaPlayerManager.pause();
            MediaPlayerManager.release();
            mLL_recordShow.setVisibility(View.GONE);
            audioSeconds = 0;
            mRecordTime.setVisibility(View.GONE);
        } else if (view.getId() == R.id.delete_file) {
            mFileShow.setVisibility(View.GONE);
            videoPath = null;
        }
    }

    /**
     * Prepares the recorder ahead of recording and stops any playback. Returning false leaves the
     * long press unconsumed.
     */
    @OnLongClick(R.id.record)
    public boolean onLongClick(View view) {
        stopAndReleasePlayer();
        mRecorderButton.mReady = true;
        mRecorderButton.getAudioManager().prepareAudio();
        return false;
    }

    /**
     * 提交回复信息和语音或图片
     *
     * @param isFinish 0:回复事件 1：完成事件
     */
    private void submitReply(final int isFinish) {
        if (ObjectUtils.isEmpty(picPaths) && ObjectUtils.isEmpty(videoPath)) {
            showToast(getString(R.string.addImgOrVideo));
            return;
        }

        // 1. 有语音备注 切有图片
        if (ObjectUtils.isNotEmpty(records)) {
            // The voice note file is uploaded through uploadVideo as well.
            Observable<String> audio = WorkCircleReplyPresenter.uploadVideo(records.get(0).getFilePath());
            if (videoPath == null) {
                // zip waits for both uploads. A non-1 image result code is thrown as an exception
                // so that it reaches the same error handler as a network failure.
                Observable.zip(audio, WorkCircleReplyPresenter.uploadImages(picPaths), (audio1, pics) -> {
                    if (pics.mCode != 1) {
                        throw new IllegalStateException("image upload failed");
                    }
                    return new String[]{audio1, pics.mRemark};
                }).compose(RxSchedulers.ioToMain()).doOnSubscribe(() -> {
                    showPD(getString(R.string.submitting));
                }).subscribe((remark) -> {
                    mPresenter.sendReply(audioSeconds, mComment.getText().toString(), isFinish, new String[]{remark[0], remark[1]}, workCricle);
                }, (error) -> {
                    dismissPD();
                    showToast("提交失败");
                });
            } else {// 2.有语音备注 又有视频
                // With both a note and a video, the two uploads run together and their URLs are
                // paired in that order.
                Observable.zip(audio, WorkCircleReplyPresenter.uploadVideo(videoPath), (audio1, video) -> new String[]{audio1, video}).compose(RxSchedulers.ioToMain()).doOnSubscribe(() -> {
                    showPD(getString(R.string.submitting));
                }).subscribe((remark) -> {
                    mPresenter.sendReply(audioSeconds, mComment.getText().toString(), isFinish, new String[]{remark[0], remark[1]}, workCricle);
                }, (error) -> {
                    dismissPD();
                    showToast("提交失败");
                });
            }

        } else { // 3. 没有语音备注 有图片
            // Reaching here with no images means videoPath is non-empty, because the early return
            // above catches the case where both are empty.
            if (picPaths.size() == 0) { // 没有图片有视频
                WorkCircleReplyPresenter.uploadVideo(videoPath).compose(RxSchedulers.ioToMain()).doOnSubscribe(() -> {
                    showPD(getString(R.string.submitting));
                }).subscribe((url) -> {
                    mPresenter.sendReply(audioSeconds, mComment.getText().toString(), isFinish, new String[]{"", url}, workCricle);
                }, (error) -> {
                    dismissPD();
                    showToast("上传失败");
                });

            } else {
                // Image upload reports success with mCode 1 and returns the stored locations in
                // mRemark.
                WorkCircleReplyPresenter.uploadImages(picPaths).compose(RxSchedulers.ioToMain()).doOnSubscribe(() -> {
                    showPD(getString(R.string.submitting));
                }).subscribe((result) -> {
                    if (result.mCode == 1) {
                        mPresenter.sendReply(audioSeconds, mComment.getText().toString(), isFinish, new String[]{"", result.mRemark}, workCricle);
                    } else {
                        dismissPD();
                        showToast("上传失败");
                    }
                }, (error) -> {
                    dismissPD();
                    showToast("上传失败");
                });
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 23 appends the picked paths, 100 stores the
     * recorded video and shows its thumbnail, and 4 applies deletions made in PreviewActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 23://选择图片
                    // The extra key is the one under which the Matisse picker returns the selected
                    // file paths.
                    picPaths.addAll(data.getStringArrayListExtra("extra_result_selection_path"));
                    mRecyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    break;
                case 100://录制的视频
                    videoPath = data.getStringExtra("file_path");
                    mFileShow.setVisibility(View.VISIBLE);
                    // Glide decodes a frame of the video file as the thumbnail.
                    Glide.with(this).asBitmap().load(videoPath).apply(new RequestOptions().centerCrop()).into(mPictureSelected);
                    break;
                case 4: //将列表中图片上的叉号删除的时候，直接删除图片
                    if (data == null) {
                        return;
                    }
                    // Indices are removed one after another from the current list, in the order
                    // PreviewActivity returned them.
                    ArrayList<Integer> delete = data.getIntegerArrayListExtra("index");
                    for (int i = 0; i < delete.size(); i++) {
                        picPaths.remove(delete.get(i).intValue());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Code 1 closes the screen with RESULT_OK and code 6 triggers re-login. The progress dialog is
     * dismissed in every case.
     */
    @Override
    public void showReplyResult(Common_Result result) {
         if (result.mCode == 1) {//操作成功
            showToast(getString(R.string.replySuccess));
            setResult(Activity.RESULT_OK);
            finish();
        } else if (result.mCode == 6) {
            reLogin();
        }  else {//操作失败
            showToast(getString(R.string.requestFail));
        }
        dismissPD();
    }

    @Override
    public void showReplyError(Throwable error) {
        dismissPD();
        showToast(getString(R.string.requestFail));
        Logger.d((Object) error.getMessage());
    }

    /**
     * Code 1 builds a new reply adapter from mRelayList, hiding the list when it is empty. Code 6
     * re-logs in, and any other code shows a failure toast.
     */
    @Override
    public void showEventDetail(EventDetailResult result) {
        if (result.mCode == 1) {//操作成功
            if (ObjectUtils.isEmpty(result.mData.mRelayList)) {
                mReplyList.setVisibility(View.GONE);
            } else {
                mReplyList.setVisibility(View.VISIBLE);
                RelayListAdapter replyListAdapter = new RelayListAdapter(this, R.layout.item_reply_event, result.mData.mRelayList);
                replyListAdapter.setClickListener((viewId, view, bean) -> {
                    if (viewId == R.id.id_reply_length) {
                        // mReplyContent2 holds the reply's audio URL; replies without one do
                        // nothing when tapped.
                        if (!TextUtils.isEmpty(bean.mReplyContent2)) {
                            String url = bean.mReplyContent2;

                            if (null != playingAudioView) {
                                playingAudioView.setBackgroundResource(R.drawable.adj_reverse);
                            }
                            // The tapped view is remembered so that the next source to play can
                            // put it back to idle.
                            playingAudioView = view;

                            //重置播放图片
                            playingAudioView.setBackgroundResource(R.drawable.play_anim_reverse);
                            if (null != mAnimView_Record) {
                                mAnimView_Record.setBackgroundResource(R.drawable.adj_reverse);
                            }

                            if (null != mAnimView) {
                                mAnimView.setBackgroundResource(R.drawable.adj);
                            }

                            playingAnimation = (AnimationDrawable) playingAudioView.getBackground(); //启动帧动画
                            playingAnimation.start();
                            MediaPlayerManager.playSound(url, (MediaPlayer mp) -> {
                                resetReplyAnimation(mp);
                            });
                        }
                    }

                });
                mReplyList.setAdapter(replyListAdapter);
                // Tapping a reply row does nothing; only the voice view inside it reacts.
                mReplyList.setOnItemClickListener((parent, view, position, id) -> {

                });
            }
        } else if (result.mCode == 6) {
            reLogin();
        } else {//操作失败
            showToast(getString(R.string.requestFail));
        }
    }

    /**
     * 重置播放动画
     */
    private void resetPlayAnimation(MediaPlayer mp) {
        mAnimView.setBackgroundResource(R.drawable.adj);
    }

    /**
     * 重置录音动画
     */
    private void resetRecordAnimation(MediaPlayer mp) {
        mAnimView_Record.setBackgroundResource(R.drawable.adj_reverse);
    }

    /**
     * 重置回复动画
     */
    private void resetReplyAnimation(MediaPlayer mp) {
        // Resets whichever view playingAudioView refers to when playback ends, which may be a row
        // tapped later.
        playingAudioView.setBackgroundResource(R.drawable.adj_reverse);
    }

    /**
     * Reports a failed detail load with a toast and logs the message.
     */
    @Override
    public void showLoadError(Throwable error) {
        showToast(getString(R.string.requestFail));
        Logger.d((Object) error.getMessage());
    }

    /**
     * Binds picked image paths into the grid. Tapping one opens PreviewActivity under request code
     * 4, with the full picPaths list and the tapped position. The indices to delete come back in
     * onActivityResult.
     */
    public final class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String path) {
            // The position is captured at bind time. notifyDataSetChanged rebinds every row after
            // a change, so the captured position stays in step with picPaths.
            int position = helper.getLayoutPosition();
            Glide.with(ReplyWorkQuanActivity.this).load(path).into((ImageView) helper.getView(R.id.iv_pic));
            helper.setOnClickListener(R.id.iv_pic, v -> {
                Intent intent = new Intent(ReplyWorkQuanActivity.this, PreviewActivity.class);
                intent.putStringArrayListExtra("preview", picPaths);
                intent.putExtra("index", position);
                startActivityForResult(intent, 4);
            });
        }
    }

}
