/*
 * Maps a paged event list whose rows give an Id, EventType and Name as strings; Data has CurPage,
 * Size and Pages but no Total key.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 事件列表
 */

public class ScEventListResult {

    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataEntity {

        @SerializedName("CurPage")
        public int CurPage;
        @SerializedName("Size")
        public int Size;
        @SerializedName("Pages")
        public int Pages;
        @SerializedName("List")
        public List<ListEntity> List;

        public static class ListEntity {

            /**
             * Id is a String in these rows, while ScMessageResult rows use an int Id, so values
             * from the two classes do not compare directly.
             */
            @SerializedName("Id")
            public String Id;
            @SerializedName("EventType")
            public String EventType;
            @SerializedName("Name")
            public String Name;
        }
    }
}
