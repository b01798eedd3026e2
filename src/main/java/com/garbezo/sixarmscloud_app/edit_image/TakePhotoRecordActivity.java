/*
 * Builds a full-screen camera from the intent extras in onCreate, then handles each result in
 * callbacks on the camera view. The shop id, module name and the day's date are read once and
 * shared by the path helpers, the video save path and every AlbumBean built, so where a file lands
 * matches the fields in its bean. A photo is written to disk by savePhoto; a video is already on
 * disk at the path set before shooting. Either one becomes a one-item JSON list posted on the
 * default EventBus. Lifecycle calls are forwarded to the camera view, and the activity is added to
 * and removed from ActivityStack.
 */
package com.garbezo.sixarmscloud_app.edit_image;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.PermissionUtil;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.custom_album.R;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.TakePhotoEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes a photo (intentKeyType 0x101) or a photo or video (0x103) for the custom album and saves it
 * under PICTURES/shopId/module/date/. The new item goes back to the album as
 * TakePhotoEvent("eventbusMessageTakePhotoAlbum", 101 photo / 102 video, JSON list); the camera's
 * edit action saves the photo and opens it in IMGEditActivity, which closes this screen on save.
 */
@Route(path = "/customAlbum/TakePhotoRecordActivity")
public class TakePhotoRecordActivity extends AppCompatActivity {

