/*
 * Checks whether the stored login result marks the current user as type 1.
 */
package com.garbezo.sixarmscloud_app.base.util;

/**
 * Description：用户类型的判断
 */
public final class UserTypeUtils {

    /**
     * 判断当前登录用户的类型是否为1
     * @return 用户类型是否为1
     */
    public static boolean isUserTypeOne() {
        // Requires a saved login result, and the value is read afresh on every call.
        return AppPreferences.getLoginResult().mLoginResultData.mUserType == 1;
    }

}
