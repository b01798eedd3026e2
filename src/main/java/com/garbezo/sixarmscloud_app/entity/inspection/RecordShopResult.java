package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

import java.util.List;

/**
 * 员工巡店录像返回类
 */
public class RecordShopResult {

    /**
     * Code is an int in the reply, while the request sends Code as a String holding the token.
     */
    @c_2(a = "Code")
    public int mCode;
    @c_2(a = "Data")
    public DataBean mData;
    @c_2(a = "Message")
    public String mMessage;
    @c_2(a = "Remark")
    public String mRemark;

    public static class DataBean {

        @c_2(a = "Size")
        public int mSize;
        @c_2(a = "Current")
        public int mCurrent;
        @c_2(a = "PageCount")
        public int mPageCount;
        /**
         * A reply with no entries may leave mList null, so check it before iterating.
         */
        @c_2(a = "List")
        public List<ListBean> mList;

        public static class ListBean {

            @c_2(a = "ChannelID")
            public int mChannelID;
            @c_2(a = "CmrIP")
            public String mCmrIP;
            @c_2(a = "CmrNo")
            public String mCmrNo;
            @c_2(a = "FileLength")
            public int mFileLength;
            @c_2(a = "FileName")
            public String mFileName;
            @c_2(a = "FileType")
            public int mFileType;
            @c_2(a = "HostIP")
            public String mHostIP;
            /**
             * Path1 and Path2 are kept as plain strings and are not combined here.
             */
            @c_2(a = "Path1")
            public String mPath1;
            @c_2(a = "Path2")
            public String mPath2;
            @c_2(a = "ShopUUID")
            public String mShopUUID;
            @c_2(a = "StartTime")
            public String mStartTime;
            @c_2(a = "StopTime")
            public String mStopTime;
            /**
             * The key "StreammSub" is spelled exactly as the server sends it, so renaming the
             * annotation value would stop this field from being filled.
             */
            @c_2(a = "StreammSub")
            public int mStreammSub;
            @c_2(a = "VFNo")
            public int mVFNo;
            @c_2(a = "VideoUrl")
            public String mVideoUrl;
            @c_2(a = "UploadStartTime")
            public String mUploadStartTime;
            @c_2(a = "UploadStopTime")
            public String mUploadStopTime;
            @c_2(a = "CameraCtrlVal")
            public int mCameraCtrlVal;
            @c_2(a = "CmrChannel")
            public int mCmrChannel;
        }
    }
}
