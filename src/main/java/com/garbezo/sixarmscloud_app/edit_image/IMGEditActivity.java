/*
 * Backs a photo-editing screen that takes a JSON list of album photos, lets the user doodle,
 * mosaic, clip, rotate and add text to the current photo, and reports results to other screens
 * through EventBus. getImagePath reads the intent flags and parses the JSON into
 * mPreviewPhotoList, which the save, done and cancel handlers later read and write. Saving renders
 * the edited bitmap, writes it under the app's external pictures folder, replaces the photo at the
 * given index and posts an EditPicEvent carrying the whole list. Done, a confirmed delete and a
 * cancel after edits each post their own event, and these handlers close this screen through
 * ActivityStack.
 */
package com.garbezo.sixarmscloud_app.edit_image;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.custom_album.R;
import com.garbezo.sixarmscloud_app.edit_image.core.IMGMode;
import com.garbezo.sixarmscloud_app.edit_image.core.IMGText;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.DeletePicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.EditPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.TakePhotoEvent;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * IMGEditActivity 图片编辑
 */
@Route(path = "/customAlbum/IMGEditActivity")
public class IMGEditActivity extends IMGEditBaseActivity {

    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;

    // 预览保存的图片
    private String mPreviewPhotoData; // 上个界面传过来的Json
    /**
     * Filled in getImagePath, and empty when there is no data; savePhoto and applyPhoto address
     * entries by index, so an index must point at an existing entry.
     */
    private List<AlbumBean> mPreviewPhotoList; // AlbumBean图片列表

    private boolean mIsAlbum;
    private int mAlbumType;
    private int mRequestCode;
    /**
     * Read in getImagePath; applyPhoto closes this activity after posting the edit event only when
     * it is true.
     */
    private boolean mIsStartEdit; // 保存后是否关闭当前界面
    /**
     * Passed negated into RefreshPicEvent by onDoneClick.
     */
    private boolean mIsApplyEdit;

    @Override
    public String getImagePath() {
        // 获取从上个界面传过来的图片
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        // The photo JSON comes from AlbumHelper, not from the intent; it is only fetched once the
        // intent is known to exist.
        mPreviewPhotoData = AlbumHelper.getTakePhotoData(this);

        // Defaults when an extra is absent: album true, type -1, request code -1, start-edit and
        // apply-edit false.
        mIsAlbum = intent.getBooleanExtra("intentKeyIsAlbum", true);
        mAlbumType = intent.getIntExtra("intentKeyIsUse", -1);
        mRequestCode = intent.getIntExtra("intentKeyRequestCode", -1);
        mIsStartEdit = intent.getBooleanExtra("intentKeyIsStartEdit", false);
        mIsApplyEdit = intent.getBooleanExtra("intentKeyIsApplyEdit", false);

        // A null or empty string gives a fresh empty list, so later size() calls have a list to
        // work on.
        if (!TextUtils.isEmpty(mPreviewPhotoData)) {
            // data Json to List<AlbumBean>
            mPreviewPhotoList = App.getGson().fromJson(mPreviewPhotoData,
                    new TypeToken<List<AlbumBean>>() {
                    }.getType());
        } else {
            mPreviewPhotoList = new ArrayList<>();
        }

        // Returns the raw JSON rather than a file path; it is null only when there is no intent.
        return mPreviewPhotoData;
    }

    /**
     * Serializes the current list, so entries replaced by applyPhoto appear in the result.
     */
    @Override
    public String getEditPhotoData() {
        // 返回编辑之后的数据
        // list to data Json
        return App.getGson().toJson(mPreviewPhotoList);
    }

    @Override
    public int getAlbumType() {
        return mAlbumType;
    }

    @Override
    public boolean getStartEdit() {
        return mIsStartEdit;
    }

    @Override
    public void onText(IMGText text) {
        mImgView.addStickerText(text);
    }

    @Override
    public void onModeClick(IMGMode mode) {
        // Tapping the mode that is already active toggles it off, for example DOODLE then DOODLE
        // again gives NONE.
        if (mImgView.getMode() == mode) {
            mode = IMGMode.NONE;
        }
        mImgView.setMode(mode);
        updateModeUI();

        // Entering clip mode switches the operation panel to 1; the clip cancel and done handlers
        // switch it back to 0 once the view has left CLIP.
        if (mode == IMGMode.CLIP) {
            setOpDisplay(1);
        }
    }

    @Override
    public void onUndoClick() {
        IMGMode mode = mImgView.getMode();
        // Undo only acts in doodle or mosaic mode; in any other mode nothing happens.
        if (mode == IMGMode.DOODLE) {
            mImgView.undoDoodle();
            return;
        }
        if (mode == IMGMode.MOSAIC) {
            mImgView.undoMosaic();
        }
    }

    @Override
    public void onSelectClick(boolean isSelected) {
    }

