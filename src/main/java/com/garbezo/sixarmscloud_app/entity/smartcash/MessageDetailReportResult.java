/*
 * Maps a paged report response whose Data adds an Amount block of Name, Date and Value strings
 * beside a list of rows. Each row holds event, shop, device and goods fields, all kept as strings.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageDetailReportResult {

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
        /**
         * The Java field is named acmount, but Gson reads and writes it under the key Amount, so
         * renaming the field leaves the JSON unchanged.
         */
        @SerializedName("Amount")
        public Amount acmount;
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

            @SerializedName("EventName")
            public String EventName;
            @SerializedName("ShopAlias")
            public String ShopAlias;
            @SerializedName("EventTime")
            public String EventTime;
            @SerializedName("DeviceName")
            public String DeviceName;
            @SerializedName("GoodsNo")
            public String GoodsNo;
            @SerializedName("GdName")
            public String GdName;
            @SerializedName("WghQty")
            public String WghQty;
            @SerializedName("TtPrice")
            public String TtPrice;

            /**
             * Fills only EventName, ShopAlias, EventTime and DeviceName, so GoodsNo, GdName,
             * WghQty and TtPrice stay null on a row built this way and code reading them must
             * handle null.
             */
            public ListEntity(String eventName, String shopAlias, String eventTime, String deviceName) {
                EventName = eventName;
                ShopAlias = shopAlias;
                EventTime = eventTime;
                DeviceName = deviceName;
            }
        }
    }
}
