/*
 * Response envelope with Code, Message and Remark. Its Data is a list of devices, each pairing a
 * device id and name with a camera UUID and name; if Data is absent, Gson leaves the list null.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScShopDeivceListResult {
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public List<DataEntity> Data;

    public static class DataEntity {
        @SerializedName("DeviceID")
        public String DeviceID;
        @SerializedName("DeviceName")
        public String DeviceName;
        @SerializedName("CmrUUID")
        public String CmrUUID;
        @SerializedName("CmrName")
        public String CmrName;
    }
}
