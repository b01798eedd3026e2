/*
 * Request body that sets a status on a message: the message ID, the info ID it belongs to and the
 * status value, each under its SerializedName key.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * 回复消息状态更新 <br>
 */
public class CommentSetMsgReplyStatus {
    // 信息ID
    @SerializedName("MsgId")
    private int msgId;
    // 信息所属ID
    @SerializedName("InfoID")
    private String infoID;
    // 信息状态
    @SerializedName("MsgStatus")
    private int sgStatus;

    public int getMsgId() {
        return msgId;
    }

    public CommentSetMsgReplyStatus setMsgId(int msgId) {
        this.msgId = msgId;
        return this;
    }

    public String getInfoID() {
        if (infoID == null) {
            return "";
        }
        return infoID;
    }

    public CommentSetMsgReplyStatus setInfoID(String infoID) {
        this.infoID = (infoID == null ? "" : infoID);
        return this;
    }

    /**
     * The field and its accessors are named sgStatus, but Gson writes the value under the
     * MsgStatus key.
     */
    public int getSgStatus() {
        return sgStatus;
    }

    public CommentSetMsgReplyStatus setSgStatus(int sgStatus) {
        this.sgStatus = sgStatus;
        return this;
    }
}
