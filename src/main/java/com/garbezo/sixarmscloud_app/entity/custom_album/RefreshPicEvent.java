/*
 * Carries a refreshed album list together with whether the apply action triggered it and an
 * integer refresh code.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 刷新图片的通知事件
 */
public class RefreshPicEvent {
    private boolean isApply;//是否点击的"应用"按钮
    private List<AlbumBean> albumList;//返回的相册列表
    private int refreshCode;//刷新图片的类型

    /**
     * The order is list, apply flag, code, unlike the field order; the list is kept by reference,
     * so later changes by the sender show up in what listeners read.
     */
    public RefreshPicEvent(List<AlbumBean> albumList, boolean isApply, int refreshCode) {
        this.albumList = albumList;
        this.isApply = isApply;
        this.refreshCode = refreshCode;
    }

    public boolean isApply() {
        return isApply;
    }

    public RefreshPicEvent setApply(boolean apply) {
        isApply = apply;
        return this;
    }

    /**
     * A null list becomes a new empty ArrayList on each call and is not stored back.
     */
    public List<AlbumBean> getAlbumList() {
        return albumList == null ? new ArrayList<>() : albumList;
    }

    public RefreshPicEvent setAlbumList(List<AlbumBean> albumList) {
        this.albumList = albumList;
        return this;
    }

    public int getRefreshCode() {
        return refreshCode;
    }

    public RefreshPicEvent setRefreshCode(int refreshCode) {
        this.refreshCode = refreshCode;
        return this;
    }
}
