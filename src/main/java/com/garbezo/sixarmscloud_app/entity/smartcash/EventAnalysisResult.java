package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

import java.util.List;

/**
 * 事件统计分析
 */
public class EventAnalysisResult {

    @c_2(a = "Code")
    public  int         Code;
    /**
     * The Java name mData differs from its annotation key "Data". Renaming the field does not
     * change that key.
     */
    @c_2(a = "Data")
    public  DataEntity1 mData;
    @c_2(a = "Message")
    public  String      Message;
    @c_2(a = "Remark")
    public  String      Remark;

    public static class DataEntity1 {

        @c_2(a = "Frequencys")
        public FrequencysEntity Frequencys;

        /**
         * Holds two views of the same events: a paged per-device list (Data) and a ranking
         * (Ranks). Either may be null when absent.
         */
        public static class FrequencysEntity {

            @c_2(a = "Data")
            public DataEntity             Data;
            @c_2(a = "Ranks")
            public List<RanksEntity> Ranks;

            public static class DataEntity {

                @c_2(a = "CurPage")
                public int                CurPage;
                @c_2(a = "Pages")
                public int                Pages;
                @c_2(a = "Size")
                public int                Size;
                /**
                 * The field name List hides java.util.List inside this class, so a type reference
                 * here resolves to this field's type only through the import.
                 */
                @c_2(a = "List")
                public List<ListEntity> List;

                public static class ListEntity {

                    @c_2(a = "DeviceName")
                    public String DeviceName;
                    @c_2(a = "EventID")
                    public String EventID;
                    @c_2(a = "EventName")
                    public String EventName;
                    @c_2(a = "Numb")
                    public int    Numb;
                    /**
                     * Percentage is text, not a number, so parse it before doing any arithmetic.
                     */
                    @c_2(a = "Percentage")
                    public String Percentage;
                }
            }

            public static class RanksEntity {

                @c_2(a = "EventID")
                public String EventID;
                @c_2(a = "EventName")
                public String EventName;
                @c_2(a = "Numb")
                public int    Numb;
            }
        }
    }
}
