/*
 * Request body for posting replies to a message: platform, user type, message ID, owning info ID,
 * user ID and event type, plus a list of MsgBean entries, each with a message type, a duration and
 * content. Gson writes the SerializedName keys. There is only the default constructor, so callers
 * fill the object through setters that return this. String getters and setters map null to "", and
 * the list getter never returns null.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复消息添加 <br>
 */
public class CommentAddMsgReply {
    // 平台
    @SerializedName("Platform")
    private String platform;
    // 用户类型
    @SerializedName("UserType")
    private int userType;
    // 信息ID
    @SerializedName("MsgId")
    private int msgId;
    // 信息所属ID
    @SerializedName("InfoID")
    private String infoID;
    // 用户ID
    @SerializedName("UserID")
    private String userID;
    // 事件类型
    @SerializedName("EventType")
    private String eventType;
    // 消息列表
    @SerializedName("MsgList")
    private List<MsgBean> msgList;

    public String getPlatform() {
        if (platform == null) {
            return "";
        }
        return platform;
    }

    public CommentAddMsgReply setPlatform(String platform) {
        this.platform = (platform == null ? "" : platform);
        return this;
    }

    public int getUserType() {
        return userType;
    }

    public CommentAddMsgReply setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public int getMsgId() {
        return msgId;
    }

    public CommentAddMsgReply setMsgId(int msgId) {
        this.msgId = msgId;
        return this;
    }

    public String getInfoID() {
        if (infoID == null) {
            return "";
        }
        return infoID;
    }

    public CommentAddMsgReply setInfoID(String infoID) {
        this.infoID = (infoID == null ? "" : infoID);
        return this;
    }

    public String getUserID() {
        if (userID == null) {
            return "";
        }
        return userID;
    }

    public CommentAddMsgReply setUserID(String userID) {
        this.userID = (userID == null ? "" : userID);
        return this;
    }

    public String getEventType() {
        if (eventType == null) {
            return "";
        }
        return eventType;
    }

    public CommentAddMsgReply setEventType(String eventType) {
        this.eventType = (eventType == null ? "" : eventType);
        return this;
    }

    /**
     * Returns a new, unstored empty list when msgList is null, so the list must be supplied
     * through setMsgList rather than filled in place.
     */
    public List<MsgBean> getMsgList() {
        if (msgList == null) {
            return new ArrayList<>();
        }
        return msgList;
    }

    /**
     * Keeps the given reference, so later changes to that list show up in this object. A null
     * stays null, and getMsgList then answers with a fresh empty list.
     */
    public CommentAddMsgReply setMsgList(List<MsgBean> msgList) {
        this.msgList = msgList;
        return this;
    }

    /**
     * A non-static inner class, so each MsgBean needs an enclosing CommentAddMsgReply to be
     * created, written as outer.new MsgBean().
     */
    public class MsgBean {
        // 回复类型
        @SerializedName("MsgType")
        private String msgType;
        // 语音时长
        @SerializedName("Duration")
        private int duration;
        // 消息内容
        @SerializedName("Content")
        private String content;

        public int getDuration() {
            return duration;
        }

        public MsgBean setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public String getContent() {
            if (content == null) {
                return "";
            }
            return content;
        }

        public String getMsgType() {
            if (msgType == null) {
                return "";
            }
            return msgType;
        }

        public MsgBean setContent(String content) {
            this.content = (content == null ? "" : content);
            return this;
        }

        public MsgBean setMsgType(String msgType) {
            this.msgType = (msgType == null ? "" : msgType);
            return this;
        }
    }
}
