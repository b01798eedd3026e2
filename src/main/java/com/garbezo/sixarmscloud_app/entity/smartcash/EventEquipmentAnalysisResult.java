/*
 * Maps the device statistics response, nesting one page of per-device rows and a Ranks list under
 * Data. Unlike BaseResult, its Code, Message and Remark are plain fields with no null-to-empty
 * getters, so callers must check them themselves. Gson matches every field by its annotated key,
 * and absent keys leave ints at zero and objects null.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设备统计分析
 */
public class EventEquipmentAnalysisResult {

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
             * Each row carries a device with its shop (ShopAlias, ShopUUID), its IP and type, plus
             * its count and a text percentage.
             */
            public static class ListEntity {

                @SerializedName("DeviceID")
                public String DeviceID;
                @SerializedName("DeviceName")
                public String DeviceName;
                @SerializedName("Numb")
                public int    Numb;
                @SerializedName("Percentage")
                public String Percentage;
                @SerializedName("ShopAlias")
                public String ShopAlias;
                @SerializedName("ShopUUID")
                public String ShopUUID;
                @SerializedName("DeviceIP")
                public String DeviceIP;
                @SerializedName("DeviceType")
                public String DeviceType;
            }
        }

        /**
         * Ranks rows hold only a count with device and shop names and no identifier, so they
         * cannot be matched to a List row by ID.
         */
        public static class RanksEntity {

            @SerializedName("Numb")
            public int    Numb;
            @SerializedName("DeviceName")
            public String DeviceName;
            @SerializedName("ShopAlias")
            public String ShopAlias;
        }
    }
}
