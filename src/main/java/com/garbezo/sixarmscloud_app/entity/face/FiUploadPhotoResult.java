/*
 * Gson model for the reply to a local photo upload: the envelope reports code, result, messages
 * and errors, and content carries the imagePath for the uploaded image.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//人脸识别中  本地图片转成http路径位置
public class FiUploadPhotoResult {

    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("content")
    public ContentEntity content;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;

    public static class ContentEntity {

        /**
         * Path returned for the uploaded image; it is unreachable if content is null, so check
         * both before use.
         */
        @SerializedName("imagePath")
        public String imagePath;
    }
}
