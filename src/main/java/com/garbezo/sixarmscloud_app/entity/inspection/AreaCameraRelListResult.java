/*
 * Receives a paged list of area–camera links: each entry pairs an AreaId with a camera IP, a
 * device serial number and a ShopUUID. CurPage, Pages, Size and Total describe the page returned.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 区域与摄像机关联接口返回实体
 */

public class AreaCameraRelListResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Data")
    public DataBean Data;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataBean {

        @SerializedName("CurPage")
        public int CurPage;
        @SerializedName("Pages")
        public int Pages;
        @SerializedName("Size")
        public int Size;
        @SerializedName("Total")
        public int Total;
        /**
         * The field is named List, like the imported type. Java keeps type and variable names
         * apart, so this compiles, and the generic element type still resolves to java.util.List.
         */
        @SerializedName("List")
        public List<ListBean> List;

        public static class ListBean {

            @SerializedName("AreaId")
            public String AreaId;
            @SerializedName("CmrIP")
            public String CmrIP;
            @SerializedName("DGSerialNum")
            public String DGSerialNum;
            @SerializedName("ShopUUID")
            public String ShopUUID;
        }
    }
}
