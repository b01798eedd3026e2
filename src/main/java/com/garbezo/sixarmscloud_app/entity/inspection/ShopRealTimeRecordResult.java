/*
 * Holds a parsed reply with Code and Message at the top, and a DataBean carrying the shop's UUID
 * and number, a status, a command type, a message text, a start time, a manual type and a task id.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

/**
 * 门店直播返回结果类
 */
public class ShopRealTimeRecordResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("m_strShopUUID")
        public String mStrShopUUID;
        @SerializedName("m_strShopNo")
        public String mStrShopNo;
        @SerializedName("nStatus")
        public int mStatus;
        @SerializedName("Remark")
        public String mRemark;
        @SerializedName("strCmdType")
        public String mStrCmdType;
        @SerializedName("strMsg")
        public String mStrMsg;
        @SerializedName("StartTime")
        public String mStartTime;
        @SerializedName("ManualType")
        public int mManualType;
        /**
         * nTaskID is parsed as an int here, while ShopRealTimeRecordCommand sends its task id as a
         * long.
         */
        @SerializedName("nTaskID")
        public int mTaskID;
    }
}
