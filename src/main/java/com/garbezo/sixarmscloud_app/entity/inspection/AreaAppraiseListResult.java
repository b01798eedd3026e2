/*
 * Receives the response listing appraisal areas, each with an Id and Name. RelList entries each
 * pair an AreaId with a list of id Strings. Code, Message and Remark sit beside the Data. The
 * public field names match the JSON keys.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 测评科目接口接收对象
 */

public class AreaAppraiseListResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Data")
    public DataBean Data;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public static class DataBean {
        @SerializedName("AreaList")
        public List<AreaListBean> AreaList;
        @SerializedName("RelList")
        public List<RelListBean> RelList;

        public static class AreaListBean {

            @SerializedName("Id")
            public String Id;
            @SerializedName("Name")
            public String Name;

            /**
             * Declaring this constructor removes the default no-argument one, so Gson must build
             * these beans without calling any constructor.
             */
            public AreaListBean(String pId, String pName) {
                Id = pId;
                Name = pName;
            }
        }

        public static class RelListBean {

            @SerializedName("AreaId")
            public String AreaId;
            /**
             * Null when the key is missing. Check for null before iterating.
             */
            @SerializedName("ArsIds")
            public List<String> ArsIds;
        }
    }
}
