/*
 * Builds the request body that asks for one shop's questionnaire list one page at a time,
 * serialized by Gson under the server's capitalized keys. The outer constructor fills device id,
 * platform, app version and access token itself. The nested DataBean carries shop, page size, page
 * number and user id. Both read the stored login result when constructed, so a login must have
 * been saved first.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

public class QuestionNaireCommand {

    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Remamrk")
    public String mRemark;
    @SerializedName("Code")
    public String mCode;
    @SerializedName("Data")
    public DataBean mData;

    /**
     * Every value is captured once here, so a token stored later does not reach a command that
     * already exists.
     */
    public QuestionNaireCommand(DataBean data) {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {
        @SerializedName("UserId")
        public String mUserId;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;

        public DataBean(String shopUUID, int size, int current) {
            mShopUUID = shopUUID;
            mSize = size;
            mCurrent = current;
            mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        }
    }
}
