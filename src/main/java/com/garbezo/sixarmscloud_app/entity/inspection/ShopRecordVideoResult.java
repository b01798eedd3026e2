/*
 * Holds a parsed reply whose DataEntity has the same TaskId, CurrentTime, RtmpUrl, Heartbeat and
 * CmrGuid keys as ShopRealtimeUrlResult.DataBean, without TotalTime or nTask. Its fields are named
 * exactly as their JSON keys.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

/**
 * 巡店录像返回类
 */
public class ShopRecordVideoResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataEntity {

        @SerializedName("TaskId")
        public int TaskId;
        @SerializedName("CurrentTime")
        public String CurrentTime;
        @SerializedName("RtmpUrl")
        public String RtmpUrl;
        @SerializedName("Heartbeat")
        public int Heartbeat;
        @SerializedName("CmrGuid")
        public String CmrGuid;
    }
}
