/*
 * Maps a single event's detail response whose Data holds EventType, Content, Operator, OperatorId,
 * ShopAlias, ShopNo and EventTime. Every one is a String bound through its @SerializedName key, so
 * a missing key leaves null.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class ScEventDetailResult {

    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataEntity {

        @SerializedName("EventType")
        public String EventType;
        @SerializedName("Content")
        public String Content;
        @SerializedName("Operator")
        public String Operator;
        @SerializedName("ShopAlias")
        public String ShopAlias;
        @SerializedName("ShopNo")
        public String ShopNo;
        @SerializedName("OperatorId")
        public String OperatorId;
        @SerializedName("EventTime")
        public String EventTime;
    }
}
