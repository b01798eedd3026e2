/*
 * Lets the user annotate one inspection picture with a drawing, a text comment of up to 50
 * characters and at most one voice note, then uploads the picture and voice and posts the result
 * on EventBus. initView reads the intent extras and then does one of two things: it restores an
 * earlier CommentBean, or it opens the drawing screen with request code 101. Each drawing result
 * comes back through onActivityResult into handleGraffitiResult, which sets imagePath. The voice
 * state is shared through records, which holds zero or one Record, and through the visibility of
 * rlRecordLength, which the click handlers use to tell whether a note exists. Saving runs on a
 * worker thread that uploads the image, then the voice, then posts events and finishes the
 * activity.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimageedit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.hzw.graffiti.GraffitiActivity;
import cn.hzw.graffiti.GraffitiParams;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseBusBean;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * des: 点评图片编辑
 *      1. 输入点评内容, 最多50个字, 不能输入emoji表情
 *      2. 最多输入一条语音点评
 *      3. 点评内容为空时不能保存
 */

public class InspectImageEdit extends BaseActivity {

    @BindView(R2.id.ivPicture)
    ImageView ivPicture;
    @BindView(R2.id.comment)
    EditText mComment;
    @BindView(R2.id.btnVoiceRecord)
    AudioRecorderImageView btnVoiceRecord;
    @BindView(R2.id.layout_audio_delete_anim)
    LinearLayout llRecordAnim;
    @BindView(R2.id.view_audio_delete_anim)
    View viewRecordAnim;
    @BindView(R2.id.layout_audio_delete_length)
    RelativeLayout rlRecordLength;
    @BindView(R2.id.tv_audio_delete_time)
    TextView tvRecordTime;
    @BindView(R2.id.iv_delete_audio)
    ImageView ivDeleteAudio;




    // 点评bean, 主要用来回显
    CommentBean comment;

    /**
     * The value "LOCAL_INSP" skips the time-range event on save, and makes a back press with
     * nothing entered post the string "no".
     */
    String appraiseType;
    /**
     * Goes into the saved CommentBean, into the time-range event array, and into the
     * AppraiseBusBean posted when the first drawing returns no data.
     */
    String appraiseId;

    /**
     * Only mStartTime is read from it, when saving a non-LOCAL_INSP comment.
     */
    ImageShopResult.DataBean.ListBean imageItem;

    String shopUuid = "";
    String crmIp = "";
    /**
     * crmNo is the second element of the time-range array posted on save, and crmIp is only
     * logged.
     */
    String crmNo = "";
    private Bitmap scaledBitmap;

    // 语音时间
    int voiceSeconds;
    /**
     * The file that saveComment uploads. It stays empty until a restored comment or a drawing
     * result sets it, and onBackPressed treats an empty value as no image.
     */
    private String imagePath = "";
    /**
     * The source picture from the intent. It is opened in the drawing screen on first entry and
     * shown again when a redraw returns no data before any edit.
     */
    private String oldImagePath = "";
    // 后退键标记
    private boolean backPressed = false;
    // 图片是否经过编辑
    private boolean imageEdited = false;

