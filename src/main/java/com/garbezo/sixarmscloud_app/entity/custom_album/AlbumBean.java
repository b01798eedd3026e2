/*
 * Holds one album entry: a local resource image or a file with its name, path, date, optional
 * video duration, owning module and shop, selection flags, modification time and an in-memory
 * bitmap. Every setter returns the same instance, so calls chain, e.g. new
 * AlbumBean().setFilePath(p).setVideo(true). String getters and setters turn null into an empty
 * string, so callers can compare or concatenate without null checks; fileDuration is the one
 * string passed through as given.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

import android.graphics.Bitmap;

/**
 * description: 自定义相册的数据源bean类
 */
public class AlbumBean {

    private int imageRes;//本地Res图片id
    private String fileName;//文件名
    private String filePath;//文件路径
    private String fileDate;//文件拍摄时间
    private String fileDuration;//视频时长
    private String moduleName;//模块名
    private String shopId;//门店id
    /**
     * isSelect and isShowSelect are independent flags: hiding the checkbox with
     * setShowSelect(false) leaves isSelect unchanged, so a hidden entry can still count as
     * selected.
     */
    private boolean isSelect;//是否选中
    private boolean isShowSelect;//是否显示选择checkbox
    private boolean isVideo;//是否是视频
    private long lastUpdateTime;//文件的最后修改时间
    /**
     * Holds a live Bitmap reference, so the bean keeps that bitmap in memory for as long as the
     * bean is reachable. Transient: the bean travels as JSON (album picks, photo events) and a
     * bitmap is no JSON value.
     */
    private transient Bitmap imageBitmap;//图片的bitmap

    public int getImageRes() {
        return imageRes;
    }

    public AlbumBean setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public AlbumBean setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
        return this;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public AlbumBean setFilePath(String filePath) {
        this.filePath = filePath == null ? "" : filePath;
        return this;
    }

    public String getFileDate() {
        return fileDate == null ? "" : fileDate;
    }

    public AlbumBean setFileDate(String fileDate) {
        this.fileDate = fileDate == null ? "" : fileDate;
        return this;
    }

    /**
     * Unlike the other string getters this one returns null when no duration was set, for example
     * on an image entry, so callers must check before using it.
     */
    public String getFileDuration() {
        return fileDuration;
    }

    public AlbumBean setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
        return this;
    }

    public String getModuleName() {
        return moduleName == null ? "" : moduleName;
    }

    public AlbumBean setModuleName(String moduleName) {
        this.moduleName = moduleName == null ? "" : moduleName;
        return this;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public AlbumBean setShopId(String shopId) {
        this.shopId = shopId == null ? "" : shopId;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public AlbumBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public AlbumBean setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
        return this;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public AlbumBean setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    /**
     * Stored as a raw long with no conversion, so whatever unit the caller supplies comes back
     * unchanged.
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public AlbumBean setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }

    /**
     * Returns null until setImageBitmap is called, and also on any copy rebuilt through Java
     * serialization, since the field is transient.
     */
    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public AlbumBean setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
        return this;
    }
}
