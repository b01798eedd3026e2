/*
 * Maps a single-record response whose Data carries ItDate and ShopUUID strings with Sales, LsMoney
 * and LsRate as doubles, the same names LossRateCommond sends.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class LossRateResult {

    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataEntity {

        @SerializedName("ItDate")
        public String ItDate;
        /**
         * These keys bind to primitive doubles, so a missing key leaves 0.0 rather than null.
         */
        @SerializedName("Sales")
        public double Sales;
        @SerializedName("LsMoney")
        public double LsMoney;
        @SerializedName("LsRate")
        public double LsRate;
        @SerializedName("ShopUUID")
        public String ShopUUID;
    }
}
