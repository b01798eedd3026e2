package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Field names match the JSON keys. The outer class and ListBean are Serializable, but DataBean is
 * not, so serializing this object with Data set fails.
 */
public class RecordVideoFileListResult implements Serializable {

    @c_2(a = "Data")
    public DataBean Data;

    @c_2(a = "Code")
    public int Code;
    @c_2(a = "Message")
    public String Message;
    @c_2(a = "Remark")
    public String Remark;

    public static class DataBean {

        @c_2(a = "Pages")
        public int Pages;
        @c_2(a = "CurPage")
        public int CurPage;
        @c_2(a = "Size")
        public int Size;
        @c_2(a = "Total")
        public int Total;
        @c_2(a = "List")
        public List<ListBean> List;

        public static class ListBean implements Serializable {

            /**
             * VFNo is a String here, but RecordVideoCommand sends it as an int, so callers must
             * convert it.
             */
            @c_2(a = "VFNo")
            public String VFNo;
            @c_2(a = "Times")
            public String Times;
            @c_2(a = "STime")
            public String STime;
            @c_2(a = "ETime")
            public String ETime;
            @c_2(a = "Name")
            public String Name;
            @c_2(a = "Url")
            public String Url;
        }
    }
}
