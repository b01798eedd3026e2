/*
 * Gson model for an appeal-details response with the capitalized Code/Data/Message/Remark
 * envelope. DataBean holds one indicator's appeal settings, appeal counts and problem image, all
 * copied as sent.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

/**
 * 申诉详情返回信息
 */

public class AppealDeinfoResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("AppealSet")
        public String mAppealSet;
        /**
         * AppealTimes, OverPlusAppealTimes and YearAppealTimes are three independent ints from the
         * server; nothing checks how they relate, and an absent key reads as 0.
         */
        @SerializedName("AppealTimes")
        public int mAppealTimes;
        @SerializedName("AppraiseID")
        public String mAppraiseID;
        @SerializedName("AppraiseInfoID")
        public int mAppraiseInfoID;
        @SerializedName("AppraiseName")
        public String mAppraiseName;
        @SerializedName("ItemsName")
        public String mItemsName;
        @SerializedName("OverPlusAppealTimes")
        public int mOverPlusAppealTimes;
        @SerializedName("ProblemImg")
        public String mProblemImg;
        @SerializedName("YearAppealTimes")
        public int mYearAppealTimes;
    }
}
