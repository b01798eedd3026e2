/*
 * Gson target for the favourites response: Code, Message and Remark report status, and Data.List
 * holds shops, each with its own CameraList. Keys missing from the JSON leave fields at Java
 * defaults, so numbers read 0, IsCollect reads false and lists stay null; check lists before
 * iterating.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectListResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public DataBean Data;

    /**
     * Holds the shop list content under Data.
     */
    public static class DataBean {

        /**
         * A field named List does not clash with java.util.List, because Java keeps type names and
         * variable names apart; List<CameraListBean> below still resolves to the interface.
         */
        @SerializedName("List")
        public List<ListBean> List;

        public static class ListBean {

            @SerializedName("AddTime")
            public String AddTime;
            @SerializedName("AssessmentTimes")
            public int AssessmentTimes;
            @SerializedName("Address")
            public String Address;
            @SerializedName("ClosedTime")
            public String ClosedTime;
            @SerializedName("IsCollect")
            public boolean IsCollect;
            @SerializedName("Province")
            public String Province;
            @SerializedName("ShopAlias")
            public String ShopAlias;
            @SerializedName("ShopID")
            public String ShopID;
            @SerializedName("ShopStatus")
            public int ShopStatus;
            @SerializedName("ShopUUID")
            public String ShopUUID;
            @SerializedName("City")
            public String City;
            @SerializedName("CameraList")
            public List<CameraListBean> CameraList;

            /**
             * Unlike CameraBean, CmrNo arrives here as an int, so copying into CameraBean needs a
             * String conversion.
             */
            public static class CameraListBean {

                @SerializedName("CmrName")
                public String CmrName;
                @SerializedName("CmrChannel")
                public int CmrChannel;
                @SerializedName("CmrIP")
                public String CmrIP;
                @SerializedName("CmrNo")
                public int CmrNo;
                @SerializedName("CmrUUID")
                public String CmrUUID;
                @SerializedName("HostUUID")
                public String HostUUID;
                @SerializedName("IsEnable")
                public int IsEnable;
                @SerializedName("ShopUUID")
                public String ShopUUID;
                /**
                 * OnlineState and IsEnable are ints as sent by the server; this class gives no
                 * meaning to their values.
                 */
                @SerializedName("OnlineState")
                public int OnlineState;
            }
        }
    }
}
