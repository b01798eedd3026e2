/*
 * Receives a list of cameras. Each entry has a device serial number, camera number and name, UUIDs
 * for the shop, camera and host, an IP, a channel, an enable flag and an online state.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CameraResult {

    @SerializedName("Code")
    public int mCode;
    /**
     * Declared as a concrete ArrayList, so Gson builds an ArrayList and callers can use its
     * methods directly.
     */
    @SerializedName("Data")
    public ArrayList<DataBean> mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        /**
         * Unlike the other fields, this one has no m prefix, so code reads it as DGSerialNum.
         */
        @SerializedName("DGSerialNum")
        public String DGSerialNum;
        @SerializedName("CmrNo")
        public String mCmrNo;
        @SerializedName("IsEnable")
        public int mIsEnable;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("CmrUUID")
        public String mCmrUUID;
        @SerializedName("CmrName")
        public String mCmrName;
        @SerializedName("CmrIP")
        public String mCmrIP;
        @SerializedName("CmrChannel")
        public int mCmrChannel;       //摄像机通道
        /**
         * Primitive int: a missing key reads as 0, the same as an explicit 0.
         */
        @SerializedName("OnlineState")
        public int mOnlineState;
        @SerializedName("HostUUID")
        public String mHostUUID;
    }
}
