/*
 * Maps a paged report response with an Amount summary of Name, Date and Value strings and a list
 * of ranked rows; its Data carries no Total key.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageReportResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public DataEntity Data;

    public static class DataEntity {

        @SerializedName("CurPage")
        public int CurPage;
        @SerializedName("Size")
        public int Size;
        @SerializedName("Pages")
        public int Pages;
        @SerializedName("Amount")
        public Amount amount;
        @SerializedName("List")
        public List<ListEntity> List;

        public static class Amount {

            @SerializedName("Name")
            public String Name;
            @SerializedName("Date")
            public String Date;
            @SerializedName("Value")
            public String Value;
        }

        public static class ListEntity {

            /**
             * Rank binds as a String here, so a JSON number such as 3 arrives as the text "3".
             */
            @SerializedName("Rank")
            public String Rank;
            @SerializedName("EventName")
            public String EventName;
            @SerializedName("Numb")
            public int Numb;
            @SerializedName("ShopAlias")
            public String ShopAlias;
            @SerializedName("GdName")
            public String GdName;
            @SerializedName("TtPrice")
            public String TtPrice;

            /**
             * Sets only EventName, Numb and ShopAlias, so Rank, GdName and TtPrice remain null on
             * a row built this way.
             */
            public ListEntity(String eventName, int numb, String shopAlias) {
                EventName = eventName;
                Numb = numb;
                ShopAlias = shopAlias;
            }
        }
    }
}
