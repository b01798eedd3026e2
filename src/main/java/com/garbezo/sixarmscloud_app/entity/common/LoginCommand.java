/*
 * Login request envelope whose Data is the _User credentials. It sets device id, platform and
 * version like the other commands, but leaves Code empty, since no access token is read here.
 * Being Serializable, it needs _User to be Serializable too, which it is.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description : 登陆请求命令
 */
public class LoginCommand implements Serializable {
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
    public _User mUser;

    public LoginCommand(_User user) {
        mUser = user;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        // Empty rather than null, so Gson still writes the Code key.
        mCode = "";
    }
}
