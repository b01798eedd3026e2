/*
 * Builds the JSON request for uploading one self-check record. The outer command carries device
 * ID, platform, app version, access token and user ID, and the nested DataBean carries the check
 * itself. Gson writes each field under its SerializedName key, so the Java names can change but
 * the annotation strings set the wire format.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

public class UpLoadCheckSelfCommand
{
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
     * Only the check data comes from the caller. Every other field is filled from the device and
     * the stored login, so getLoginResult() and its mLoginResultData must both be non-null before
     * construction, because they are dereferenced here with no check.
     */
    public UpLoadCheckSelfCommand(DataBean data)
    {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = (DeviceUtil.getVersionCode());
        // Set to empty rather than null so that Gson, which skips null fields by default, still
        // writes the Remark key.
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }


    /**
     * Holds one check result. The constructor copies all eleven arguments as given, with no
     * checks.
     */
    public static class DataBean
    {
        public DataBean(String StandardID, String ShopUUID, String UploadTime,
                        String Uploader, int TemplateID, int StandardValue,
                        String FilePath, String Remark1, String Remark2, int Checked,
                        int SelfDuration)
        {
            mStandardID = StandardID;
            mShopUUID = ShopUUID;
            mUploadTime = UploadTime;
            mUploader = Uploader;
            mTemplateID = TemplateID;
            mStandardValue = StandardValue;
            mFilePath = FilePath;
            mRemark1 = Remark1;
            mRemark2 = Remark2;
            mChecked = Checked;
            mSelfDuration = SelfDuration;
        }

        @SerializedName("StandardID")
        public String mStandardID;

        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("UploadTime")
        public String mUploadTime;

        @SerializedName("Uploader")
        public String mUploader;

        @SerializedName("TemplateID")
        public int mTemplateID;
        @SerializedName("StandardValue")
        public int mStandardValue;

        @SerializedName("FilePath")
        public String mFilePath;

        @SerializedName("Checked")
        public int mChecked;

        @SerializedName("Remark1")
        public String mRemark1;

        @SerializedName("Remark2")
        public String mRemark2;

        @SerializedName("SelfDuration")
        public int mSelfDuration;


    }

}
