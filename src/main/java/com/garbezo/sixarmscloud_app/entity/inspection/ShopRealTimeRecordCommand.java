/*
 * Holds a request with a header (token, device id, platform, version, user id, remark) and a
 * DataBean that names a camera by cmruuid, a time span, an operate type and a task id. The
 * constructor fills the whole header from DeviceUtil and the stored login result, so callers
 * supply only the DataBean.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 门店直播请求类
 */
public class ShopRealTimeRecordCommand {

    /**
     * 头类
     */
    @SerializedName("Code")
    public String mCode;
    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Remark")
    public String mRemark;

    /**
     * data类
     */
    @SerializedName("Data")
    public DataBean mData;

    public ShopRealTimeRecordCommand(DataBean mData) {
        this.mData = mData;

        this.mDeviceId = DeviceUtil.getDeviceId2();
        this.mPlatform = "Android";
        this.mVersion = DeviceUtil.getVersionCode();
        this.mRemark = "";

        // getLoginResult() is called twice. If the result or its mLoginResultData is null, a
        // NullPointerException is thrown here, before mUserId is set.
        this.mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        this.mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }

    public static class DataBean {

        @SerializedName("cmruuid")
        public String mCmrUUID;
        @SerializedName("starttime")
        public String mStartTime;
        @SerializedName("endtime")
        public String mEndTime;
        @SerializedName("operatetype")
        public int mOperateType;
        /**
         * The field mTaskId is written as a long under the key n_tastid. ShopRealTimeRecordResult
         * reads its nTaskID back as an int.
         */
        @SerializedName("n_tastid")
        public long mTaskId;


        public DataBean(String cmruuid, String starttime, String endtime, int operatetype, long taskid) {
            this.mCmrUUID = cmruuid;
            this.mStartTime = starttime;
            this.mEndTime = endtime;
            this.mOperateType = operatetype;
            this.mTaskId = taskid;
        }
    }
}
