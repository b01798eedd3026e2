/*
 * Receives details for a single camera: enable flag, shop and camera UUIDs, camera number, IP and
 * online state. The status fields are ints, and a missing key reads as 0.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class CameraInfoResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("IsEnable")
        public int mIsEnable;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("CmrUUID")
        public String mCmrUUID;
        @SerializedName("CmrNo")
        public String mCmrNo;
        @SerializedName("CmrIP")
        public String mCmrIP;
        @SerializedName("OnlineState")
        public int mOnlineState;
    }
}
