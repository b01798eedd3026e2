/*
 * Carries a new evaluation for a store: text, group ID, store name, operating status, rating
 * description, submitter and user identity, an optional audio clip with its length, and a list of
 * PicBean images. It has no SerializedName annotations, so a Gson conversion would use the Java
 * field names as keys. Values come through the all-argument constructor or through setters that
 * return this for chaining. Every String getter turns null into an empty string, so readers never
 * see null text.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import java.util.ArrayList;

/**
 * 评价添加 <br>
 */
public class AddEvent {
    // 评价内容
    private String content;
    // 分组ID
    private String grpId;
    // 门店名称
    private String name;
    // 营业状态
    private int operateStatus;
    // 评分描述
    private String ratingDesc;
    // 提交人
    private String submitter;
    // 用户账号
    private String userAccount;
    // 用户名称
    private String userName;
    // 音频相对链接
    private String audioUrl;
    // 音频时长
    private int audioLen;
    // 图片列表
    private ArrayList<PicBean> pic;

    /**
     * Stores the arguments as given, nulls included, unlike the setters. A null String passed here
     * stays null in the field and is hidden only by its getter, and a null pic list stays null
     * until setPicList replaces it.
     */
    public AddEvent(String content, String grpId, String name, int operateStatus, String ratingDesc, String submitter, String userAccount, String userName, String audioUrl, int audioLen, ArrayList<PicBean> pic) {
        this.content = content;
        this.grpId = grpId;
        this.name = name;
        this.operateStatus = operateStatus;
        this.ratingDesc = ratingDesc;
        this.submitter = submitter;
        this.userAccount = userAccount;
        this.userName = userName;
        this.audioUrl = audioUrl;
        this.audioLen = audioLen;
        this.pic = pic;
    }

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    /**
     * Each String setter replaces null with "" before storing, so after any setter call that field
     * itself is non-null. The same pattern repeats for the other text fields.
     */
    public AddEvent setContent(String content) {
        this.content = (content == null ? "" : content);
        return this;
    }

    public String getGrpId() {
        if (grpId == null) {
            return "";
        }
        return grpId;
    }

    public AddEvent setGrpId(String grpId) {
        this.grpId = (grpId == null ? "" : grpId);
        return this;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public AddEvent setName(String name) {
        this.name = (name == null ? "" : name);
        return this;
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public AddEvent setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
        return this;
    }

    public String getRatingDesc() {
        if (ratingDesc == null) {
            return "";
        }
        return ratingDesc;
    }

    public AddEvent setRatingDesc(String ratingDesc) {
        this.ratingDesc = (ratingDesc == null ? "" : ratingDesc);
        return this;
    }

    public String getSubmitter() {
        if (submitter == null) {
            return "";
        }
        return submitter;
    }

    public AddEvent setSubmitter(String submitter) {
        this.submitter = (submitter == null ? "" : submitter);
        return this;
    }

    public String getUserAccount() {
        if (userAccount == null) {
            return "";
        }
        return userAccount;
    }

    public AddEvent setUserAccount(String userAccount) {
        this.userAccount = (userAccount == null ? "" : userAccount);
        return this;
    }

    public String getUserName() {
        if (userName == null) {
            return "";
        }
        return userName;
    }

    public AddEvent setUserName(String userName) {
        this.userName = (userName == null ? "" : userName);
        return this;
    }

    public String getAudioUrl() {
        if (audioUrl == null) {
            return "";
        }
        return audioUrl;
    }

    public AddEvent setAudioUrl(String audioUrl) {
        this.audioUrl = (audioUrl == null ? "" : audioUrl);
        return this;
    }

    public int getAudioLen() {
        return audioLen;
    }

    public AddEvent setAudioLen(int audioLen) {
        this.audioLen = audioLen;
        return this;
    }

    /**
     * When pic is null this returns a new empty list that is not stored, so pictures added to it
     * are lost. Call setPicList first to keep additions.
     */
    public ArrayList<PicBean> getPicList() {
        if (pic == null) {
            return new ArrayList<>();
        }
        return pic;
    }

    /**
     * Stores the reference as is, null allowed, without the empty-string normalization the String
     * setters apply.
     */
    public AddEvent setPicList(ArrayList<PicBean> pic) {
        this.pic = pic;
        return this;
    }

    /**
     * One image attached to the evaluation: the reply ID it belongs to, a numeric type and a
     * relative URL.
     */
    public static class PicBean {
        // 回复ID
        private long replyId;
        // 类型
        private int type;
        // 相对链接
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
            if (url == null) {
                return "";
            }
            return url;
        }

        public PicBean setUrl(String url) {
            this.url = (url == null ? "" : url);
            return this;
        }
    }
}
