/*
 * Holds a parsed reply whose DataBean carries an RTMP URL for a live stream, together with total
 * and current time, a heartbeat value, a camera guid and two task id keys.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

/**
 * 门店直播返回URL类
 */
public class ShopRealtimeUrlResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("TotalTime")
        public int mTotalTime;
        @SerializedName("CurrentTime")
        public String mCurrentTime;
        @SerializedName("RtmpUrl")
        public String mRtmpUrl;
        @SerializedName("Heartbeat")
        public int mHeartbeat;
        /**
         * TaskId and nTask are separate JSON keys, and each is parsed into its own int.
         */
        @SerializedName("TaskId")
        public int mTaskId;
        @SerializedName("CmrGuid")
        public String mCmrGuid;
        @SerializedName("nTask")
        public int mnTask;
    }
}
