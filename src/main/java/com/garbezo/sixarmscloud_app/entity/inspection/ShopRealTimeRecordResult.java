package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

/**
 * 门店直播返回结果类
 */
public class ShopRealTimeRecordResult {

    @c_2(a = "Code")
    public int mCode;
    @c_2(a = "Data")
    public DataBean mData;
    @c_2(a = "Message")
    public String mMessage;
    @c_2(a = "Remark")
    public String mRemark;

    public static class DataBean {

        @c_2(a = "m_strShopUUID")
        public String mStrShopUUID;
        @c_2(a = "m_strShopNo")
        public String mStrShopNo;
        @c_2(a = "nStatus")
        public int mStatus;
        @c_2(a = "Remark")
        public String mRemark;
        @c_2(a = "strCmdType")
        public String mStrCmdType;
        @c_2(a = "strMsg")
        public String mStrMsg;
        @c_2(a = "StartTime")
        public String mStartTime;
        @c_2(a = "ManualType")
        public int mManualType;
        /**
         * nTaskID is an int, while the request sends its task id as a long.
         */
        @c_2(a = "nTaskID")
        public int mTaskID;
    }
}
