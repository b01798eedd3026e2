/*
 * Carries a message text and the current album list so a listener can update its selection state
 * after an image is picked or unpicked.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择/取消选中图片更改列表角标的通知事件
 */
public class ChangeSelectEvent {
    private String messageContent;//更改通知的信息
    private List<AlbumBean> albumList;//图片列表

    public ChangeSelectEvent(String messageContent, List<AlbumBean> albumList) {
        this.messageContent = messageContent;
        this.albumList = albumList;
    }

    public String getMessageContent() {
        return messageContent == null ? "" : messageContent;
    }

    public ChangeSelectEvent setMessageContent(String messageContent) {
        this.messageContent = messageContent == null ? "" : messageContent;
        return this;
    }

    /**
     * A null list yields a fresh empty ArrayList on every call, so items added to the returned
     * list are lost; only setAlbumList stores a list.
     */
    public List<AlbumBean> getAlbumList() {
        return albumList == null ? new ArrayList<>() : albumList;
    }

    public ChangeSelectEvent setAlbumList(List<AlbumBean> albumList) {
        this.albumList = albumList;
        return this;
    }
}
