/*
 * Builds the request for one page of history tasks. DataBean holds a type, a task date and the
 * paging values Size and Current. The outer constructor adds the device id, platform, app version,
 * the stored access token and the user id.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 日常任务-历史任务-任务列表
 */
public class HistoryTaskListCommand
{
    public static class DataBean
    {
        @SerializedName("taskdate")
        public String mTaskDate;
        /**
         * Paging keys are capitalized (Size, Current) while type and taskdate are lower case, so
         * the names must match the server exactly.
         */
        @SerializedName("Size")
        public int mSize;
        @SerializedName("type")
        public int mType;
        @SerializedName("Current")
        public int mCurrent;

        /**
         * Parameter order is type, date, page size, then current page.
         */
        public DataBean(int type, String taskdate, int Size, int Current)
        {
            mType = type;
            mTaskDate = taskdate;
            mSize = Size;
            mCurrent = Current;
        }
    }

    @SerializedName("Code")
    public String mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("Version")
    public int mVersion;

    /**
     * Must run after login, because it reads the token and user id from the stored login result.
     */
    public HistoryTaskListCommand(DataBean dataBean)
    {
        mData = dataBean;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }
}
