/*
 * Clears the DCIM/EDT_ScreenShot album. If the folder exists it removes the media store entries
 * for images under it, otherwise it creates the folder. In both cases it then asks the media
 * scanner to rescan that folder.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.garbezo.sixarmscloud_app.App;

import java.io.File;

/**
 * Description：截屏工具类
 */
public final class ScreenshotUtils {

    /**
     * 删除EDT_ScreenShot相册图片
     */
    public static void clearScreenshotAlbum() {
        //删除相册图片
        try {
            File fileScreen = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "EDT_ScreenShot");
            if (fileScreen.exists()) {
                //删除相册图片
                String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "EDT_ScreenShot" + File.separator;
                // LIKE with % on both sides matches any stored path that contains the folder path,
                // including paths in subfolders.
                String selection = MediaStore.Images.Media.DATA + " like '%" + imagePath + "%'";
                // The count is the number of media store rows removed, and nothing is logged when
                // it is zero.
                int delessnum = App.getContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, null);
                if (delessnum > 0) {
                    Log.e("", "媒体库更新成功！");
                }
            } else {
                //现在创建目录
                fileScreen.mkdirs();
            }
            //通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast is sent in both branches, so the gallery refreshes after either a
            // deletion or a folder creation.
            intent.setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "EDT_ScreenShot" + File.separator)));
            App.getContext().sendBroadcast(intent);
        } catch (Exception e) {
            // Any failure, such as missing storage access, is only logged, and the method returns
            // normally.
            Log.i("删除相册图片", "异常：" + e.getMessage());
        }
    }

}
