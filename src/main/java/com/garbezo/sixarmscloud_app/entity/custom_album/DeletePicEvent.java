/*
 * Pairs a deletion message with the name of the file it concerns; getters and setters map null to
 * an empty string.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

/**
 * description:删除图片的通知事件
 */
public class DeletePicEvent {
    private String fileName;//文件名
    private String deleteMessage;//删除的消息描述

    /**
     * The message comes first and the file name second, the reverse of the field order; swapped
     * arguments compile but mix the values up. Nulls are stored as given and only normalized when
     * read.
     */
    public DeletePicEvent(String deleteMessage, String fileName) {
        this.deleteMessage = deleteMessage;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public DeletePicEvent setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
        return this;
    }

    public String getDeleteMessage() {
        return deleteMessage == null ? "" : deleteMessage;
    }

    public DeletePicEvent setDeleteMessage(String deleteMessage) {
        this.deleteMessage = deleteMessage == null ? "" : deleteMessage;
        return this;
    }
}
