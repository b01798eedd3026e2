/*
 * Request body for a paged, sorted list of submitted questionnaires, filtered by group, shop,
 * start time and end time. The outer constructor stamps device id, platform, version and access
 * token, plus a top-level UserId from the stored login. DataBean takes every filter from the
 * caller, including its own UserId.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

public class QuestionNaireQuesListCommand {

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
    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("Data")
    public DataBean mData;

    public QuestionNaireQuesListCommand(DataBean data) {
        // This top-level UserId comes from the login and is independent of the UserId inside Data.
        // The two can differ if the caller passes a different id to DataBean.
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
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
        @SerializedName("GrpId")
        public int mGrpId;
        @SerializedName("ShopID")
        public String mShopID;
        @SerializedName("StartTime")
        public String mStartTime;
        @SerializedName("EndTime")
        public String mEndTime;
        @SerializedName("Sort")
        public int mSort;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;

        /**
         * All values are sent as given. The start and end times are plain strings, so their format
         * is whatever the caller supplies.
         */
        public DataBean(String userId, int grpId, String shopID, String startTime, String endTime, int sort, int size, int current) {
            mUserId = userId;
            mGrpId = grpId;
            mShopID = shopID;
            mStartTime = startTime;
            mEndTime = endTime;
            mSort = sort;
            mSize = size;
            mCurrent = current;
        }
    }
}
