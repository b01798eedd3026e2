package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.a.a.c_2;

/**
 * 门店直播请求类
 */
public class ShopRealTimeRecordCommand {

    /**
     * 头类
     */
    @c_2(a = "Code")
    public String mCode;
    @c_2(a = "DeviceId")
    public String mDeviceId;
    @c_2(a = "Platform")
    public String mPlatform;
    @c_2(a = "UserId")
    public String mUserId;
    @c_2(a = "Version")
    public int mVersion;
    @c_2(a = "Remark")
    public String mRemark;

    /**
     * data类
     */
    @c_2(a = "Data")
    public DataBean mData;

    /**
     * Unlike RecordShopCommand, this also sends UserId. Both values come from the stored login,
     * which must be present.
     */
    public ShopRealTimeRecordCommand(DataBean mData) {
        this.mData = mData;

        this.mDeviceId = DeviceUtil.getDeviceId2();
        this.mPlatform = "Android";
        this.mVersion = DeviceUtil.getVersionCode();
        this.mRemark = "";

        this.mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        this.mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }

    public static class DataBean {

        @c_2(a = "cmruuid")
        public String mCmrUUID;
        @c_2(a = "starttime")
        public String mStartTime;
        @c_2(a = "endtime")
        public String mEndTime;
        @c_2(a = "operatetype")
        public int mOperateType;
        /**
         * The JSON key "n_tastid" must match the server's spelling; a task id from
         * ShopRealtimeUrlResult (an int) widens to this long.
         */
        @c_2(a = "n_tastid")
        public long mTaskId;


        /**
         * The caller supplies the operatetype values; none are checked here.
         */
        public DataBean(String cmruuid, String starttime, String endtime, int operatetype, long taskid) {
            this.mCmrUUID = cmruuid;
            this.mStartTime = starttime;
            this.mEndTime = endtime;
            this.mOperateType = operatetype;
            this.mTaskId = taskid;
        }
    }
}
