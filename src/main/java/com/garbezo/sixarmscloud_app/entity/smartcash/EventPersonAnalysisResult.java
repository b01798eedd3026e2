package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Per-operator statistics. It repeats the envelope fields without extending BaseResult, so Message
 * and Remark can be null.
 */
public class EventPersonAnalysisResult {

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

        public static class DataEntity2 {

            @c_2(a = "CurPage")
            public int                CurPage;
            @c_2(a = "Pages")
            public int                Pages;
            @c_2(a = "Size")
            public int                Size;
            @c_2(a = "List")
            public List<ListEntity> List;

            /**
             * Rows are keyed by OperatorID, with Operator as the display name.
             */
            public static class ListEntity {

                @c_2(a = "DeviceName")
                public String DeviceName;
                @c_2(a = "OperatorID")
                public String OperatorID;
                @c_2(a = "Operator")
                public String Operator;
                @c_2(a = "ShopUUID")
                public String ShopUUID;
                @c_2(a = "Numb")
                public int    Numb;
                @c_2(a = "Percentage")
                public String Percentage;
            }
        }

        /**
         * Rank rows carry both OperatorID and Operator, so ranks can be matched to list rows by
         * id.
         */
        public static class RanksEntity {

            @c_2(a = "OperatorID")
            public String OperatorID;
            @c_2(a = "Operator")
            public String Operator;
            @c_2(a = "Numb")
            public int    Numb;
        }
    }
}
