package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Per-operator detail breaking counts down by event (EventID). It has the same shape as the device
 * detail result.
 */
public class EventPersonDetailAnalysisResult {

    @c_2(a = "Code")
    public int         Code;
    @c_2(a = "Data")
    public DataEntity1 Data;
    @c_2(a = "Message")
    public String      Message;
    @c_2(a = "Remark")
    public String      Remark;

    public static class DataEntity1 {

        @c_2(a = "Data")
        public DataEntity2             Data;
        @c_2(a = "Ranks")
        public List<RanksEntity> Ranks;

        /**
         * The paging fields are plain ints defaulting to 0 when absent; there is no Total.
         */
        public static class DataEntity2 {

            @c_2(a = "CurPage")
            public int                CurPage;
            @c_2(a = "Pages")
            public int                Pages;
            @c_2(a = "Size")
            public int                Size;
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
                @c_2(a = "Percentage")
                public String Percentage;
            }
        }

        /**
         * Ranks are per event, matching the list rows by EventID.
         */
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
