/*
 * Lets a user write a short text note, record one voice clip and attach photos for an inspection
 * item, then uploads them to Huawei OBS and hands the result back over EventBus. initView reads
 * the launch extras and echoes any earlier comment (text, clip and photos). It also wires up the
 * title bar, the recorder and a three-column photo grid. Photos come back from the custom album as
 * a RefreshPicEvent into albumList, whose file paths are mirrored into photoPaths, the list the
 * grid shows. Saving runs UploadTask on a new thread, which posts events chosen by appraiseType
 * and then finishes the activity.
 */
package com.garbezo.sixarmscloud_app.ui.common.open;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path; callers pass the extras named in the Autowired fields
 * below.
 */
@Route(path = "/main/OpenCameraActivity")
@SuppressLint("NonConstantResourceId")
public class OpenCameraActivity extends BaseActivity {
    private static final String TAG = OpenCameraActivity.class.getName();
    /**
     * Each Autowired field is filled from the launch extra of that name. initView later reads most
     * of these extras again itself, so its assignments are the ones that stay in effect.
     */
    @Autowired(name = "shopUUID")
    String shopUuid = "";
    @Autowired(name = "crmIP")
    String crmIp = "";
    @Autowired(name = "crmNO")
    String crmNo = "";
    @Autowired(name = "noNeed")
    boolean noNeed;
    @Autowired(name = "appraiseID")
    String appraiseId;
    @Autowired(name = "id")
    int itemId;
    @Autowired(name = "AppraiseType")
    String appraiseType;
    @Autowired(name = "map")
    List<CommentBean> commentList;
    @Autowired(name = "comment")
    CommentBean comment;
    @Autowired(name = "recordBean")
    RecordVideoFileListResult.DataBean.ListBean recordBean;
    @Autowired(name = "intentKeyShopId")
    String shopId;
    @Autowired(name = "intentKeyModuleName")
    String moduleName;
    @BindView(R.id.fab_openCamera)
    FloatingActionButton mFabOpenCamera;
    @BindView(R.id.image_text_dialog)
    EditText mComment;
    @BindView(R.id.btnVoiceRecord)
    AudioRecorderImageView btnVoiceRecord;
    @BindView(R.id.layout_audio_delete)
    LinearLayout llRecordAnim;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.layout_audio_delete_length)
    RelativeLayout rlRecordLength;
    @BindView(R.id.iv_delete_audio)
    ImageView ivDeleteAudio;
    @BindView(R.id.view_record_anim)
    View viewRecordAnim;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    OpenCameraActivity.ImagesAdapter imagesAdapter;

    /**
     * onBackPressed sets this just before calling confirmSave, which makes confirmSave ask about
     * leaving instead of saving. Cancelling that dialog clears it again.
     */
    private boolean hasUnsavedChanges = false;
    /**
     * Holds at most one Record, because onRecordFinished clears the list before adding and the
     * delete and re-record handlers clear it. UploadTask uploads only element 0.
     */
    ArrayList<Record> recordList = new ArrayList<>();
    /**
     * 图片最大张数
     */
    private int maxPhotos = 6;
    private int editRequestCode = 1001;
    /**
     * Album entries picked in the custom album; null until the first RefreshPicEvent or the echo
     * in initView. DeleteClickListener removes the same index from this list and from photoPaths.
     */
    List<AlbumBean> albumList;
    /**
     * The list the ImagesAdapter shows; refreshPhotos clears and refills it in place and then
     * notifies the adapter.
     */
    List<String> photoPaths = new ArrayList<>();
    /**
     * Rounded clip length shown in tvRecordTime: 3.6 s becomes 4 and 1.4 s becomes 1. It is reset
     * to 0 when the clip is deleted.
     */
    int recordSeconds;
    /**
     * Written when a photo is tapped, so it holds the position of the photo that was tapped.
     */
    private int currentPosition;

    /**
     * 录音完成后的回调
     *
     * @param seconds 录音时长（秒）
     */
    public void onRecordFinished(float seconds, String path) {
        // A clip of 1 second or less only triggers this warning; the steps below still show and
        // keep it.
        if (seconds <= 1f) {
            showToast("说话时间太短，请录入超过1秒的语音");
        }

        tvRecordTime.setVisibility(View.VISIBLE);
        recordSeconds = Math.round(seconds);
        tvRecordTime.setText(String.valueOf(recordSeconds));

        final Record record = new Record(seconds, path);
        // Clearing first means a new clip replaces any earlier one rather than adding a second.
        recordList.clear();
        recordList.add(record);

        rlRecordLength.setVisibility(View.VISIBLE);
        ivDeleteAudio.setVisibility(View.VISIBLE);

        Logger.d((Object) record.getFilePath());
    }


    @OnClick({R.id.fab_openCamera, R.id.layout_audio_delete_length, R.id.iv_delete_audio, R.id.btnVoiceRecord})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_delete_audio:
                // The dialog's confirm button clears the clip through DeleteRecordingListener.
                DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.inDeleteVoiceHint), getString(R.string.cancel), getString(R.string.commit), new DeleteRecordingListener(this));
                break;
            case R.id.layout_audio_delete_length:
                // Plays the stored clip and animates viewRecordAnim. This bar is only made visible
                // together with adding a Record.
                MediaPlayerManager.playAudio(viewRecordAnim, recordList.get(0).getFilePath());
                break;
            case R.id.fab_openCamera:
                // The current album selection is stored as JSON under "spKeyApplyPhotoData", or as
                // an empty string when there is none, before the album opens. 10003 is the refresh
                // code onRefreshPhoto checks for.
                SpUtils.putSpValue(this, "spKeyApplyPhotoData", albumList != null && albumList.size() > 0 ? App.getGson().toJson(albumList) : "");
                AlbumHelper.startCustomAlbum(this, new StartAlbumBean(10003, shopId, moduleName, 6, false, 1, false, false));
                break;
            case R.id.btnVoiceRecord:
                // A plain tap matters only when a clip already exists, and then it asks whether to
                // record again.
                if (rlRecordLength.getVisibility() == View.VISIBLE) {
                    confirmReRecord();
                }
                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.btnVoiceRecord)
    public boolean onLongClick(final View view) {
        // A long press starts recording only when no clip is shown; otherwise it asks first.
        // Before recording starts, playback is stopped and the recorder's flags are reset so it is
        // ready to capture.
        if (rlRecordLength.getVisibility() == View.VISIBLE) {
            confirmReRecord();
        } else {
            resetPlayback();
            btnVoiceRecord.mIsException = false;
            btnVoiceRecord.mReady = true;
            btnVoiceRecord.getAudioManager().prepareAudio();
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

    /**
     * Asks before discarding the clip. On confirm it clears the same state as
     * DeleteRecordingListener, so the next long press records anew.
     */
    private void confirmReRecord() {
        DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.inReEnterVoiceHint), getString(R.string.cancel), getString(R.string.strBtnReEnter), new DialogUtils.OnDialogButtonListener() {
            // showSimpleDialog reports its right-hand (re-enter) button as onNegative.
            @Override
            public void onNegative() {
                recordList.clear();
                rlRecordLength.setVisibility(View.GONE);
                ivDeleteAudio.setVisibility(View.GONE);
                resetPlayback();
                recordSeconds = 0;
            }

            @Override
            public void onPositive() {

            }
        });
    }

    private void onCommitExit(DialogInterface dialogInterface, int i) {
        // Leaves the screen without saving anything.
        finish();
    }

    private void onCancelExit(DialogInterface dialogInterface, int i) {
        // Staying on the screen clears the flag, so the next title-bar Save shows the normal save
        // dialog again.
        hasUnsavedChanges = false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // 2001 returns an edited image, and its path replaces the one at "position" (0 when
            // that extra is missing). albumList is not changed here.
            if (requestCode == 2001) {
                String imagePath = data.getStringExtra("imgPath");
                int index = data.getIntExtra("position", 0);
                photoPaths.remove(index);
                photoPaths.add(index, imagePath);

                imagesAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the album's result on the main thread. A full apply replaces all of albumList's
     * contents. A single-photo return takes only the entry at currentPosition, the photo that was
     * tapped, from the event's list. In both cases photoPaths is then rebuilt from albumList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPhoto(RefreshPicEvent event) {
        //图片选择之后的刷新
        if (event.getRefreshCode() == 10003) {
            if (event.isApply()) {
                if (albumList == null) {
                    albumList = new ArrayList();
                } else {
                    albumList.clear();
                }
                albumList.addAll(event.getAlbumList());
            } else {
                //单张替换，直接替换集合中的某个元素即可
                albumList.set(currentPosition, event.getAlbumList().get(currentPosition));
            }
            refreshPhotos(albumList);
        }
    }

    /**
     * Rebuilds photoPaths as the file paths of albumList, in order; for example, two entries give
     * paths at positions 0 and 1. It then redraws the grid.
     */
    private void refreshPhotos(List<AlbumBean> albumList) {
        if (photoPaths == null) {
            photoPaths = new ArrayList<>();
        } else {
            photoPaths.clear();
        }
        for (int i = 0; i < albumList.size(); i++) {
            photoPaths.add(albumList.get(i).getFilePath());
        }
        imagesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Playback follows the activity's lifecycle: resumed here, paused in onPause and released
        // in onDestroy.
        super.onResume();
        MediaPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_camera;
    }

    @Override
    public void initView() {
        // 动态更换浮动按钮颜色
        int colorPrimary = ThemeUtils.getColorById(this, R.color.theme_color_primary);// 原主色
        int colorPrimaryDark = ThemeUtils.getColorById(this, R.color.theme_color_primary_dark);// 原深主色

        // A ColorStateList uses the first row that matches. Here the button gets colorPrimary when
        // not pressed and colorPrimaryDark while pressed.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_pressed},// 未点击
                new int[]{android.R.attr.state_pressed}, // 点击
        };

        int[] colors = new int[]{colorPrimary, colorPrimaryDark};

        ColorStateList colorList = new ColorStateList(states, colors);

        mFabOpenCamera.setBackgroundTintList(colorList);//设置按钮的背景色

        // Limits the note to 50 characters and passes the input through emojiFilter.
        mComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});

        // Reading the extras directly sets these fields whatever injection did. Note that "id"
        // falls back to -1 here when absent.
        noNeed = getIntent().getBooleanExtra("noNeed", false);

        appraiseId = getIntent().getStringExtra("appraiseID");

        itemId = getIntent().getIntExtra("id", -1);

        appraiseType = getIntent().getStringExtra("AppraiseType");
        // Spot inspection sends its question id under "id" instead of "appraiseID"; it keys its
        // comments by that id.
        if ("LOCAL_INSP".equals(appraiseType)) {
            appraiseId = String.valueOf(itemId);
        }

        recordBean = (RecordVideoFileListResult.DataBean.ListBean) getIntent().getSerializableExtra("recordBean");

        // Spot inspection with noNeed set hides the camera button, so no photos can be added.
        if ("LOCAL_INSP".equals(appraiseType) && noNeed) {
            mFabOpenCamera.setVisibility(View.GONE);
        }

        shopUuid = getIntent().getStringExtra("shopUUID");
        shopId = getIntent().getStringExtra("intentKeyShopId");
        moduleName = getIntent().getStringExtra("intentKeyModuleName");
        crmIp = getIntent().getStringExtra("crmIP");
        crmNo = getIntent().getStringExtra("crmNO");

        //回显已有的说明和录音
        if ("LOCAL_INSP".equals(appraiseType)) {
            // Spot inspection passes all of its comments as a list; the one of this question is
            // echoed.
            comment = null;
            // If several beans share the id, the loop keeps the last match.
            ArrayList<CommentBean> allComments = getIntent().getParcelableArrayListExtra("comment");
            if (allComments != null) {
                for (CommentBean bean : allComments) {
                    if (appraiseId.equals(bean.mAppraiseID)) {
                        comment = bean;
                    }
                }
            }
        } else {
            comment = getIntent().getParcelableExtra("comment");
        }
        if (comment != null) {
            mComment.setText(comment.mComment);
            if (!TextUtils.isEmpty(comment.mVoiceFilePath)) {
                rlRecordLength.setVisibility(View.VISIBLE);
                ivDeleteAudio.setVisibility(View.VISIBLE);
                float duration = MediaPlayerManager.getVoiceDuration(comment.mVoiceFilePath);
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                }
                // The bar width grows with the clip length and is capped. For example, on a
                // 1080-px-wide screen, width is 432 and minWidth is 162. A 10 s clip gives 162 +
                // 432/60*10 = 234 px. A 60 s clip gives 594 px, which is capped at dp2px(120), or
                // 360 px at density 3.
                int width = (int) (metrics.widthPixels * 0.4f);
                int minWidth = (int) (metrics.widthPixels * 0.15f);
                ViewGroup.LayoutParams lp = llRecordAnim.getLayoutParams();
                minWidth = (int) (minWidth + width / 60.0f * duration);
                lp.width = minWidth > SizeUtils.dp2px(120.0f) ? SizeUtils.dp2px(120.0f) : minWidth;
                // onRecordFinished clears the list before adding, so after both calls there is
                // still exactly one Record. The call also shows the rounded length and the delete
                // icon.
                recordList.add(new Record(duration, comment.mVoiceFilePath));
                onRecordFinished(duration, comment.mVoiceFilePath);
            }
        }
        //照片回显
        if (comment != null && !TextUtils.isEmpty(comment.mImageAbsolutePath)) {
            Log.i(TAG, "图片地址=" + comment.mImageAbsolutePath);
            recyclerView.setVisibility(View.VISIBLE);
            // The stored value is a comma-separated list of local paths; for example,
            // "a.jpg,b.jpg" gives two grid items.
            String[] photos = comment.mImageAbsolutePath.split(",");
            photoPaths.addAll(Arrays.asList(photos));
            if (albumList == null) {
                albumList = new ArrayList<>();
            }
            // albumList is replaced by the JSON saved under "spKeyInspectApplyPhotoData", which
            // overwrites the list created just above.
            String json = (String) SpUtils.getSpValue(this, "spKeyInspectApplyPhotoData", "");
            albumList = App.getGson().fromJson(json, new AlbumListType(this).getType());
            // Six or more echoed photos hide the camera button.
            if (photoPaths.size() >= 6) {
                mFabOpenCamera.setVisibility(View.GONE);
            } else {
                mFabOpenCamera.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.inExplain), -1, 0, 0, 0);
        setTitleBarRightText(true, getString(R.string.save), -1, 0, 0, 0);
        // Title-bar Save goes through confirmSave with hasUnsavedChanges false, unless a back
        // press has set it.
        getTitleBarRightTextView().setOnClickListener(new SaveClickListener(this));

        // The recorder reports each finished clip to onRecordFinished with its duration and file
        // path.
        btnVoiceRecord.setAudioFinishRecorderListener(this::onRecordFinished);

        recyclerView.setVisibility(View.VISIBLE);
        // Three columns, so six photos fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imagesAdapter = new OpenCameraActivity.ImagesAdapter(this, R.layout.item_open_camera_images, photoPaths);
        recyclerView.setAdapter(imagesAdapter);
    }

    /**
     * Runs in one of two modes chosen by hasUnsavedChanges. When it is false (title-bar Save), the
     * note must be non-blank and the user confirms the save. When it is true (back press), the
     * user is asked whether to leave, and commit finishes without saving. Photos or a clip alone
     * do not pass the blank-text check.
     */
    final void confirmSave() {
        if (!hasUnsavedChanges) {
            String comment = mComment.getText().toString();
            if (TextUtils.isEmpty(comment.trim())) {
                showToast(getString(R.string.commentNotNull));
            } else {
                new AlertDialog.Builder(this).setTitle(getString(R.string.tiShi)).setMessage(getString(R.string.saveThis))
                        .setPositiveButton(getString(R.string.save), new SaveConfirmListener(this, comment))
                        .setNegativeButton(getString(R.string.back), null)
                        .create().show();
            }
        } else {
            //点击系统的返回键后会到这里
            new AlertDialog.Builder(this).setTitle(R.string.tiShi).setMessage(R.string.inBackHint)
                    .setPositiveButton(R.string.commit, (dialogInterface, i) -> onCommitExit(dialogInterface, i))
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> onCancelExit(dialogInterface, i)).create().show();
        }
    }

    @Override
    public void onBackPressed() {
        //    判断是不是有未保存的照片和文字，提示……
        if ((photoPaths != null && photoPaths.size() > 0) || !TextUtils.isEmpty(mComment.getText().toString().trim())) {
            hasUnsavedChanges = true;
            confirmSave();
            return;
        }
        if ("LOCAL_INSP".equals(appraiseType)) {
            // Leaving spot inspection with nothing entered posts "no", while saving posts "ok".
            EventBus.getDefault().post("no");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
    }

    //停止录音播放并恢复播放图标
    final void resetPlayback() {
        // Stops and releases the player and restores the idle sound icon; the icon step is skipped
        // while viewRecordAnim is null.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if (viewRecordAnim != null) {
            viewRecordAnim.setBackgroundResource(R.drawable.sound_icon);
        }
    }

    /**
     * Binds each photo path to a grid cell, loads it with Glide and attaches delete and edit
     * handlers tied to that cell's position.
     */
    final class ImagesAdapter extends CommonAdapter<String> {

        public ImagesAdapter(Context context, int layoutId, List<String> imgUrl) {
            super(context, layoutId, imgUrl);
        }

        @Override
        protected final void convert(ViewHolder holder, final String s, final int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
            final ImageView delPhoto = (ImageView) holder.getView(R.id.iv_delete);

            // The position is captured at bind time. After each removal, notifyDataSetChanged
            // rebinds every cell, which gives each handler its new position.
            delPhoto.setOnClickListener(new DeleteClickListener(this, position));
            Glide.with(mContext).load(s).into(imageView);
            //点击图片时保存当前图片集合并打开相册
            final View.OnClickListener openAlbum = new EditClickListener(this);
            // Records which photo was tapped before opening the editor, so a single-photo return
            // in onRefreshPhoto replaces that index.
            imageView.setOnClickListener(v -> {
                currentPosition = position;
                openAlbum.onClick(v);
            });
        }

        /**
         * Gives the static listener classes access to the enclosing activity.
         */
        OpenCameraActivity getActivity() {
            return OpenCameraActivity.this;
        }

        static class DeleteClickListener implements View.OnClickListener {
            final OpenCameraActivity.ImagesAdapter adapter;

            final int position;

            DeleteClickListener(OpenCameraActivity.ImagesAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            @SuppressLint({"RestrictedApi"})
            public void onClick(View view) {
                // Removes the same index from both lists, shows the camera button again and
                // redraws the grid.
                this.adapter.getActivity().photoPaths.remove(this.position);
                this.adapter.getActivity().albumList.remove(this.position);
                this.adapter.getActivity().mFabOpenCamera.setVisibility(View.VISIBLE);
                this.adapter.getActivity().imagesAdapter.notifyDataSetChanged();
            }
        }

        static class EditClickListener implements View.OnClickListener {
            final OpenCameraActivity.ImagesAdapter adapter;

            EditClickListener(OpenCameraActivity.ImagesAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onClick(View view) {
                OpenCameraActivity activity = this.adapter.getActivity();
                // Saves the current selection as JSON under "spKeyTakePhotoData", then opens the
                // editor with code 10003, which onRefreshPhoto handles.
                SpUtils.putSpValue(activity, "spKeyTakePhotoData", App.getGson().toJson(activity.albumList));
                AlbumHelper.startImageEdit(activity, 10003, true, 1, false, true);
            }
        }
    }

    /**
     * Subclass that keeps the List<AlbumBean> generic type so Gson can deserialize the
     * stored album JSON.
     */
    static final class AlbumListType extends TypeToken<List<AlbumBean>> {
        final OpenCameraActivity activity;

        AlbumListType(OpenCameraActivity activity) {
            this.activity = activity;
        }
    }

    static class SaveClickListener implements View.OnClickListener {
        final OpenCameraActivity activity;

        SaveClickListener(OpenCameraActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.confirmSave();
        }
    }

    static class SaveConfirmListener implements DialogInterface.OnClickListener {
        final OpenCameraActivity activity;

        final String text;

        SaveConfirmListener(OpenCameraActivity activity, String text) {
            this.activity = activity;
            this.text = text;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // Shows the progress dialog, then runs the uploads on a separate thread rather than
            // the UI thread.
            this.activity.showPD(this.activity.getString(R.string.savingImg));
            new Thread(new UploadTask(this.activity, this.text)).start();
        }
    }

    static final class DeleteRecordingListener implements DialogUtils.OnDialogButtonListener {
        final OpenCameraActivity activity;

        DeleteRecordingListener(OpenCameraActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onPositive() {}

        // showSimpleDialog reports its right-hand (commit) button as onNegative.
        @Override
        public final void onNegative() {
            this.activity.recordList.clear();
            this.activity.rlRecordLength.setVisibility(View.GONE);
            this.activity.ivDeleteAudio.setVisibility(View.GONE);
            // Playback is stopped and the icon restored before the bar disappears.
            this.activity.resetPlayback();
            this.activity.recordSeconds = 0;
        }
    }

    /**
     * Runs on its own thread. It uploads every photo file that exists plus the one voice clip, and
     * joins local paths and returned URLs into comma lists. It then saves albumList, posts the
     * result over EventBus and finishes the activity. The progress dialogs are switched through
     * runOnUiThread.
     */
    static final class UploadTask implements Runnable {
        final OpenCameraActivity activity;

        final String comment;

        UploadTask(OpenCameraActivity activity, String comment) {
            this.activity = activity;
            this.comment = comment;
        }

        private void dismissDialog() {
            this.activity.dismissPD();
        }

        private void showSavingDialog() {
            this.activity.showPD(this.activity.getString(R.string.saving));
        }

        @Override
        public final void run() {
            StringBuffer urlBuffer = new StringBuffer();
            StringBuffer pathBuffer = new StringBuffer();
            String paths = "";
            String urls = "";
            String audioUrl = "";
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    UploadTask.this.showSavingDialog();
                }
            });
            // 上传存在的图片，分别记录本地路径和上传后的地址
            if (this.activity.photoPaths != null && this.activity.photoPaths.size() > 0) {
                for (int i = 0; i < this.activity.photoPaths.size(); i++) {
                    File file = new File(this.activity.photoPaths.get(i));
                    if (file.exists()) {
                        // The path and its URL are appended together, so entry i of paths matches
                        // entry i of urls. Files that no longer exist are skipped in both lists.
                        pathBuffer.append(this.activity.photoPaths.get(i) + ",");
                        urlBuffer.append(HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.OBS_BASE_PATH + AppConstants.OBS_UPLOAD_DIR, file) + ",");
                    }
                }
            }
            if (this.activity.recordList != null && this.activity.recordList.size() > 0)
                audioUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.OBS_BASE_PATH + AppConstants.OBS_UPLOAD_DIR, new File(((Record)this.activity.recordList.get(0)).getFilePath()));
            if (!TextUtils.isEmpty(urlBuffer.toString())) {
                // Cuts the trailing comma: "a.jpg,b.jpg," becomes "a.jpg,b.jpg". With no existing
                // photo, both strings stay empty.
                paths = pathBuffer.toString().substring(0, pathBuffer.toString().length() - 1);
                urls = urlBuffer.toString().substring(0, urlBuffer.toString().length() - 1);
            }
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    UploadTask.this.dismissDialog();
                }
            });
            // Saved under the key that initView reads back when it echoes photos.
            SpUtils.putSpValue(this.activity, "spKeyInspectApplyPhotoData", App.getGson().toJson(this.activity.albumList));
            boolean isRealtime = "REALTIME_INSP".equals(this.activity.appraiseType);
            // Realtime and all-around patrol post a String[] of appraiseId, crmNo and the current
            // time as "yyyy-MM-dd HH:mm:ss", and then the CommentBean.
            if (isRealtime || "ALL_AROUND_PATROL".equals(this.activity.appraiseType)) {
                EventBus.getDefault().post(new String[] { String.valueOf(this.activity.appraiseId), this.activity.crmNo, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)).format(new Date()) });
                EventBus.getDefault().post(new CommentBean(this.comment, urls, this.activity.appraiseId, paths, (this.activity.recordList != null && this.activity.recordList.size() > 0) ? ((Record)this.activity.recordList.get(0)).getFilePath() : "", audioUrl));
            } else if ("RECORD_INSP".equals(this.activity.appraiseType)) {
                // Record inspection adds recordBean's VFNo and Url to the CommentBean. It then
                // posts a String[] holding the recording's STime and ETime and an empty fifth
                // entry.
                EventBus.getDefault().post(new CommentBean(this.comment, urls, this.activity.appraiseId, paths, (this.activity.recordList != null && this.activity.recordList.size() > 0) ? ((Record)this.activity.recordList.get(0)).getFilePath() : "", audioUrl, this.activity.recordBean.VFNo, this.activity.recordBean.Url));
                EventBus.getDefault().post(new String[] { String.valueOf(this.activity.appraiseId), this.activity.crmNo, this.activity.recordBean.STime, this.activity.recordBean.ETime, "" });
            } else if ("LOCAL_INSP".equals(this.activity.appraiseType)) {
                // Spot inspection stores the comment under its question id, and "ok" marks that question
                // as not passed.
                EventBus.getDefault().post(new CommentBean(this.comment, urls, this.activity.appraiseId, paths, (this.activity.recordList != null && this.activity.recordList.size() > 0) ? ((Record)this.activity.recordList.get(0)).getFilePath() : "", audioUrl));
                EventBus.getDefault().post("ok");
            } 
            // Any other appraiseType posts nothing, yet still reports success and closes the
            // screen.
            this.activity.showToast(this.activity.getString(R.string.saveSuccess));
            this.activity.finish();
        }
    }
}
