/*
 * Builds a login request from a user name and password, and fills DeviceId, HostIp, Platform,
 * LoginMode and NfyToken from a device helper and stored preferences once, at construction time.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScLoginCommand implements Serializable {

    @SerializedName("UserName")
    public String username;
    @SerializedName("UserPwd")
    public String password;
    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("LoginMode")
    public String mLoginMode;
    @SerializedName("HostIp")
    public String mHostIp;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("NfyToken")
    public String nfyToken;

    public ScLoginCommand(String userName, String userPwd) {
        // If reading the device id throws, the user name becomes DeviceId instead, so the command
        // is still built with a value in that field.
        try {
            mDeviceId = DeviceUtil.getDeviceId2();
        } catch (Exception e) {
            mDeviceId = userName;
        }
        mPlatform = "Android";
        mHostIp = AppPreferences.getIpPort().mIp;
        username = userName;
        password = userPwd;
        mLoginMode = "SaasVer";
        // Falls back to an empty string when no value is stored under the DEVICE_TOKEN key.
        nfyToken = AppPreferences.prefs.getString(AppConstants.IntentExtras2.DEVICE_TOKEN, "");
    }
}
