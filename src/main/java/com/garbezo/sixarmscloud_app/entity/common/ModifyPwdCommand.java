/*
 * Password-change request with the same envelope as the other commands, filled in the constructor,
 * and a Data part holding the user id, old password and new password.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * @Description : 密码修改的请求命令
 */
public class ModifyPwdCommand {

    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Code")
    public String mCode;
    @SerializedName("Data")
    public DataBean mData;

    public ModifyPwdCommand(DataBean dataBean) {
        mData = dataBean;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        // Needs a stored login result with data, or this line throws NullPointerException.
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {

        @SerializedName("UserId")
        public String mUserId;
        @SerializedName("OldPwd")
        public String mOldPwd;
        @SerializedName("UserPwd")
        public String mUserPwd;

        /**
         * Both passwords are stored exactly as passed; nothing here checks, trims or transforms
         * them.
         */
        public DataBean(String userId, String oldPwd, String userPwd) {
            mUserId = userId;
            mOldPwd = oldPwd;
            mUserPwd = userPwd;
        }
    }
}
