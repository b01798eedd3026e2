package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.util.Log;

import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;

/**
 * Listener for the WeChat share. It only logs the result, the same as the QQ listener.
 */
final class QrCodeActivity$3
        implements ShareListener
{

    final QrCodeActivity activity;

    QrCodeActivity$3(QrCodeActivity qrcodeactivity)
    {
        activity = qrcodeactivity;
    }

    @Override
    public final void onComplete(PlatformType platformtype)
    {
        Log.w("tsy", "share onComplete");
    }

    @Override
    public final void onError(PlatformType platformtype, String s)
    {
        Log.w("tsy", (new StringBuilder("share onError:")).append(s).toString());
    }

    @Override
    public final void onCancel(PlatformType platformtype)
    {
        Log.w("tsy", "share onCancel");
    }
}
