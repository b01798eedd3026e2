/*
 * Gson model for the response to a recording request, holding TaskId, Heartbeat, the RTMP and FLV
 * stream addresses, TotalTime, CmrGuid and CurrentTime under capitalized keys. Both classes
 * implement Serializable, so the whole result can pass through Java serialization.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 申诉问题开启录屏结果集
 */

public class AppealRecordResult implements Serializable {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataEntity implements Serializable {

        @SerializedName("TaskId")
        public int TaskId;
        /**
         * Heartbeat and TotalTime are ints whose units are not stated here; an absent key reads as
         * 0.
         */
        @SerializedName("Heartbeat")
        public int Heartbeat;
        @SerializedName("RtmpUrl")
        public String RtmpUrl;
        @SerializedName("FlvUrl")
        public String FlvUrl;
        @SerializedName("TotalTime")
        public int TotalTime;
        @SerializedName("CmrGuid")
        public String CmrGuid;
        @SerializedName("CurrentTime")
        public String CurrentTime;
    }
}
