/*
 * Holds the JSON request body for a paged query of one shop camera's recordings between a start
 * and an end time. Gson maps each field to the key in its @SerializedName annotation. The outer
 * class carries the request header, and the nested DataBean carries the query. Both constructors
 * fill some fields from AppPreferences.getLoginResult(), so they throw a NullPointerException if
 * that result or its mLoginResultData is null.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 员工巡店录像服务请求类
 */
public class RecordShopCommand {

    @SerializedName("Code")
    public String mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Remark")
    public String mRemark;

    public RecordShopCommand(DataBean dataBean) {
        this.mData = dataBean;

        // Version is sent here as a JSON number, while StoreCommand sends the same key as a
        // string.
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";

        // The access token is sent under the Code key. The header has no separate token field.
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {

        @SerializedName("UserId")
        public String mUserId;
        @SerializedName("CmrNo")
        public String mCmrNo;
        @SerializedName("CmrIP")
        public String mCmrIP;
        @SerializedName("StartTime")
        public String mStartTime;
        @SerializedName("EndTime")
        public String mEndTime;

        @SerializedName("ShopUUID")
        public String mShopUUID;

        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;

        /**
         * The arguments come in a different order from the fields, with cmrIP last, so callers
         * must keep to this order. Size and Current use the same keys that
         * RecordShopResult.DataBean sends back with PageCount.
         */
        public DataBean(String cmrNo, String shopUUID, String starttime, String endtime, int size, int current, String cmrIP) {
            mCmrIP = cmrIP;
            mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
            mCmrNo = cmrNo;
            mShopUUID = shopUUID;
            mStartTime = starttime;
            mEndTime = endtime;
            mSize = size;
            mCurrent = current;
        }

    }
}
