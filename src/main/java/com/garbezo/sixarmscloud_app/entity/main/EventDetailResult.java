/*
 * Parses the detail reply for one event: Code, Message and Remark plus a DataBean with store,
 * creator, operator, times, content, status, upload type and guest time. Replies to the event
 * arrive as a list of RelayListBean, each naming the sender and recipient with their images and
 * manager flags and carrying reply text and pictures. Any key missing from the JSON leaves its
 * field null or 0, including both lists.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件详细信息实体类 <br>
 */
public class EventDetailResult {

    @SerializedName("Code")
    public int mCode;

    @SerializedName("Message")
    public String mMessage;

    @SerializedName("Remark")
    public String mRemark;

    @SerializedName("Data")
    public DataBean mData;


    public static class DataBean {

        @SerializedName("ShopUUID")
        public String mShopUUID;

        @SerializedName("EventID")
        public int mEventID;

        @SerializedName("CreatorID")
        public int mCreatorID;

        @SerializedName("Creator")
        public String mCreator;

        @SerializedName("CreateTime")
        public String mCreateTime;

        @SerializedName("Operator")
        public String mOperator;

        @SerializedName("OperateTime")
        public String mOperateTime;

        @SerializedName("Content1")
        public String mContent1;

        @SerializedName("Content2")
        public String mContent2;

        @SerializedName("OperateStatus")
        public int mOperateStatus;

        @SerializedName("ShopAlias")
        public String mShopAlias;

        @SerializedName("UploadType")
        public int mUploadType;

        @SerializedName("GuestTime")
        public int mGuestTime;

        @SerializedName("RelayList")
        public List<RelayListBean> mRelayList;

        /**
         * The s_FilePath key gives a list of paths, while FilePath gives a single string. Both are
         * kept as sent, and neither is derived from the other.
         */
        @SerializedName("s_FilePath")
        public ArrayList<String> mFilePathList;

        @SerializedName("FilePath")
        public String mFilePath;

        /**
         * One reply on the event, linking a sender and a recipient by ID, name and image.
         */
        public static class RelayListBean {

            @SerializedName("EventID")
            public int mEventID;

            @SerializedName("ReplyID")
            public int mReplyID;

            @SerializedName("FileType")
            public int mFileType;

            @SerializedName("FromUserID")
            public int mFromUserID;

            @SerializedName("FromUser")
            public String mFromUser;

            @SerializedName("FromUserImg")
            public String mFromUserImg;

            @SerializedName("ToUserID")
            public int mToUserID;

            @SerializedName("ToUser")
            public String mToUser;

            @SerializedName("ToUserImg")
            public String mToUserImg;

            @SerializedName("ReplyContent1")
            public String mReplyContent1;

            @SerializedName("ReplyContent2")
            public String mReplyContent2;

            /**
             * Pic is one string and AryPic a list. As with the event's file paths, each is parsed
             * on its own.
             */
            @SerializedName("Pic")
            public String mPic;

            @SerializedName("AryPic")
            public ArrayList<String> mAryPicList;

            @SerializedName("ReplyTime")
            public String mReplyTime;

            @SerializedName("GuestReplyTime")
            public int mGuestReplyTime;

            /**
             * Manager flags are ints rather than booleans and are read exactly as the server sends
             * them.
             */
            @SerializedName("FromUserIsManager")
            public int mFromUserIsManager;

            @SerializedName("ToUserIsManager")
            public int mToUserIsManager;


        }
    }
}
