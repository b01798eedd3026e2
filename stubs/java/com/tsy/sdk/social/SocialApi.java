/*
 * Stand-in for the tsy social SDK's com.tsy.sdk.social.SocialApi (WeChat/QQ share). The platform
 * SDKs are not part of this build, so nothing is shared: doShare reports a failure to the listener
 * at once, and onActivityResult has no pending share to finish.
 */
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;

public class SocialApi {
    private static SocialApi instance;

    private final Context context;

    private SocialApi(Context context) {
        this.context = context;
    }

    public static synchronized SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void doShare(Activity activity, PlatformType platformType, IShareMedia shareMedia, ShareListener listener) {
        if (listener == null) {
            return;
        }
        if (shareMedia == null) {
            listener.onError(platformType, "nothing to share");
            return;
        }
        listener.onError(platformType, platformType + " share is not available in this build");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No share is ever pending here.
    }
}
