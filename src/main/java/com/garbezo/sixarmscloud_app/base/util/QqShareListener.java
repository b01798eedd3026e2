/*
 * Receives the result of a QQ share for an activity. Success and cancel are only logged, while any
 * error, whatever its cause, shows the qqNoInstall toast from that activity's resources.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.sixarmscloud_app.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqShareListener implements IUiListener {

    final Activity activity;

    QqShareListener(Activity activity) {
        this.activity = activity;
    }

    public final void onComplete(Object o) {
        Log.w("tsy", "share onComplete");
    }

    public final void onError(UiError uiError) {
        ToastUtils.showShort(activity.getString(R.string.qqNoInstall));
        Log.w("tsy", "share onError:" + uiError.errorMessage);
    }

    public final void onCancel() {
        Log.w("tsy", "share onCancel");
    }
}
