/*
 * Gson model for the details of one appeal record (appellant, appraiser, reason, times and
 * handling state), using the same capitalized Code/Data/Message/Remark envelope as the other
 * inspection results.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

/**
 * 申诉详情返回信息
 */

public class AppealDetailsResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("AppealID")
        public int mAppealID;
        @SerializedName("AppealReason")
        public String mAppealReason;
        @SerializedName("AppealTime")
        public String mAppealTime;
        @SerializedName("Appellant")
        public String mAppellant;
        @SerializedName("Appraiser")
        public String mAppraiser;
        /**
         * Handling flag as an int; an absent key reads as 0 and cannot be told apart from a sent
         * 0. AppealReplyCommand sends 1 under this key.
         */
        @SerializedName("IsDeal")
        public int mIsDeal;
        @SerializedName("OperateTime")
        public String mOperateTime;
        @SerializedName("Operator")
        public String mOperator;
    }
}