    /**
     * Holds at most one Record, because onAudioRecordFinished clears the list before adding and
     * both discard dialogs clear it. Playback and upload read index 0.
     */
    ArrayList<Record> records = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the activity lifecycle, so audio pauses when the screen leaves the
        // foreground and resumes on return.
        MediaPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspect_image_edit;
    }

    @Override
    public void initView() {
        // 设置emoji表情过滤
        mComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});

        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.commentTitle), -1, 0, 0, 0);
        setTitleBarRightText(true, getString(R.string.save), -1, 0, 0, 0);
        // Save only asks for confirmation here. The positive button calls saveComment(false),
        // which still refuses a comment that is blank.
        getTitleBarRightTextView().setOnClickListener((v) -> {
            new AlertDialog.Builder(InspectImageEdit.this)
                    .setTitle(getString(R.string.tiShi))
                    .setMessage(getString(R.string.saveThis))
                    .setPositiveButton(getString(R.string.save), (dialogInterface, i) -> saveComment(false))
                    .setNegativeButton(getString(R.string.back), null)
                    .create().show();
        });

        // The extra keys differ in casing, for example "AppraiseType" and "appraiseID", so they
        // must match the sender exactly.
        appraiseType = getIntent().getStringExtra("AppraiseType");
        appraiseId = getIntent().getStringExtra("appraiseID");
        imageItem = getIntent().getParcelableExtra("image");
        shopUuid = getIntent().getStringExtra("shopUUID");
        crmIp = getIntent().getStringExtra("crmIP");
        crmNo = getIntent().getStringExtra("crmNO");
        oldImagePath = getIntent().getStringExtra("oldImagePath");
        comment = getIntent().getParcelableExtra("comment");
        // A non-null comment means the screen is reopened to edit an earlier save, so its text,
        // voice note and image are restored.
        if (comment != null) {
            mComment.setText(comment.mComment);
            // 如果语音文件路径不为空，显示语音栏
            if (!android.text.TextUtils.isEmpty(comment.mVoiceFilePath)) {
                rlRecordLength.setVisibility(View.VISIBLE);
                ivDeleteAudio.setVisibility(View.VISIBLE);
                // 根据音频长度，调整动画
                int videoLength = MediaPlayerManager.getVoiceDuration(comment.mVoiceFilePath);
                // The duration sizes the playback bar. onAudioRecordFinished then replaces the
                // Record just added with an equal one and fills in the seconds label.
                MediaPlayerManager.setVoiceViewLength(this, llRecordAnim, videoLength);
                records.add(new Record(videoLength, comment.mVoiceFilePath));
                onAudioRecordFinished(videoLength, comment.mVoiceFilePath);
            }
        }
        // 打开画图界面
        if (comment != null && !TextUtils.isEmpty(comment.mImageAbsolutePath)) {
            // 保存时直接取imagePath，所以这里需要重新赋值
            imagePath = comment.mImageAbsolutePath;
            Glide.with(this).load(comment.mImageAbsolutePath).into(ivPicture);
        } else {
            // With no restored image, first entry goes straight to the drawing screen; with no
            // source picture either, the activity closes at once.
            if (!TextUtils.isEmpty(oldImagePath)) {
                openGraffiti(oldImagePath, 101);
            } else {
                finish();
            }
        }

        // 录音回调
        btnVoiceRecord.setAudioFinishRecorderListener(this::onAudioRecordFinished);
    }

    /**
     * Called by the recorder when a recording ends, and by initView on restore. The seconds are
     * rounded for display and voiceSeconds, so 3.6 becomes 4, and the new Record replaces any
     * earlier one.
     */
    public void onAudioRecordFinished(float seconds, String filePath) {
        tvRecordTime.setVisibility(View.VISIBLE);
        voiceSeconds = Math.round(seconds);
        tvRecordTime.setText(voiceSeconds + "");
        Record record1 = new Record(seconds, filePath);
        records.clear();
        records.add(record1);
        rlRecordLength.setVisibility(View.VISIBLE);
        ivDeleteAudio.setVisibility(View.VISIBLE);
        Logger.d((Object) record1.getFilePath());
    }

    /**
     * If a note is shown, a long press offers to discard it. Otherwise it stops any playback and
     * arms the recorder by clearing its exception flag, marking it ready and preparing audio. It
     * returns false, so the long press is not reported as consumed.
     */
    @OnLongClick(R2.id.btnVoiceRecord)
    public boolean onLongClick(View v) {
        if (rlRecordLength.getVisibility() == View.VISIBLE) {
            // 重录语音
            showReEnterVoiceDialog();
        } else {
            // 录音
            releaseVoiceRecord();
            btnVoiceRecord.mIsException = false;
            btnVoiceRecord.mReady = true;
            btnVoiceRecord.getAudioManager().prepareAudio();
        }
        return false;
    }

    @OnClick({R2.id.ivPicture, R2.id.layout_audio_delete_length, R2.id.iv_delete_audio, R2.id.btnVoiceRecord})
    public void onClick(View view) {
        if (view.getId() == R.id.ivPicture) { // 点击进入画图界面
            if (imagePath != null) {
                // The redraw uses request code 102, so onActivityResult can tell it apart from the
                // first drawing.
                openGraffiti(imagePath, 102);
            } else {
                openGraffiti(oldImagePath, 102);
            }
        } else if (view.getId() == R.id.layout_audio_delete_length) { // 点击播放语音
            // The bar is only visible while records has an entry, because every path that shows it
            // also adds a Record and every path that hides it clears them.
            MediaPlayerManager.playAudio(viewRecordAnim, records.get(0).getFilePath());
        } else if (view.getId() == R.id.iv_delete_audio) { // 点击删除语音按钮
            // 删除语音
            DialogUtils.OnDialogButtonListener listener = new DialogUtils.OnDialogButtonListener() {
                @Override
                public void onNegative() {
                    // Deletion happens only in onNegative. It clears the Record, hides the bar and
                    // icon, stops playback and zeroes the seconds, while onPositive does nothing.
                    records.clear();
                    rlRecordLength.setVisibility(View.GONE);
                    ivDeleteAudio.setVisibility(View.GONE);
                    releaseVoiceRecord();
                    voiceSeconds = 0;
                }

                @Override
                public void onPositive() {

                }
            };
            DialogUtils.showSimpleDialog(
                    this,
                    getString(R.string.tiShi),
                    getString(R.string.inDeleteVoiceHint),
                    getString(R.string.cancel),
                    getString(R.string.commit),
                    listener);
        } else if (view.getId() == R.id.btnVoiceRecord) {
            // A plain tap only prompts when a note already exists; recording itself starts from
            // the long press.
            if (rlRecordLength.getVisibility() == View.VISIBLE) {
                // 提示重录语音
                showReEnterVoiceDialog();
            }
        }
    }

    /**
     * Runs the same clear-and-hide steps as deletion, so after confirming, the next long press
     * finds the bar hidden and records afresh.
     */
    private void showReEnterVoiceDialog() {
        DialogUtils.OnDialogButtonListener listener = new DialogUtils.OnDialogButtonListener() {
            @Override
            public void onNegative() {
                records.clear();
                rlRecordLength.setVisibility(View.GONE);
                ivDeleteAudio.setVisibility(View.GONE);
                releaseVoiceRecord();
                voiceSeconds = 0;
            }

            @Override
            public void onPositive() {

            }
        };
        DialogUtils.showSimpleDialog(
                this,
                getString(R.string.tiShi),
                getString(R.string.inReEnterVoiceHint),
                getString(R.string.cancel),
                getString(R.string.strBtnReEnter),
                listener);
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
        // do nothing
    }

    private void onBackDialogConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * With isBack true it only asks whether to leave and finishes on confirm, uploading nothing.
     * Otherwise a comment that is blank after trimming is refused with a toast, and a non-blank
     * one starts the upload thread.
     */
    public final void saveComment(boolean isBack) {
        final String commentStr = mComment.getText().toString();
        if (isBack || !TextUtils.isEmpty(commentStr.trim())) {
            if (isBack) { // 后退键提示信息确认
                new AlertDialog.Builder(this)
                        .setTitle(R.string.tiShi)
                        .setMessage(R.string.inBackHint)
                        .setPositiveButton(R.string.commit, (dialog, which) -> onBackDialogConfirmed(dialog, which))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> ignoreDialogClick(dialog, which))
                        .create().show();
            } else {
                // 保存点评
                File file = new File(imagePath);
                // 打印相机IP
                Log.i("23", "打印相机ip=" + crmIp);
                // 请求网络
                new Thread(new Runnable() {

                    // The steps run in order on the worker. The image upload comes first, because
                    // its URL is required. The voice upload follows only when a Record exists, and
                    // an empty voice URL does not stop the save.
                    @Override
                    public void run() {
                        // 上传图片
                        String imgUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_BASE_PATH + AppConstants.UPLOAD_SUB_PATH, file);
                        // A failed image upload is logged and reported, and the comment is not
                        // posted.
                        if (TextUtils.isEmpty(imgUrl)) {
                            Log.i("exception", "上传图片失败");
                            showToast("error");
                            return;
                        }
                        String voiceUrl = "";
                        // 上传语音
                        if (records != null && records.size() > 0) {
                            voiceUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_BASE_PATH + AppConstants.UPLOAD_SUB_PATH, new File(records.get(0).getFilePath()));
                        }

                        // 非本地巡检时，发送图片时间段事件
                        if (!"LOCAL_INSP".equals(appraiseType)) {
                            // Posts appraiseId, crmNo, the start time, the start plus 30 minutes,
                            // and an empty string. For example, a start of 23:45:00 gives 00:15:00
                            // of the next day, because Calendar carries the overflow. A parse
                            // failure skips only this event, and the save continues.
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
                                Calendar startCal = Calendar.getInstance();
                                startCal.setTime(sdf.parse(imageItem.mStartTime));
                                startCal.add(Calendar.MINUTE, 30);
                                EventBus.getDefault()
                                        .post(new String[]{appraiseId, crmNo, imageItem.mStartTime, sdf.format(startCal.getTime()), ""});
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // 保存图片点评信息
                        CommentBean comment = new CommentBean(
                                commentStr,
                                imgUrl,
                                appraiseId + "",
                                file.getAbsolutePath(),
                                records != null && records.size() > 0 ? records.get(0).getFilePath() : "",
                                voiceUrl
                        );
                        // The posted bean carries the text, both uploaded URLs, appraiseId and the
                        // local image and voice paths. The success toast and finish() are then
                        // called from this worker thread.
                        EventBus.getDefault().post(comment);
                        showToast(getString(R.string.saveSuccess));
                        finish();
                    }
                }).start();
            }
        } else {
            showToast(getString(R.string.commentNotNull));
        }
    }

    private void openGraffiti(String imagePath, int requestCode) {
        // 画图参数
        GraffitiParams params = new GraffitiParams();
        // mImagePath is the image to edit; the other fields are passed on to GraffitiActivity
        // unchanged.
        params.mImagePath = imagePath;
        params.mSavePath = null;
        params.mPaintSize = 15;
        params.mEraserImageIsResizeable = true;
        params.mAmplifierScale = 0f;
        // The result returns to onActivityResult under requestCode, which is 101 for the first
        // drawing and 102 for a redraw.
        GraffitiActivity.startActivityForResult(this, params, requestCode);
        overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    @Override
    public void onBackPressed() {
        // 如果图片跟评论都没有, 直接退出
        if (TextUtils.isEmpty(imagePath.trim()) && TextUtils.isEmpty(mComment.getText().toString().trim())) {
            // For a local inspection, the string "no" is posted before the normal back handling
            // closes the screen.
            if ("LOCAL_INSP".equals(appraiseType)) {
                EventBus.getDefault().post("no");
            }
            super.onBackPressed();
            return;
        }

        backPressed = true;
        // Any image or text makes back go through saveComment(true), which only asks for
        // confirmation before leaving.
        saveComment(backPressed);
    }

    private void handleGraffitiResult(Intent data) {
        imagePath = data.getStringExtra("key_image_path");
        // An empty path from the drawing screen leaves imagePath empty and the preview unchanged.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        String imagePath = this.imagePath;
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();

        BitmapFactory.Options op = new BitmapFactory.Options();
        // inJustDecodeBounds如果设置为true,仅仅返回图片实际的宽和高,宽和高是赋值给opts.outWidth,opts.outHeight;
        op.inJustDecodeBounds = true;
        op.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // This first decode fills only outWidth and outHeight and returns no pixels.
        BitmapFactory.decodeFile(imagePath, op);

        float widthRatio = 0;
        float heightRatio = 0;
        // 如果图片宽度或高度大于屏幕宽高
        if (op.outWidth > width || op.outHeight > height) {
            // 计算缩放比例
            widthRatio = (float) op.outWidth / (float) width;
            heightRatio = (float) op.outHeight / (float) height;
        }
        op.inJustDecodeBounds = false;
        // The sample size is the larger ratio, truncated. A 4000x3000 image on a 1080x1920 screen
        // gives ratios 3.70 and 1.56, so the size is 3, which the decoder rounds down to a power
        // of two, 2. A picture that fits the screen keeps both ratios at 0, and a size below 1
        // decodes at full size.
        op.inSampleSize = (int) Math.max(widthRatio, heightRatio);
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory.decodeFile(imagePath, op));
        Bitmap bitmap = weak.get();
        // 对图片进行压缩
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Glide.with(this).load(this.imagePath).into(ivPicture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 首次打开画图界面
            case 101:
                // On the first drawing, no data means no image came back. An AppraiseBusBean is
                // posted and this screen closes, since there is nothing to comment on.
                if (data == null) {
                    // 如果不保存，刷新列表
                    EventBus.getDefault().post(new AppraiseBusBean(appraiseId));
                    finish();
                    return;
                }
                if (resultCode == RESULT_OK) {
                    imageEdited = true;
                    handleGraffitiResult(data);
                } else if (resultCode == -111) {
                    showToast("error");
                }
                break;
            // 点击图片重新进入画图界面
            case 102:
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        imageEdited = true;
                        handleGraffitiResult(data);
                    } else if (resultCode == -111) {
                        showToast("error");
                    }
                } else {
                    // If the image was never edited and no saved drawing set imagePath,
                    // oldImagePath is shown again.
                    if (imageEdited == false && TextUtils.isEmpty(imagePath)) {
                        imagePath = oldImagePath;
                    }
                    // When a redraw returns no data, the current imagePath is reloaded into the
                    // preview.
                    Glide.with(this).load(imagePath).into(ivPicture);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player still held once the activity is gone.
        MediaPlayerManager.release();
    }

    /**
     * Stops and releases playback, then resets the animation view to the idle sound icon. It runs
     * before each new recording and whenever a note is discarded.
     */
    final void releaseVoiceRecord() {
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if (viewRecordAnim != null) {
            viewRecordAnim.setBackgroundResource(R.drawable.sound_icon);
        }
    }
}