    /**
     * Created in onCreate; onResume and onPause must reach it, so it may not be null once the
     * activity is running.
     */
    private JCameraView mCameraView;
    /**
     * Only BUTTON_STATE_BOTH turns on recording; any other value gives a capture-only camera.
     */
    private int mType;
    private String mShopId;
    private String mModuleName;
    private boolean mIsAlbum;
    private int mAlbumType;
    private int mRequestCode;
    /**
     * Fixed once per screen, so the folder and each bean's fileDate agree even if the screen stays
     * open past midnight.
     */
    private String mFileDate;
    /**
     * Chosen before shooting, because the camera view is told the video path up front.
     */
    private String mVideoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no extra the camera is capture-only; the other extras default to true, -1 and -1.
        mType = getIntent().getIntExtra("intentKeyType", JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        mShopId = getIntent().getStringExtra("intentKeyShopId");
        mModuleName = getIntent().getStringExtra("intentKeyModuleName");
        mIsAlbum = getIntent().getBooleanExtra("intentKeyIsAlbum", true);
        mAlbumType = getIntent().getIntExtra("intentKeyIsUse", -1);
        mRequestCode = getIntent().getIntExtra("intentKeyRequestCode", -1);
        mFileDate = DateUtils.formatCurrentTime("yyyy-MM-dd");

        // All three outcomes are ignored here, and the camera view is built whatever the answer.
        PermissionUtil.requestPermissions(this, new PermissionUtil.PermissionCallback() {
            @Override
            public void accept() {
            }

            @Override
            public void refuse() {
            }

            @Override
            public void noAsk() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        mCameraView = new JCameraView(this);
        setContentView(mCameraView);
        // getSaveDir also creates the folder, so the video can be written there.
        mVideoName = AlbumHelper.buildPhotoName(nonNull(mShopId)) + ".mp4";
        JCameraView.setSaveVideoPath(getSaveDir(), mVideoName);
        mCameraView.setFeatures(mType == JCameraView.BUTTON_STATE_BOTH
                ? JCameraView.BUTTON_STATE_BOTH : JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        mCameraView.setTip(getString(mType == JCameraView.BUTTON_STATE_BOTH
                ? R.string.longClickRecordClickPhoto : R.string.clickTakePhoto));
        // A recording shorter than the minimum set below gets this tip; setDuration and
        // setMinDuration bound the length.
        mCameraView.setRecordShortTip(getString(R.string.recordFailLessThan5Second));
        mCameraView.setDuration(60000);
        mCameraView.setMinDuration(5000);
        mCameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);
        // Both errors show a toast and close the screen, so nothing is posted.
        mCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                ToastUtils.showShort(getString(R.string.noCamera));
                finish();
            }

            @Override
            public void AudioPermissionError() {
                ToastUtils.showShort(getString(R.string.pleaseOpenRecordPermission));
                finish();
            }
        });
        mCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // A null photo means saving failed and savePhoto already showed a toast; the
                // screen closes either way.
                AlbumBean photo = savePhoto(bitmap);
                if (photo != null) {
                    postTakePhoto(101, photo);
                }
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // The url is taken as the video file's path, and its name and duration come from
                // that file.
                postTakePhoto(102, videoBean(url));
                finish();
            }

            @Override
            public void captureEdit(Bitmap bitmap) {
                // On a failed save the camera stays open; otherwise the photo is posted to the
                // album first and then written under spKeyTakePhotoData before startImageEdit is
                // called.
                AlbumBean photo = savePhoto(bitmap);
                if (photo == null) {
                    return;
                }
                postTakePhoto(101, photo);
                List<AlbumBean> list = new ArrayList<>();
                list.add(photo);
                SpUtils.putSpValue(TakePhotoRecordActivity.this, "spKeyTakePhotoData", App.getGson().toJson(list));
                AlbumHelper.startImageEdit(TakePhotoRecordActivity.this, mRequestCode, mIsAlbum, mAlbumType, true, false);
            }
        });
        mCameraView.setLeftClickListener(this::finish);
        // Cleared again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * App-specific external pictures directory, with a trailing separator so getSubDir can be
     * appended directly.
     */
    private String getBaseDir() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
    }

    /**
     * Relative path with a trailing separator, e.g. shop "12", module "check" gives
     * 12/check/<mFileDate>/; a null id gives an empty segment.
     */
    private String getSubDir() {
        return nonNull(mShopId) + File.separator + nonNull(mModuleName) + File.separator + mFileDate + File.separator;
    }

    /**
     * mkdirs creates the whole chain; the path is returned without a trailing separator.
     */
    private String getSaveDir() {
        File dir = new File(getBaseDir() + getSubDir());
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private AlbumBean savePhoto(Bitmap bitmap) {
        // An empty returned name is read as a failure; otherwise the name is joined to base and
        // sub path to form the bean's file path.
        String fileName = FileUtil.saveBitmap(getBaseDir(), getSubDir(), AlbumHelper.buildPhotoName(nonNull(mShopId)), bitmap);
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort(getString(R.string.saveFailure));
            return null;
        }
        return newBean(fileName, getBaseDir() + getSubDir() + fileName)
                .setVideo(false)
                .setFileDuration("");
    }

    /**
     * The duration is read from the file at this path and formatted for display.
     */
    private AlbumBean videoBean(String path) {
        File file = new File(path);
        return newBean(file.getName(), file.getAbsolutePath())
                .setVideo(true)
                .setFileDuration(AlbumHelper.formatDuration(AlbumHelper.getVideoDuration(path)));
    }

    /**
     * Fields shared by photo and video beans: imageRes -1, stamped with the current time,
     * selectable but not selected.
     */
    private AlbumBean newBean(String fileName, String filePath) {
        return new AlbumBean()
                .setImageRes(-1)
                .setShopId(nonNull(mShopId))
                .setModuleName(nonNull(mModuleName))
                .setFileDate(mFileDate)
                .setFileName(fileName)
                .setFilePath(filePath)
                .setLastUpdateTime(System.currentTimeMillis())
                .setShowSelect(true)
                .setSelect(false);
    }

    /**
     * Type 101 marks a photo and 102 a video; the bean is sent as a one-element JSON list.
     */
    private void postTakePhoto(int type, AlbumBean bean) {
        List<AlbumBean> list = new ArrayList<>();
        list.add(bean);
        EventBus.getDefault().post(new TakePhotoEvent("eventbusMessageTakePhotoAlbum", type, App.getGson().toJson(list)));
    }

    /**
     * Lets a missing extra act as an empty path segment or bean field instead of failing.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
