/*
 * Holds a paged list of video files parsed from JSON, with Pages, CurPage, Size and Total in
 * DataBean and one ListBean per file. Each value is kept as Gson parses it, with no conversion, so
 * times stay as text.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Field names match the JSON keys. The outer class, DataBean and ListBean are Serializable.
 */
public class RecordVideoFileListResult implements Serializable {

    @SerializedName("Data")
    public DataBean Data;

    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataBean implements Serializable {

        @SerializedName("Pages")
        public int Pages;
        @SerializedName("CurPage")
        public int CurPage;
        @SerializedName("Size")
        public int Size;
        @SerializedName("Total")
        public int Total;
        @SerializedName("List")
        public List<ListBean> List;

        public static class ListBean implements Serializable {

            /**
             * VFNo is a String here but an int in RecordVideoCommand, so it must be parsed before
             * it is sent there. Integer.parseInt throws NumberFormatException on non-numeric text.
             */
            @SerializedName("VFNo")
            public String VFNo;
            @SerializedName("Times")
            public String Times;
            @SerializedName("STime")
            public String STime;
            @SerializedName("ETime")
            public String ETime;
            @SerializedName("Name")
            public String Name;
            @SerializedName("Url")
            public String Url;
        }
    }
}
