/*
 * Maps a detail response whose Data holds a page of per-event rows and whose Ranks holds per-event
 * totals. Its fields mirror EventEquipmentDetailAnalysisResult one for one, but the two are
 * separate types, so a change to one does not reach the other.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventPersonDetailAnalysisResult {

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

            /**
             * Paging values as the server reports them; a missing key reads as zero.
             */
            @SerializedName("CurPage")
            public int                CurPage;
            @SerializedName("Pages")
            public int                Pages;
            @SerializedName("Size")
            public int                Size;
            @SerializedName("List")
            public List<ListEntity> List;

            /**
             * EventID is the key shared with RanksEntity; Percentage is text and Numb is an int
             * count.
             */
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