    @Override
    public void onCancelClick(boolean isEdited, List<AlbumBean> photoList) {
        // Code 2002 and the list go out only when something was edited; the screen closes either
        // way.
        if (isEdited) {
            TakePhotoEvent event = new TakePhotoEvent(
                    "eventbusMessageTakePhotoAlbum", 2002, App.getGson().toJson(photoList));
            EventBus.getDefault().post(event);
        }
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public void saveEditPhoto(int fileType, int index) {
        // fileType is not used; only the index picks the photo to save.
        savePhoto(index);
    }

    @Override
    public void onDoneClick(List<AlbumBean> photoList) {
        // The request code travels with the list so the receiver can match it to its request.
        RefreshPicEvent event = new RefreshPicEvent(photoList, !mIsApplyEdit, mRequestCode);
        EventBus.getDefault().post(event);

        // Closes any open album screens as well as this one.
        ActivityStack.getInstance().finishActivitiesOfClass(CustomAlbumActivity.class);
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onDeleteClick(String fileName) {
        // A count of 1 is formatted into the message because only one photo is deleted here.
        showDeletePhotoTips(fileName,
                getString(R.string.delete),
                String.format(getString(R.string.custom_album_delete_more_photo), 1),
                getString(R.string.cancel),
                getString(R.string.sure));
    }

    private void showDeletePhotoTips(
            final String fileName, String title, String tipsContent, String leftText, String rightText) {
        CommonDialog commonDialog = CommonDialog.newInstance();
        commonDialog.setLayoutId(com.garbezo.sixarmscloud_app.R.layout.dialog_appeal_tips);
        // The dialog's texts and buttons are bound in this callback, using the strings captured
        // from the method's parameters.
        commonDialog.setConvertListener(new ConvertViewListener() {
            @Override
            public void onConvertView(ViewHolder holder, BaseDialogFragment dialog) {
                TextView tvTitle = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_title);
                TextView tvTipsContent = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_tips_content);
                TextView tvSure = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_sure);
                TextView tvCancel = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_cancel);
                tvTitle.setText(title);
                tvTipsContent.setText(tipsContent);
                tvCancel.setText(leftText);
                tvSure.setText(rightText);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming dismisses the dialog, posts the file name in a DeletePicEvent
                        // and closes the editor; removing the file is left to the event's
                        // subscribers.
                        commonDialog.dismissDialog();
                        DeletePicEvent event = new DeletePicEvent("eventbusMessageDeletePic", fileName);
                        EventBus.getDefault().post(event);

                        ActivityStack.getInstance().finishActivity(IMGEditActivity.this);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only dismisses the dialog; the photo and the editor are
                        // untouched.
                        commonDialog.dismissDialog();
                    }
                });
            }
        });
        commonDialog.show(getSupportFragmentManager());
    }

    private void applyPhoto(String shopId, String moudleName, String fileDate, String fileName, Bitmap bitmap, int currentIndex) {
        // The file goes to pictures/shopId/module/fileDate/ under the app's external files folder;
        // basePath and customPath each end with a separator.
        String basePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
        String customPath = shopId + File.separator + moudleName + File.separator + fileDate + File.separator;
        // Without a name one is built from the shop id; otherwise the current time is appended, so
        // "photo" becomes "photo" followed by text in yyyyMMdd_HHmmss form.
        String targetFileName = TextUtils.isEmpty(fileName)
                ? AlbumHelper.buildPhotoName(shopId)
                : fileName + DateUtils.formatCurrentTime("yyyyMMdd_HHmmss");
        // 保存图片
        targetFileName = FileUtil.saveBitmap(basePath, customPath, targetFileName, bitmap);
        // 添加到编辑图片列表
        AlbumBean photo = new AlbumBean();
        // The bean gets the name returned by saveBitmap, is marked as a selected still image, and
        // is stamped with the current time.
        photo.setImageRes(-1)
                .setShopId(shopId)
                .setModuleName(moudleName)
                .setLastUpdateTime(System.currentTimeMillis())
                .setFileDuration("")
                .setVideo(false)
                .setFileDate(fileDate)
                .setFilePath(basePath + customPath + File.separator + targetFileName)
                .setFileName(targetFileName)
                .setShowSelect(true)
                .setSelect(true);
        // A non-empty list has the entry at currentIndex replaced, which needs 0 <= currentIndex <
        // size; an empty list gets the photo appended.
        if (mPreviewPhotoList.size() > 0) {
            mPreviewPhotoList.set(currentIndex, photo);
        } else {
            mPreviewPhotoList.add(photo);
        }

        // 关闭拍照界面
        ActivityStack.getInstance().finishActivitiesOfClass(TakePhotoRecordActivity.class);

        // 发出保存图片事件通知
        EditPicEvent event = new EditPicEvent("eventbusMessageEditPic", 0, mPreviewPhotoList);
        // Code 0 with the whole list, not just the saved photo.
        EventBus.getDefault().post(event);

        // When the flag is false the editor stays open for further edits.
        if (mIsStartEdit) {
            ActivityStack.getInstance().finishActivity(this);
        }
    }

    private void savePhoto(int currentIndex) {
        // Renders the edited image from the view before the original entry is looked up.
        Bitmap bitmap = mImgView.saveBitmap();

        // 保存到本地
        String fileDate = DateUtils.formatCurrentTime("yyyy-MM-dd");
        // get needs a valid index into the list.
        AlbumBean photo = mPreviewPhotoList.get(currentIndex);

        // Keeps the photo's shop and module but uses today's date, so the edited copy lands in
        // today's folder.
        applyPhoto(photo.getShopId(), photo.getModuleName(), fileDate, photo.getFileName(), bitmap, currentIndex);
    }

    // -------------------- 剪切相关 --------------------
    @Override
    public void onCancelClipClick() {
        mImgView.cancelClip();
        // After cancelling, the panel shows 1 if the view is still in CLIP mode, otherwise 0.
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onDoneClipClick() {
        mImgView.doClip();
        // Same panel rule after applying the clip.
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onResetClipClick() {
        // Reset and rotate leave the clip panel as it is.
        mImgView.resetClip();
    }

    @Override
    public void onRotateClipClick() {
        mImgView.doRotate();
    }

    @Override
    public void onColorChanged(int checkedColor) {
        // Sets the pen color the view uses for doodling.
        mImgView.setPenColor(checkedColor);
    }

    @Override
    public void onCreated() {

    }
}
