/*
 * Maps a detail response laid out like the Frequencys part of the event statistics: Data holds a
 * page of per-event rows and Ranks lists per-event counts. Gson fills the fields by annotated key
 * and nothing is defaulted, so strings and lists may be null.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventEquipmentDetailAnalysisResult {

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

        /**
         * CurPage, Pages and Size give the paging of List as the server reports it; nothing here
         * checks them against the list length.
         */
        public static class DataEntity2 {

            @SerializedName("CurPage")
            public int                CurPage;
            @SerializedName("Pages")
            public int                Pages;
            @SerializedName("Size")
            public int                Size;
            @SerializedName("List")
            public List<ListEntity> List;

            public static class ListEntity {

                @SerializedName("DeviceName")
                public String DeviceName;
                @SerializedName("EventID")
                public String EventID;
                @SerializedName("EventName")
                public String EventName;
                @SerializedName("Numb")
                public int    Numb;
                @SerializedName("Percentage")
                public String Percentage;
            }
        }

        /**
         * Pairs each EventID and EventName with its count Numb, without a percentage.
         */
        public static class RanksEntity {

            @SerializedName("EventID")
            public String EventID;
            @SerializedName("EventName")
            public String EventName;
            @SerializedName("Numb")
            public int    Numb;
        }
    }
}
