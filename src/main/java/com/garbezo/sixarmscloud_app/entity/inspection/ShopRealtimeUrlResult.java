package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

/**
 * 门店直播返回URL类
 */
public class ShopRealtimeUrlResult {

    @c_2(a = "Code")
    public int mCode;
    @c_2(a = "Data")
    public DataBean mData;
    @c_2(a = "Message")
    public String mMessage;
    @c_2(a = "Remark")
    public String mRemark;

    public static class DataBean {

        @c_2(a = "TotalTime")
        public int mTotalTime;
        @c_2(a = "CurrentTime")
        public String mCurrentTime;
        @c_2(a = "RtmpUrl")
        public String mRtmpUrl;
        /**
         * Heartbeat is an int from the server that callers may use to schedule
         * ShopRealTimeHeartCommand.
         */
        @c_2(a = "Heartbeat")
        public int mHeartbeat;
        @c_2(a = "TaskId")
        public int mTaskId;
        @c_2(a = "CmrGuid")
        public String mCmrGuid;
        /**
         * nTask and TaskId are separate keys in the reply and are kept apart.
         */
        @c_2(a = "nTask")
        public int mnTask;
    }
}
