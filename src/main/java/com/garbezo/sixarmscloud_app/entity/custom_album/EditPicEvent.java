/*
 * Carries an edit notification made of a message, an integer type code and the affected album
 * list, with chainable setters.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

import java.util.ArrayList;
import java.util.List;

public class EditPicEvent {
    private String editMessage;//编辑图片的通知消息描述
    /**
     * The type code is an unchecked int, so any value a sender picks reaches listeners unchanged;
     * both sides must agree on the codes.
     */
    private int editMessageType; //通知类型
    private List<AlbumBean> albumList;//相册的列表

    public EditPicEvent(String editMessage, int editMessageType, List<AlbumBean> albumList) {
        this.editMessage = editMessage;
        this.editMessageType = editMessageType;
        this.albumList = albumList;
    }

    public String getEditMessage() {
        return editMessage == null ? "" : editMessage;
    }

    public EditPicEvent setEditMessage(String editMessage) {
        this.editMessage = editMessage == null ? "" : editMessage;
        return this;
    }

    public int getEditMessageType() {
        return editMessageType;
    }

    public EditPicEvent setEditMessageType(int editMessageType) {
        this.editMessageType = editMessageType;
        return this;
    }

    /**
     * Without a stored list each call returns a new empty ArrayList, so writes to it never reach
     * the event.
     */
    public List<AlbumBean> getAlbumList() {
        return albumList == null ? new ArrayList<>() : albumList;
    }

    public EditPicEvent setAlbumList(List<AlbumBean> albumList) {
        this.albumList = albumList;
        return this;
    }
}
