/*
 * Describes a paged list response whose fields Gson binds through their @SerializedName keys, with
 * rows that add a local isChecked flag that has no @SerializedName.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取相关事件列表
 */

public class EventRelListResult {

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
        @SerializedName("Total")
        public int Total;
        @SerializedName("List")
        public List<ListEntity> List;

        /**
         * The field initializer runs whenever a row is built through its implicit no-argument
         * constructor, so a freshly parsed row starts with isChecked false unless the JSON itself
         * carries an isChecked key.
         */
        public static class ListEntity {

            @SerializedName("CrmUUId")
            public String CrmUUId;
            @SerializedName("Content")
            public String Content;
            // 开始时间
            @SerializedName("StartTime")
            public String StartTime;
            // 结束时间
            @SerializedName("EndTime")
            public String EndTime;
            // 事件时间
            @SerializedName("EventTime")
            public String EventTime;
            /**
             * 是否选中
             */
            public boolean isChecked = false;
        }
    }
}
