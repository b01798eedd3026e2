/*
 * Requests a set of runtime permissions and reduces the answers to one of three callbacks. Each
 * result from RxPermissions is sorted as granted, refused but still askable, or refused with no
 * further prompt, and is counted in static fields. When the count reaches the number requested,
 * the outcome is decided. A permanent refusal also opens a dialog leading to the app's page in
 * system settings. The counters and list are reset at the start of each request and shared by all
 * callers, so one request should finish before another begins.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionUtil {

    /**
     * Results received so far; compared with the requested count to detect the last one.
     */
    private static int processedCount;
    /**
     * Results refused while the system would still prompt again.
     */
    private static int rejectedCount;
    /**
     * Results refused with no further prompt, kept so the dialog can name them.
     */
    private static ArrayList<Permission> deniedPermissions = new ArrayList<>();

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        deniedPermissions.clear();
        processedCount = 0;
        rejectedCount = 0;
        final int length = permissions.length;
        RxPermissions rxPermissions = new RxPermissions(activity);
        // A single null item triggers ensureEach, which emits one Permission per requested name.
        // Subscribing and observing on the main thread keeps the callbacks and the dialog on the
        // UI thread.
        Observable.just((Object) null).
                compose(rxPermissions.ensureEach(permissions)).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((Action1<Permission>) permission -> handlePermissionResult(activity, length, callback, permission));
    }

    /**
     * Every branch increments processedCount before checking for completion, so each result is
     * counted once whatever its kind.
     */
    private static void handlePermissionResult(Activity activity, int length, PermissionCallback callback, Permission permission) {
        if (permission.granted) {
            processedCount++;
            onAllPermissionsChecked(activity, length, callback);
        } else {
            if (permission.shouldShowRequestPermissionRationale) {
                processedCount++;
                rejectedCount++;
                onAllPermissionsChecked(activity, length, callback);
            } else {
                processedCount++;
                deniedPermissions.add(permission);
                onAllPermissionsChecked(activity, length, callback);
            }
        }
    }

    private static void onAllPermissionsChecked(Activity activity, int length, PermissionCallback callback) {
        // Nothing is decided until the last result arrives, and a no-prompt refusal takes
        // precedence over ordinary refusals. Example: CAMERA granted and WRITE_EXTERNAL_STORAGE
        // refused with no further prompt gives processedCount 2, rejectedCount 0 and one denied
        // entry, so noAsk runs and the dialog names 存储.
        if (length == processedCount) {
            if (rejectedCount == 0 && deniedPermissions.size() == 0) {
                callback.accept();
            } else if (deniedPermissions.size() == 0) {
                callback.refuse();
            } else {
                callback.noAsk();
                String permissionHit = "相关";
                if (deniedPermissions != null && deniedPermissions.size() != 0) {
                    StringBuilder perminssionStr = new StringBuilder();
                    Iterator<Permission> iterator = deniedPermissions.iterator();

                    // Each of the five known names adds its label followed by 、, and the final 、
                    // is cut off once the iterator is exhausted. Any other name adds nothing, and
                    // if no name matched, the text stays 相关.
                    while (true) {
                        if (!iterator.hasNext()) {
                            if (!TextUtils.isEmpty(perminssionStr.toString())) {
                                permissionHit = perminssionStr.toString().
                                        substring(0, perminssionStr.toString().length() - 1);
                                break;
                            }
                            break;
                        }
                        Permission permission = iterator.next();
                        Log.e("permission", permission.name);
                        int permissionIndex = -1;
                        switch (permission.name) {
                            case "android.permission.RECORD_AUDIO":
                                permissionIndex = 2;
                                break;
                            case "android.permission.CALL_PHONE":
                                permissionIndex = 4;
                                break;
                            case "android.permission.CAMERA":
                                permissionIndex = 0;
                                break;
                            case "android.permission.REQUEST_INSTALL_PACKAGES":
                                permissionIndex = 3;
                                break;
                            case "android.permission.WRITE_EXTERNAL_STORAGE":
                                permissionIndex = 1;
                                break;
                        }

                        switch (permissionIndex) {
                            case 0:
                                perminssionStr.append("相机");
                                perminssionStr.append("、");
                                break;
                            case 1:
                                perminssionStr.append("存储");
                                perminssionStr.append("、");
                                break;
                            case 2:
                                perminssionStr.append("麦克风");
                                perminssionStr.append("、");
                                break;
                            case 3:
                                perminssionStr.append("应用内安装其他应用");
                                perminssionStr.append("、");
                                break;
                            case 4:
                                perminssionStr.append("电话");
                                perminssionStr.append("、");
                        }
                    }
                }

                DialogUtils.showHintDialog(activity, "友情提示", "请前往设置->应用->示例应用->权限中打开" + permissionHit + "权限，否则功能无法正常运行！", "取消", "确定", false, new DialogUtils.OnDialogButtonListener() {
                    // showHintDialog reports its right-hand "确定" button as onNegative.
                    public final void onNegative() {
                        // Opens this app's details page in system settings, addressed by its
                        // package name.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }

                    // Cancelling does nothing more; noAsk has already been delivered.
                    public final void onPositive() {
                    }
                });
            }

        }
    }

    public interface PermissionCallback {

        void accept();

        void refuse();

        void noAsk();
    }
}
