/*
 * Builds the request body that submits a completed inspection. The caller makes one DevmoniList
 * per measured item and wraps them, with task and person details, in a DataBean. That DataBean
 * goes to the outer constructor, which adds the device id, platform, app version and the stored
 * login token and user id. Gson then writes every field under its serialized name.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交任务操作记录
 */
public class DailyTaskTaskCommand
{
    public static class DataBean
    {
        /**
         * 完成人
         */
        @SerializedName("completion_person")
        public String mCompletionPerson;
        /**
         * 创建用户
         */
        @SerializedName("create_user")
        public String mCreateUser;
        /**
         * 任务id
         */
        @SerializedName("task_id")
        public int mTaskID;
        @SerializedName("completion_person_name")
        public String mCompletionPersonName;
        @SerializedName("machine_name")
        public String mMachineName;
        /**
         * 巡检记录列表
         */
        @SerializedName("DevmoniList")
        public List<DevmoniList> mDevmoniLists;

        /**
         * Stores the given values as they are. The list is kept by reference, so changes made to
         * it later show up in the sent body.
         */
        public DataBean(int taskID, String machineName, String completionPerson, String completionPersonName, String createUser, List<DailyTaskTaskCommand.DevmoniList> devmoniLists)
        {
            mTaskID = taskID;
            mMachineName = machineName;
            mCompletionPerson = completionPerson;
            mCompletionPersonName = completionPersonName;
            mCreateUser = createUser;
            mDevmoniLists = devmoniLists;
        }
    }

    /**
     * 巡检记录列表
     */
    public static class DevmoniList
    {
        @SerializedName("dev_monitor_id")
        public int mDeviceMonitorID;
        /**
         * Boxed Double, so an item with no reading can carry null. By default Gson leaves null
         * fields out of the JSON, so no input_value key is sent in that case.
         */
        @SerializedName("input_value")
        public Double mInputValue;
        @SerializedName("pic_url")
        public String mPictureURL;

        public DevmoniList(int deviceMonitorID, String pictureURL, Double inputValue)
        {
            mDeviceMonitorID = deviceMonitorID;
            mPictureURL = pictureURL;
            mInputValue = inputValue;
        }
    }

    /**
     * Carries the login access token, not a status code as in the result classes.
     */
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
     * Must run only after a login result is stored. It reads mLoginResultData from
     * AppPreferences.getLoginResult() twice: once for the token placed in Code and once for
     * UserId.
     */
    public DailyTaskTaskCommand(DataBean dataBean)
    {
        mData = dataBean;
        mDeviceId = DeviceUtil.getDeviceId2(); // 设备号
        mPlatform = "Android";                  // 操作系统平台
        mVersion = DeviceUtil.getVersionCode(); // 软件版本
        // Remark is sent as an empty string rather than left out.
        mRemark = "";                           // 备注消息
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }
}
