/*
 * Holds a parsed reply that lists self-check executions. Each entry has a user, a name, and the
 * execution time as both a number and a text date. The outer class and DataBean are Serializable,
 * so a result can go into an Intent or Bundle as a Serializable extra.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SelfCheckDetailsResult implements Serializable {

    @SerializedName("resCode")
    public int resCode;
    @SerializedName("resMsg")
    public String resMsg;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        @SerializedName("userName")
        public String userName;
        @SerializedName("name")
        public String name;
        @SerializedName("userId")
        public String userId;
        /**
         * excuteInfoId is an int here but a long in SelfCheckTaskCommond, so it widens without a
         * cast when passed to that constructor.
         */
        @SerializedName("excuteInfoId")
        public int excuteInfoId;
        @SerializedName("excuteTime")
        public long excuteTime;
        @SerializedName("excuteTimeDate")
        public String excuteTimeDate;
    }
}
