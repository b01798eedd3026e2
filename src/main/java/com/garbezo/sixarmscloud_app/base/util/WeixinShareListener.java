/*
 * Receives the result of a Weixin share started from an activity. Success and cancel are only
 * logged, and every error, whatever its message, shows the weixinNoInstall toast from that
 * activity's resources.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.sixarmscloud_app.R;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;

final class WeixinShareListener implements ShareListener {

    final Activity activity;

    WeixinShareListener(Activity activity) {
        this.activity = activity;
    }

    public final void onComplete(PlatformType platformType) {
        Log.w("tsy", "share onComplete");
    }

    public final void onError(PlatformType platformType, String msg) {
        ToastUtils.showShort(activity.getString(R.string.weixinNoInstall));
        Log.w("tsy", "share onError:" + msg);
    }

    public final void onCancel(PlatformType platformType) {
        Log.w("tsy", "share onCancel");
    }
}
