/*
 * Maps one response whose Data carries TaskId and Heartbeat as ints and CmrGuid, RtmpUrl and
 * CurrentTime as strings, all bound through @SerializedName keys.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class ScHistoryVideoResult {

    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataEntity {

        /**
         * An absent TaskId or Heartbeat leaves 0, which cannot be told apart from a sent 0.
         */
        @SerializedName("TaskId")
        public int TaskId;
        @SerializedName("CmrGuid")
        public String CmrGuid;
        @SerializedName("RtmpUrl")
        public String RtmpUrl;
        @SerializedName("Heartbeat")
        public int Heartbeat;
        @SerializedName("CurrentTime")
        public String CurrentTime;
    }
}
