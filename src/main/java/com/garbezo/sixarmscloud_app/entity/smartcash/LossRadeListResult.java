/*
 * Maps a paged response whose rows carry an int Rank and Name, LsMoney and LsRate strings, with
 * Gson binding each field through its @SerializedName key.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LossRadeListResult {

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

        public static class ListEntity {

            @SerializedName("Rank")
            public int Rank;
            @SerializedName("Name")
            public String Name;
            @SerializedName("LsMoney")
            public String LsMoney;
            @SerializedName("LsRate")
            public String LsRate;

            /**
             * Builds a row in code; LsMoney and LsRate are stored as the strings passed in, with
             * no numeric check.
             */
            public ListEntity(int rank, String name, String lsMoney, String lsRate) {
                Rank = rank;
                Name = name;
                LsMoney = lsMoney;
                LsRate = lsRate;
            }

            /**
             * Lets a row be created with no arguments, leaving Rank 0 and every string null until
             * it is assigned.
             */
            public ListEntity() {
            }
        }
    }
}
