/*
 * Reports whether the device has at least one connected network of any type.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Description：网络连接工具类
 */
public final class NetworkUtils2 {

    /**
     * 手机网络是否可用.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or a null list both count as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo[] networks = cm.getAllNetworkInfo();
        if (networks == null) {
            return false;
        }
        // Returns on the first connected network. Neither the network type nor actual internet
        // reachability is checked.
        for (NetworkInfo ni : networks) {
            if (ni.isConnected()) {
                return true;
            }
        }
        return false;
    }

}
