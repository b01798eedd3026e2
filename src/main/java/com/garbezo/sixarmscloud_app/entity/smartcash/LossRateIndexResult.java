/*
 * Maps a response whose Data holds two things: a paged DataEntityList of rows and a separate Ranks
 * list, with every row giving Rank, Name, LsMoney and LsRate. Gson binds the inner Data key inside
 * the outer one, so page rows are reached as Data.Data.List.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LossRateIndexResult {

    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataEntity {

        @SerializedName("Data")
        public DataEntityList Data;
        @SerializedName("Ranks")
        public List<RanksEntity> Ranks;

        public static class DataEntityList {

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
             * Declares no constructor, so Gson fills rows through the implicit no-argument one;
             * LsMoney and LsRate stay strings exactly as received.
             */
            public static class ListEntity {

                @SerializedName("Rank")
                public int Rank;
                @SerializedName("Name")
                public String Name;
                @SerializedName("LsMoney")
                public String LsMoney;
                @SerializedName("LsRate")
                public String LsRate;
            }
        }

        /**
         * Has the same four keys as ListEntity but is a separate class, so a field added to one is
         * not picked up by the other.
         */
        public static class RanksEntity {

            @SerializedName("Rank")
            public int Rank;
            @SerializedName("Name")
            public String Name;
            @SerializedName("LsMoney")
            public String LsMoney;
            @SerializedName("LsRate")
            public String LsRate;
        }
    }
}
