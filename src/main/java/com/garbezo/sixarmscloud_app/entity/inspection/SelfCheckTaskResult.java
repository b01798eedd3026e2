/*
 * Holds a parsed reply listing the entries of one execution. Each entry has an item name and
 * value, picture data, the user, and the execution time as both a number and a date string.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfCheckTaskResult {

    @SerializedName("resCode")
    public int resCode;
    /**
     * resMsg is declared as Object, so Gson stores whatever JSON value arrives: a String for text,
     * a Double for a number, a map or list for nested JSON, or null.
     */
    @SerializedName("resMsg")
    public Object resMsg;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {

        @SerializedName("userName")
        public String userName;
        @SerializedName("excuteTimeDate")
        public String excuteTimeDate;
        @SerializedName("itemValue")
        public String itemValue;
        @SerializedName("itemName")
        public String itemName;
        @SerializedName("name")
        public String name;
        @SerializedName("excuteTime")
        public long excuteTime;
        /**
         * A single pic string and a picList are kept side by side. Neither is derived from the
         * other here.
         */
        @SerializedName("pic")
        public String pic;
        @SerializedName("userId")
        public String userId;
        @SerializedName("picList")
        public List<String> picList;
        @SerializedName("excuteInfoId")
        public int excuteInfoId;
    }
}
