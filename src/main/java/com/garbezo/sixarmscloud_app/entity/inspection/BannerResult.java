/*
 * Receives a list of banner entries, each with an id, a name, an image path, an image URL and a
 * target URL, next to the usual Code, Message and Remark.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResult {

    @SerializedName("Code")
    public int mCode;
    /**
     * Data is a JSON array read straight into a list. It is null if the key is missing.
     */
    @SerializedName("Data")
    public List<DataBean> mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {
        @SerializedName("ADID")
        public int mADID;
        @SerializedName("ADName")
        public String mADName;
        @SerializedName("ADImgPath")
        public String mADImgPath;
        @SerializedName("ADImgPathUrl")
        public String mADImgPathUrl;
        @SerializedName("ADUrl")
        public String mADUrl;
    }
}
