/*
 * Builds the improvement summary request in two steps. The caller first creates a DataBean with
 * the group, shop, status, time range, sort method, page size and page number, then wraps it. The
 * wrapper constructor adds the device ID, platform, integer version code and an empty remark, and
 * puts the stored login's access token in Code. DataBean reads the stored user ID in the same way,
 * so both objects read the login result when they are created.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * @brief:改善汇总请求参数
 */

public class ImproveinfoIndexCommand{

    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Code")
    public String mCode;
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("DeviceId")
    public String mDeviceId;


    public ImproveinfoIndexCommand(DataBean dataBean) {
        mData = dataBean;

        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {

        @SerializedName("UserId")
        public String mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;

        @SerializedName("GrpId")
        public int mGrpId;
        @SerializedName("ShopID")
        public String mShopID;
        @SerializedName("ImproveStstus")
        public int mImproveStstus;
        @SerializedName("StartTime")
        public String mStartTime;
        @SerializedName("EndTime")
        public String mEndTime;
        @SerializedName("SortMethod")
        public int mSortMethod;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;

        /**
         * Arguments map in order: size is the page size and current is the page number, sent as
         * Size and Current.
         */
        public DataBean( int grpId, String shopID, int improveStstus, String startTime, String endTime, int sortMethod, int size, int current) {
            mGrpId = grpId;
            mShopID = shopID;
            mImproveStstus = improveStstus;
            mStartTime = startTime;
            mEndTime = endTime;
            mSortMethod = sortMethod;
            mSize = size;
            mCurrent = current;

        }
    }
}
