/*
 * Response envelope with Code, Message and Remark. Its Data describes a stream: an RTMP URL, a
 * numeric task id, a heartbeat value, a camera guid and a CurrentTime string, each read from the
 * JSON key named in its annotation.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class ScRealTimeVideoResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public DataEntity Data;

    public static class DataEntity {

        @SerializedName("RtmpUrl")
        public String RtmpUrl;
        @SerializedName("TaskId")
        public int TaskId;
        @SerializedName("Heartbeat")
        public int Heartbeat;
        @SerializedName("CmrGuid")
        public String CmrGuid;
        @SerializedName("CurrentTime")
        public String CurrentTime;
    }
}
