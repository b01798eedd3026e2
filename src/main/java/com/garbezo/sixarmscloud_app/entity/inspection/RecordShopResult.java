/*
 * Holds the parsed reply to the recording query: Code, Message and Remark at the top, and a
 * DataBean with the paging values and one ListBean per recording file. Gson fills the fields by
 * their @SerializedName keys. A key missing from the JSON leaves an int at 0 and a reference at
 * null, so mData and mList can be null and need a check before use.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 员工巡店录像返回类
 */
public class RecordShopResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;
        /**
         * PageCount has no counterpart in RecordShopCommand. Size and Current use the same keys as
         * that request's DataBean.
         */
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("List")
        public List<ListBean> mList;

        public static class ListBean {

            @SerializedName("ChannelID")
            public int mChannelID;
            @SerializedName("CmrIP")
            public String mCmrIP;
            @SerializedName("CmrNo")
            public String mCmrNo;
            @SerializedName("FileLength")
            public int mFileLength;
            @SerializedName("FileName")
            public String mFileName;
            @SerializedName("FileType")
            public int mFileType;
            @SerializedName("HostIP")
            public String mHostIP;
            @SerializedName("Path1")
            public String mPath1;
            @SerializedName("Path2")
            public String mPath2;
            @SerializedName("ShopUUID")
            public String mShopUUID;
            @SerializedName("StartTime")
            public String mStartTime;
            @SerializedName("StopTime")
            public String mStopTime;
            @SerializedName("StreammSub")
            public int mStreammSub;
            /**
             * VFNo is an int here, the same type that the RecordVideoCommand constructor takes, so
             * it can be passed there without conversion.
             */
            @SerializedName("VFNo")
            public int mVFNo;
            @SerializedName("VideoUrl")
            public String mVideoUrl;
            @SerializedName("UploadStartTime")
            public String mUploadStartTime;
            @SerializedName("UploadStopTime")
            public String mUploadStopTime;
            @SerializedName("CameraCtrlVal")
            public int mCameraCtrlVal;
            @SerializedName("CmrChannel")
            public int mCmrChannel;
        }
    }
}
