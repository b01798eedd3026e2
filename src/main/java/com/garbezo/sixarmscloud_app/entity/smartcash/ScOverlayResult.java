/*
 * Response envelope with Code, Message and Remark. Its Data carries the paging counters Total,
 * Pages, Size and CurPage, and a list of entries that each give a start time, an end time and a
 * Url.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScOverlayResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public DataEntity Data;

    public static class DataEntity {

        @SerializedName("Total")
        public int Total;
        @SerializedName("Pages")
        public int Pages;
        @SerializedName("Size")
        public int Size;
        @SerializedName("CurPage")
        public int CurPage;
        /**
         * The JSON key is List but the field is named mList; Gson maps by the annotation, so the
         * field can be renamed but the key string must match the response.
         */
        @SerializedName("List")
        public List<ListEntity> mList;

        public static class ListEntity {

            @SerializedName("STime")
            public String STime;
            @SerializedName("ETime")
            public String ETime;
            @SerializedName("Url")
            public String Url;
        }
    }
}
