package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.a.a.c_2;

/**
 * 员工巡店录像服务请求类
 */
public class RecordShopCommand {

    @c_2(a = "Code")
    public String mCode;
    @c_2(a = "Data")
    public DataBean mData;
    @c_2(a = "DeviceId")
    public String mDeviceId;
    @c_2(a = "Platform")
    public String mPlatform;
    @c_2(a = "Version")
    public int mVersion;
    @c_2(a = "Remark")
    public String mRemark;

    /**
     * The constructor reads the login result, so it must only be built after login has stored a
     * result with its inner data; the token becomes Code and the device fields are filled here.
     */
    public RecordShopCommand(DataBean dataBean) {
        this.mData = dataBean;

        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";

        // The access token travels in Code; callers cannot pass it.
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {

        @c_2(a = "UserId")
        public String mUserId;
        @c_2(a = "CmrNo")
        public String mCmrNo;
        @c_2(a = "CmrIP")
        public String mCmrIP;
        @c_2(a = "StartTime")
        public String mStartTime;
        @c_2(a = "EndTime")
        public String mEndTime;

        @c_2(a = "ShopUUID")
        public String mShopUUID;

        @c_2(a = "Size")
        public int mSize;
        @c_2(a = "Current")
        public int mCurrent;

        /**
         * The caller supplies the paging values: Size is the page size and Current is the page
         * being requested.
         */
        public DataBean(String cmrNo, String shopUUID, String starttime, String endtime, int size, int current, String cmrIP) {
            mCmrIP = cmrIP;
            // UserId is always taken from the stored login, never from a parameter.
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
