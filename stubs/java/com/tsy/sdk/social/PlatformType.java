/*
 * Stand-in for the tsy social SDK's com.tsy.sdk.social.PlatformType: the share targets the app uses.
 */
package com.tsy.sdk.social;

public enum PlatformType {
    WEIXIN,
    QQ
}
