/*
 * Gathers one reply to an event: sender and receiver names, ids and accounts, the reply text, a
 * parent id, the creator and a list of attached pictures. The constructor stores every argument as
 * given, including nulls. Each String getter later turns null into an empty string, and getPicList
 * turns a null list into a fresh empty one. String setters store null as an empty string and
 * return this for chaining. Under Gson only the picture list has a renamed key, pic, while the
 * other fields keep their Java names as keys.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReplyEvent {

    private String createBy;
    /**
     * Held as a long, so ids beyond the int range fit here, unlike parentId, which is an int.
     */
    private long eventId;
    private String fromUser;
    private String fromUserId;
    private int parentId;
    private String replyContent;
    private String toUser;
    private String toUserId;
    private String fromUserAccount;
    private String toUserAccount;

    /**
     * The JSON key is pic even though the field is named picList; changing the annotation changes
     * the key the data is read and written under.
     */
    @SerializedName("pic")
    private ArrayList<PicBean> picList;

    /**
     * Arguments are assigned by position. Eleven parameters are taken, eight of them Strings, so
     * swapping fromUser and toUser or the two account strings still compiles but mixes up sender
     * and receiver.
     */
    public ReplyEvent(String createBy, long eventId, String fromUser, String fromUserId, int parentId, String replyContent, String toUser, String toUserId, String fromUserAccount, String toUserAccount, ArrayList<PicBean> picList) {
        this.createBy = createBy;
        this.eventId = eventId;
        this.fromUser = fromUser;
        this.fromUserId = fromUserId;
        this.parentId = parentId;
        this.picList = picList;
        this.replyContent = replyContent;
        this.toUser = toUser;
        this.toUserId = toUserId;
        this.fromUserAccount = fromUserAccount;
        this.toUserAccount = toUserAccount;
    }

    public String getCreateBy() {
        if (null == createBy) {
            return "";
        }
        return createBy;
    }

    public ReplyEvent setCreateBy(String createBy) {
        this.createBy = createBy == null?"":createBy;
        return this;
    }

    public long getEventId() {
        return eventId;
    }

    public ReplyEvent setEventId(long eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getFromUser() {
        if (null == fromUser) {
            return "";
        }
        return fromUser;
    }

    public ReplyEvent setFromUser(String fromUser) {
        this.fromUser = fromUser == null?"":fromUser;
        return this;
    }

    public String getFromUserId() {
        if (null == fromUserId) {
            return "";
        }
        return fromUserId;
    }

    public ReplyEvent setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId == null?"":fromUserId;
        return this;
    }

    public int getParentId() {
        return parentId;
    }

    public ReplyEvent setParentId(int parentId) {
        this.parentId = parentId;
        return this;
    }

    /**
     * Returns the stored list when one is present, so additions to it reach this event. When the
     * field is null it hands out a new empty list that is not kept, so adding to that list
     * attaches nothing.
     */
    public ArrayList<PicBean> getPicList() {
        if (null == picList) {
            return new ArrayList<>();
        }
        return picList;
    }

    /**
     * Stores the list by reference and accepts null, unlike the String setters, which replace null
     * with an empty string.
     */
    public ReplyEvent setPicList(ArrayList<PicBean> picList) {
        this.picList = picList;
        return this;
    }

    public String getReplyContent() {
        if (null == replyContent) {
            return "";
        }
        return replyContent;
    }

    public ReplyEvent setReplyContent(String replyContent) {
        this.replyContent = replyContent == null?"":replyContent;
        return this;
    }

    public String getToUser() {
        if (null == toUser) {
            return "";
        }
        return toUser;
    }

    public ReplyEvent setToUser(String toUser) {
        this.toUser = toUser == null?"":toUser;
        return this;
    }

    public String getToUserId() {
        if (null == toUserId) {
            return "";
        }
        return toUserId;
    }

    public ReplyEvent setToUserId(String toUserId) {
        this.toUserId = toUserId == null?"":toUserId;
        return this;
    }

    public String getFromUserAccount() {
        if (null == fromUserAccount) {
            return "";
        }
        return fromUserAccount;
    }

    public ReplyEvent setFromUserAccount(String fromUserAccount) {
        this.fromUserAccount = fromUserAccount == null?"":fromUserAccount;
        return this;
    }

    public String getToUserAccount() {
        if (null == toUserAccount) {
            return "";
        }
        return toUserAccount;
    }

    public ReplyEvent setToUserAccount(String toUserAccount) {
        this.toUserAccount = toUserAccount == null?"":toUserAccount;
        return this;
    }

    /**
     * One attached picture, made of the reply it belongs to, an int type and its url. Only the url
     * gets the null-to-empty treatment, in both its getter and its setter.
     */
    public static class PicBean {

        private long replyId;
        private int type;
        private String url;

        public PicBean(long replyId, int type, String url) {
            this.replyId = replyId;
            this.type = type;
            this.url = url;
        }

        public long getReplyId() {
            return replyId;
        }

        public PicBean setReplyId(long replyId) {
            this.replyId = replyId;
            return this;
        }

        public int getType() {
            return type;
        }

        public PicBean setType(int type) {
            this.type = type;
            return this;
        }

        public String getUrl() {
            if (null == url) {
                return "";
            }
            return url;
        }

        public PicBean setUrl(String url) {
            this.url = url == null?"":url;
            return this;
        }
    }
}
