/*
 * Builds the request for one history task's detail. DataBean names the task, the user and the
 * date. The outer constructor adds the device id, platform, app version and the stored access
 * token.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 日常任务-历史任务-任务详情
 */
public class HistoryTaskDetailCommand
{
    public static class DataBean
    {
        @SerializedName("task_id")
        public int mTaskID;
        @SerializedName("user_id")
        public String mUserId;
        /**
         * Sent as a string exactly as the caller formats it.
         */
        @SerializedName("task_date")
        public String mTaskDate;

        public DataBean(int taskID, String userId, String taskDate)
        {
            mTaskID = taskID;
            mUserId = userId;
            mTaskDate = taskDate;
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
    @SerializedName("Version")
    public int mVersion;

    /**
     * Unlike the other commands, no top-level UserId is set, because the user id travels inside
     * DataBean. It must run after login, since it dereferences the stored login result.
     */
    public HistoryTaskDetailCommand(DataBean dataBean)
    {
        mData = dataBean;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }
}
