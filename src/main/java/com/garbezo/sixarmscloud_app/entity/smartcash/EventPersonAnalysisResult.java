/*
 * Maps the staff statistics response: Data holds one page of per-operator rows and a Ranks list of
 * operator counts, beside plain Code, Message and Remark fields. Gson fills each field by its
 * annotated key. With no getters, a missing key leaves strings and lists null and ints zero.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventPersonAnalysisResult {

    @SerializedName("Code")
    public int         Code;
    @SerializedName("Data")
    public DataEntity1 Data;
    @SerializedName("Message")
    public String      Message;
    @SerializedName("Remark")
    public String      Remark;

    public static class DataEntity1 {

        @SerializedName("Data")
        public DataEntity2             Data;
        @SerializedName("Ranks")
        public List<RanksEntity> Ranks;

        public static class DataEntity2 {

            @SerializedName("CurPage")
            public int                CurPage;
            @SerializedName("Pages")
            public int                Pages;
            @SerializedName("Size")
            public int                Size;
            @SerializedName("List")
            public List<ListEntity> List;

            /**
             * Each row ties an operator (OperatorID, Operator) to a device and shop, with the
             * count Numb and Percentage as text.
             */
            public static class ListEntity {

                @SerializedName("DeviceName")
                public String DeviceName;
                @SerializedName("OperatorID")
                public String OperatorID;
                @SerializedName("Operator")
                public String Operator;
                @SerializedName("ShopUUID")
                public String ShopUUID;
                @SerializedName("Numb")
                public int    Numb;
                @SerializedName("Percentage")
                public String Percentage;
            }
        }

        /**
         * Ranks rows keep only the operator and the count; OperatorID is the field they share with
         * List rows.
         */
        public static class RanksEntity {

            @SerializedName("OperatorID")
            public String OperatorID;
            @SerializedName("Operator")
            public String Operator;
            @SerializedName("Numb")
            public int    Numb;
        }
    }
}
