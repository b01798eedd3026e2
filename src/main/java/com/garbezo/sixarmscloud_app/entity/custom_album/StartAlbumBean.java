/*
 * Bundles the launch settings for the custom album: request code, shop id, module name, selection
 * limit, and flags for home entry, album type, first launch and video choice. It is built through
 * one eight-argument constructor and adjusted with chainable setters. String getters and setters
 * turn null into an empty string, while the constructor keeps nulls until a getter reads them.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

public class StartAlbumBean {
    private int requestCode;//调用的requestCode
    private String shopId;//ShopId
    private String moduleName;//模块名
    /**
     * No range check is made, so a zero or negative limit is stored as given.
     */
    private int maxSelectPhoto;//最大选择图片
    private boolean isHome;//是否是首页的自定义相册
    private int albumType;  // 相册的类型
    private boolean isFragment;//是否是刚开始启动相册页面
    private boolean isSelectVideo;//是否设置视频


    /**
     * The three ints (requestCode, maxSelectPhoto, albumType) and the three booleans (isHome,
     * isFragment, isSelectVideo) each share a type, so swapping two of them compiles and silently
     * changes both values.
     */
    public StartAlbumBean(int requestCode, String shopId, String moduleName, int maxSelectPhoto, boolean isHome, int albumType, boolean isFragment, boolean isSelectVideo) {
        this.requestCode = requestCode;
        this.shopId = shopId;
        this.moduleName = moduleName;
        this.maxSelectPhoto = maxSelectPhoto;
        this.isHome = isHome;
        this.albumType = albumType;
        this.isFragment = isFragment;
        this.isSelectVideo = isSelectVideo;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public StartAlbumBean setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public StartAlbumBean setShopId(String shopId) {
        this.shopId = shopId == null ? "" : shopId;
        return this;
    }

    public String getModuleName() {
        return moduleName == null ? "" : moduleName;
    }

    public StartAlbumBean setModuleName(String moduleName) {
        this.moduleName = moduleName == null ? "" : moduleName;
        return this;
    }

    public int getMaxSelectPhoto() {
        return maxSelectPhoto;
    }

    public StartAlbumBean setMaxSelectPhoto(int maxSelectPhoto) {
        this.maxSelectPhoto = maxSelectPhoto;
        return this;
    }

    public boolean isHome() {
        return isHome;
    }

    public StartAlbumBean setHome(boolean home) {
        isHome = home;
        return this;
    }

    public boolean isFragment() {
        return isFragment;
    }

    public StartAlbumBean setFragment(boolean fragment) {
        isFragment = fragment;
        return this;
    }

    public boolean isSelectVideo() {
        return isSelectVideo;
    }

    public StartAlbumBean setSelectVideo(boolean selectVideo) {
        isSelectVideo = selectVideo;
        return this;
    }

    /**
     * albumType is an unchecked int, so the caller and the album screen must agree on its values.
     */
    public int getAlbumType() {
        return albumType;
    }

    public StartAlbumBean setAlbumType(int albumType) {
        this.albumType = albumType;
        return this;
    }
}
