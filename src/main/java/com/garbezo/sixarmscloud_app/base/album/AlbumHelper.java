/*
 * Static helpers for the photo and video flow. They open the album, image-edit, store-picker and
 * video-player screens through ARouter paths, work out where a new capture is saved and how it is
 * named, and read and format a video's length. getVideoDuration gives whole seconds, which
 * formatDuration turns into an mm:ss label. buildSavePath gives the folder for a capture and
 * buildPhotoName its base name. The name includes the logged-in account, so buildPhotoName needs
 * AppPreferences to hold a login result.
 */
package com.garbezo.sixarmscloud_app.base.album;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * desc : 相册工具类
 */

public final class AlbumHelper {

    private static final String TAG = AlbumHelper.class.getSimpleName();

    /**
     * 选择本地照片
     */
    public static void startCustomAlbum(Activity activity, StartAlbumBean bean) {
        // Each bean field goes into its own extra. The request code is sent both as an extra and
        // as the navigation request code, so the album's result comes back to this activity's
        // onActivityResult under that same code.
        ARouter.getInstance().build("/customAlbum/CustomAlbumActivity")
                .withString("intentKeyShopId", bean.getShopId())
                .withString("intentKeyModuleName", bean.getModuleName())
                .withInt("intentKeyMaxSelectPhoto", bean.getMaxSelectPhoto())
                .withInt("intentKeyIsUse", bean.getAlbumType())
                .withBoolean("intentKeyIsHome", bean.isHome())
                .withBoolean("intentKeyIsFragment", bean.isFragment())
                .withBoolean("intentKeyIsSelectVideo", bean.isSelectVideo())
                .withInt("intentKeyRequestCode", bean.getRequestCode())
                .navigation(activity, bean.getRequestCode());
    }

    /**
     * 选择门店
     */
    public static void startPickStore(String albumType) {
        // Navigates without an activity or request code, so no result is delivered back. The
        // picker receives the fixed AppraiseType extra "openAlbum" and the album type.
        ARouter.getInstance().build("/main/PickStoreActivity")
                .withString("AppraiseType", "openAlbum")
                .withString("AlbumType", albumType)
                .navigation();

    }

    /**
     * 图片编辑
     *
     * @param requestCode   请求码
     */
    public static void startImageEdit(Activity activity, int requestCode, boolean isAlbum, int isUse,
                                      boolean isStartEdit, boolean isApplyEdit) {
        // isUse travels under the same intentKeyIsUse key that startCustomAlbum fills from the
        // album type. requestCode again serves both as an extra and as the result code.
        ARouter.getInstance().build("/customAlbum/IMGEditActivity")
                .withBoolean("intentKeyIsAlbum", isAlbum)
                .withInt("intentKeyIsUse", isUse)
                .withBoolean("intentKeyIsStartEdit", isStartEdit)
                .withBoolean("intentKeyIsApplyEdit", isApplyEdit)
                .withInt("intentKeyRequestCode", requestCode)
                .navigation(activity, requestCode);
    }

    /**
     * 从SharedPreferences中获取拍照数据
     */
    public static String getTakePhotoData(Context context) {
        // Returns the string stored under spKeyTakePhotoData, or the empty string when nothing is
        // stored, since that is the default passed to SpUtils.
        return (String) SpUtils.getSpValue(context, "spKeyTakePhotoData", "");
    }

    /**
     * 播放视频
     */
    public static void playVideo(Activity activity, String mCustomVideoUrl) {
        // Passes an empty standard name and description, and starts the player for a result with
        // request code 0.
        ARouter.getInstance().build("/main/PlayVideoActivity")
                .withString("url", mCustomVideoUrl)
                .withString("standardName", "")
                .withString("standardDes", "")
                .navigation(activity, 0);
    }

    /**
     * 构建 拍照 视频的存储路径
     */
    public static String buildSavePath(Context context, String parent, String shopId) {
        String day = DateUtils.formatCurrentTime("yyyy-MM-dd");
        String mDevPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
        String photoPath = parent + File.separator + shopId + File.separator + day + File.separator;
        // photoPath already ends with a separator, so the returned path ends with two. For parent
        // "photo" and shop "42" the result is <pictures dir>/photo/42/<yyyy-MM-dd>//. No directory
        // is created here.
        String targetPhotoPath = mDevPath + photoPath + File.separator;
        return targetPhotoPath;
    }

    /**
     * 构建 媒体的 名字
     */
    public static String buildPhotoName(String fileType) {
        String day = DateUtils.formatCurrentTime("yyyyMMdd_HHmmss");
        String userName = AppPreferences.getLoginResult().mLoginResultData.mUserAccount;
        Random random = new Random();
        // nextInt(900) gives 0 to 899, so the suffix is always a three-digit number from 100 to
        // 999. Two names made in the same second by the same account can still match.
        int code = random.nextInt(900) + 100;
        // No separator or extension is added. fileType "IMG" and account "u1" give
        // <yyyyMMdd_HHmmss>IMGu1 followed by the three digits.
        String photoName = day + fileType + userName + code;
        Log.w(TAG, "### photoName: " + photoName);
        return photoName;
    }

    /**
     * 获取视频时长（秒）
     */
    public static int getVideoDuration(String sourcePath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Stays -1 when the source cannot be opened or prepared. The rounding at the end turns
        // that into 0.
        int duration = -1;
        try {
            mediaPlayer.setDataSource(sourcePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            Log.w(TAG, "### duration: " + duration);
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Converts milliseconds to seconds, rounding up. 12345 ms gives 13. The failure value -1
        // gives ceil(-0.001) = -0.0, which casts to 0.
        return (int) Math.ceil(((double) duration) / 1000);
    }

    /**
     * 格式化视频时长
     */
    public static String formatDuration(int durationInt) {
        String durationFormat = "";

        // Zero or negative input, including the 0 that getVideoDuration returns on failure, gives
        // the empty string.
        if (durationInt <= 0) {
            Log.w(TAG, "### durationFormat: " + durationFormat);
            return durationFormat;
        } else if (durationInt < 10) {
            // Single-digit seconds are zero-padded: 5 becomes "00:05". Values from 10 to 59, such
            // as 45, become "00:45".
            durationFormat = "00:0" + durationInt;
        } else if (durationInt < 60) {
            durationFormat = "00:" + durationInt;
        } else if (durationInt < 600) {
            int seconds = durationInt % 60;
            int minutes = durationInt / 60;
            if (seconds < 10) {
                // Both parts are padded to two digits: 125 seconds gives minutes 2 and seconds 5,
                // so "02:05".
                durationFormat = "0" + minutes + ":0" + seconds;
            } else {
                durationFormat = "0" + minutes + ":" + seconds;
            }
        }
        Log.w(TAG, "### durationFormat: " + durationFormat);
        return durationFormat;
    }

}
