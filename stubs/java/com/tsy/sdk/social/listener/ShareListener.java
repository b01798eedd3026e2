/*
 * Stand-in for the tsy social SDK's com.tsy.sdk.social.listener.ShareListener: a share's outcome.
 */
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

public interface ShareListener {
    void onComplete(PlatformType platformType);

    void onError(PlatformType platformType, String errMsg);

    void onCancel(PlatformType platformType);
}
