/*
 * Request body naming the reply to withdraw by its ID, sent as Id. A null ID is read and stored as
 * an empty string.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

/**
 * 评论回复撤回实体类 <br>
 */
public class CommentWithdrawReply {
    @SerializedName("Id")
    private String id;

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public CommentWithdrawReply setId(String id) {
        this.id = (id == null ? "" : id);
        return this;
    }
}
