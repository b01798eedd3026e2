package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

/**
 * 巡店录像返回类
 */
public class ShopRecordVideoResult {

    @c_2(a = "Code")
    public int Code;
    @c_2(a = "Data")
    public DataEntity Data;
    @c_2(a = "Message")
    public String Message;
    @c_2(a = "Remark")
    public String Remark;

    /**
     * This is the same as the URL result's data without TotalTime and nTask.
     */
    public static class DataEntity {

        @c_2(a = "TaskId")
        public int TaskId;
        @c_2(a = "CurrentTime")
        public String CurrentTime;
        @c_2(a = "RtmpUrl")
        public String RtmpUrl;
        @c_2(a = "Heartbeat")
        public int Heartbeat;
        @c_2(a = "CmrGuid")
        public String CmrGuid;
    }
}
