/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.Tencent. The QQ SDK and app are not part of
 * this build, so nothing is shared: shareToQQ reports a failure to the listener at once.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    /** Error code handed to onError when QQ cannot be reached. */
    public static final int ERROR_QQ_UNAVAILABLE = -6;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (appId == null || context == null) {
            return null;
        }
        return new Tencent(appId, context);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "QQ is not available",
                    "share to QQ is not supported in this build"));
        }
    }
}
