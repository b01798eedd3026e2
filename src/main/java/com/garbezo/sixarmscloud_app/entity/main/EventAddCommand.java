/*
 * Builds the request for adding an event. The outer command fills device ID, platform, app
 * version, access token and user ID from the device and the stored login, and the nested DataBean
 * holds the event. Gson writes both under their SerializedName keys.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 事件添加实体类 <br>
 */
public class EventAddCommand {

    @SerializedName("DeviceId")
    public String mDeviceId;

    @SerializedName("Platform")
    public String mPlatform;

    @SerializedName("Version")
    public int mVersion;

    @SerializedName("Code")
    public String mCode;

    @SerializedName("UserId")
    public String mUserId;

    @SerializedName("Remark")
    public String mRemark;

    @SerializedName("Data")
    public DataBean mData;

    /**
     * The stored login result and its mLoginResultData must be non-null, since the token and user
     * ID are read through them with no check.
     */
    public EventAddCommand(DataBean data) {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = (DeviceUtil.getVersionCode());
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }

    public static class DataBean {

        /**
         * The caller supplies store, file path, two content strings, operating status, upload type
         * and guest time. Creator ID and creation time are not parameters; they come from the
         * login and the clock at construction. Parameters share the field names, so each
         * assignment needs this.
         */
        public DataBean(String mShopUUID, String mFilePath, String mContent1, String mContent2, int mOperateStatus, int mUploadType, int mGuestTime) {
            // Gives a 19-character 24-hour timestamp in the device's default time zone. The locale
            // sets formatting symbols, not the zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String createdTime = sdf.format(new Date());

            this.mShopUUID = mShopUUID;
            this.mFilePath = mFilePath;
            this.mCreatorID = AppPreferences.getLoginResult().mLoginResultData.mUserID;
            this.mCreateTime = createdTime;
            this.mContent1 = mContent1;
            this.mContent2 = mContent2;
            this.mOperateStatus = mOperateStatus;
            this.mUploadType = mUploadType;
            this.mGuestTime = mGuestTime;
        }


        @SerializedName("ShopUUID")
        public String mShopUUID;

        @SerializedName("FilePath")
        public String mFilePath;

        @SerializedName("CreatorID")
        public String mCreatorID;

        @SerializedName("CreateTime")
        public String mCreateTime;

        @SerializedName("Content1")
        public String mContent1;

        @SerializedName("Content2")
        public String mContent2;

        @SerializedName("OperateStatus")
        public int mOperateStatus;

        @SerializedName("UploadType")
        public int mUploadType;

        @SerializedName("GuestTime")
        public int mGuestTime;


    }
}
