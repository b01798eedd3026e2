/*
 * Builds the request that saves a task's settings. DataBean holds the task id, default volume and
 * machine number. The outer constructor adds the device id, platform, app version, the stored
 * access token and the user id before Gson writes the body.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 任务设置
 */
public class TaskSetCommand
{
    public static class DataBean
    {
        /**
         * 任务ID
         */
        @SerializedName("task_id")
        public int mTaskID;
        @SerializedName("volum_default")
        public int mVolumDefault;
        @SerializedName("machine_number")
        public int mMachineNumber;

        /**
         * All three values are ints and are always written, so a 0 is sent as 0 rather than left
         * out.
         */
        public DataBean(int taskID, int volumDefault, int machineNumber)
        {
            mTaskID = taskID;
            mVolumDefault = volumDefault;
            mMachineNumber = machineNumber;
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
     * Must run after login, because it dereferences the stored login result for both Code and
     * UserId.
     */
    public TaskSetCommand(DataBean dataBean)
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
