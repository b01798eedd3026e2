/*
 * Reads device and app facts: the auto-rotate setting, the version name and code, and the
 * telephony device id. It also builds fixed paths under external storage for the video cache,
 * screenshots and comment media. Each lookup that can fail returns a fallback value instead of
 * throwing. Methods without a Context parameter rely on App.getContext() returning a usable
 * context.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.garbezo.sixarmscloud_app.App;

import java.io.File;

/**
 * desc : 设备工具类
 */
public final class DeviceUtil {

    /**
     * 获取手机设备是否启动了自动旋转
     */
    public static boolean isAutoRotateOn(Context context) {
        int ignore = 0;
        try {
            ignore = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // The setting is 1 when rotation is on. If the setting cannot be found, ignore stays 0 and
        // the result is false.
        return ignore == 1;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        try {
            PackageManager manager = App.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(App.getContext().getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as the package not being found, gives the fixed text "版本不详"
            // (version unknown) instead of a version.
            return "版本不详";
        }
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode() {
        try {
            PackageManager manager = App.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(App.getContext().getPackageName(), 0);
            int code = info.versionCode;
            return code;
        } catch (Exception e) {
            e.printStackTrace();
            // 0 is the fallback for any failure.
            return 0;
        }
    }

    /**
     * 获取设备ID
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId2() {
        try {
            TelephonyManager tm = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei;
        } catch (Exception e) {
            // Any exception, including a SecurityException when the phone-state permission is
            // missing, gives the empty string instead of an id.
            return "";
        }

    }

    /**
     * 获取视频缓存的地址
     */
    public static String getVideoDir() {
        // Unlike the screenshot and comment paths, this one has no trailing separator, so a file
        // name needs one added before it.
        String dir = Environment.getExternalStorageDirectory().getPath()
                + File.separator
                + "com.garbezo.sixarmscloud_app"
                + File.separator
                + "video";
        return dir;
    }

    /**
     * 截屏文件的地址
     */
    public static String getScreenShotDir(){
        // The path ends with a separator, so a file name can be appended directly. The folder is
        // not created here.
        return Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+
                "DCIM"+File.separator+"EDT_ScreenShot"+File.separator;
    }
    /**
     * 评论图片或视频文件的保存地址
     */
    public static String getCommentDir(){
        return Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+
                "Comment"+File.separator;
    }

}
