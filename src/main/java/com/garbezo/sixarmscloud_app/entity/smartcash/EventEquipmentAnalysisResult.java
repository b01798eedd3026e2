package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

import java.util.List;

/**
 * 设备统计分析
 */
public class EventEquipmentAnalysisResult {

    @c_2(a = "Code")
    public int         Code;
    @c_2(a = "Data")
    public DataEntity1 Data;
    @c_2(a = "Message")
    public String      Message;
    @c_2(a = "Remark")
    public String      Remark;

    /**
     * Data.Data nesting: the outer Data holds the pages and ranks, and the inner Data holds the
     * page itself.
     */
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
             * Unlike the event lists, each row carries device and shop identifiers, so a row can
             * be traced back to a device.
             */
            public static class ListEntity {

                @c_2(a = "DeviceID")
                public String DeviceID;
                @c_2(a = "DeviceName")
                public String DeviceName;
                @c_2(a = "Numb")
                public int    Numb;
                @c_2(a = "Percentage")
                public String Percentage;
                @c_2(a = "ShopAlias")
                public String ShopAlias;
                @c_2(a = "ShopUUID")
                public String ShopUUID;
                @c_2(a = "DeviceIP")
                public String DeviceIP;
                @c_2(a = "DeviceType")
                public String DeviceType;
            }
        }

        /**
         * A rank row has no DeviceID, so DeviceName plus ShopAlias is the only way to tell rows
         * apart.
         */
        public static class RanksEntity {

            @c_2(a = "Numb")
            public int    Numb;
            @c_2(a = "DeviceName")
            public String DeviceName;
            @c_2(a = "ShopAlias")
            public String ShopAlias;
        }
    }
}
