package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import c.e_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionUtil {

    private static int processedCount;
    private static int rejectedCount;
    private static ArrayList<com.d.a.a_2> deniedPermissions = new ArrayList<>();

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        deniedPermissions.clear();
        processedCount = 0;
        rejectedCount = 0;
        final int length = permissions.length;
        com.d.a.b_2 rxPermissions = new com.d.a.b_2(activity);
        e_2.a((Object) null).
                a(rxPermissions.b(permissions)).
                b(c.a.b.a_2.a()).
                a(c.a.b.a_2.a()).
                b((c.c.b_2<com.d.a.a_2>) permission -> handlePermissionResult(activity, length, callback, permission));
    }

    private static void handlePermissionResult(Activity activity, int length, PermissionCallback callback, com.d.a.a_2 permission) {
        if (permission.b) {
            processedCount++;
            onAllPermissionsChecked(activity, length, callback);
        } else {
            if (permission.c) {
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
                    Iterator<com.d.a.a_2> iterator = deniedPermissions.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            if (!TextUtils.isEmpty(perminssionStr.toString())) {
                                permissionHit = perminssionStr.toString().
                                        substring(0, perminssionStr.toString().length() - 1);
                                break;
                            }
                            break;
                        }
                        com.d.a.a_2 permission = iterator.next();
                        Log.e("permission", permission.a);
                        int permissionIndex = -1;
                        switch (permission.a) {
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
                    public final void onConfirm() {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }

                    public final void onCancel() {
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
