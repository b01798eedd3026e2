/*
 * Carries a notice from photo taking: a message, an integer type code and the album data as one
 * JSON string rather than a list, so receivers must parse it themselves.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

/**
 * description: 拍照时把拍好的图片文件名或相册中新的视频文件名传递到多媒体相关界面，并进行相关通知的事件类
 */
public class TakePhotoEvent {
    private String takePhotoMessage;//拍照的通知
    private int takePhotoMessageType;//拍照的通知类型
    private String albumDataJson;//显示的最新相册列表数据

    /**
     * Values are stored as given, so a null message or JSON stays null in the field; the getters
     * return an empty string instead.
     */
    public TakePhotoEvent(String takePhotoMessage, int takePhotoMessageType, String albumDataJson) {
        this.takePhotoMessage = takePhotoMessage;
        this.takePhotoMessageType = takePhotoMessageType;
        this.albumDataJson = albumDataJson;
    }

    public String getTakePhotoMessage() {
        return takePhotoMessage == null ? "" : takePhotoMessage;
    }

    public TakePhotoEvent setTakePhotoMessage(String takePhotoMessage) {
        this.takePhotoMessage = takePhotoMessage == null ? "" : takePhotoMessage;
        return this;
    }

    public int getTakePhotoMessageType() {
        return takePhotoMessageType;
    }

    public TakePhotoEvent setTakePhotoMessageType(int takePhotoMessageType) {
        this.takePhotoMessageType = takePhotoMessageType;
        return this;
    }

    /**
     * An empty string here means no album data was attached, so check for it before passing the
     * text to a JSON parser.
     */
    public String getAlbumDataJson() {
        return albumDataJson == null ? "" : albumDataJson;
    }

    public TakePhotoEvent setAlbumDataJson(String albumDataJson) {
        this.albumDataJson = albumDataJson == null ? "" : albumDataJson;
        return this;
    }
}
