/*
 * Holds a status change as an old and a new status string under the OldStatus and NewStatus keys.
 * Both getters and setters turn null into an empty string.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * 消息回复内容 <br>
 */
public class CommentMsgContent {
    //    旧状态
    @SerializedName("OldStatus")
    private String oldStatus;
    //    新状态
    @SerializedName("NewStatus")
    private String newStatus;

    public String getOldStatus() {
        if (oldStatus == null) {
            return "";
        }
        return oldStatus;
    }

    /**
     * Returns this so both statuses can be set in one chained expression.
     */
    public CommentMsgContent setOldStatus(String oldStatus) {
        this.oldStatus = (oldStatus == null ? "" : oldStatus);
        return this;
    }

    public String getNewStatus() {
        if (newStatus == null) {
            return "";
        }
        return newStatus;
    }

    public CommentMsgContent setNewStatus(String newStatus) {
        this.newStatus = (newStatus == null ? "" : newStatus);
        return this;
    }

}
