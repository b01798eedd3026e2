/*
 * Receives the audit-task response under data, status and detail. Data holds a standard text and a
 * list of audit messages, each with dates, auditor names, an improvement status, a result flag, a
 * score and a working area.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//审计任务返回参数
public class AuditTaskResult {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("status")
    public String status;
    @SerializedName("detail")
    public String detail;

    public static class DataBean {

        @SerializedName("standard")
        public String standard;
        @SerializedName("auditMessageList")
        public List<AuditMessageListBean> auditMessageList;

        public static class AuditMessageListBean {

            @SerializedName("auditDate")
            public String auditDate;
            @SerializedName("auditor2Name")
            public String auditor2Name;
            /**
             * Primitive int, so a missing id reads as 0.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("improveAuditorName")
            public String improveAuditorName;
            /**
             * A String here, unlike the int improveStatus in the audit detail response.
             */
            @SerializedName("improveStatus")
            public String improveStatus;
            @SerializedName("improvementTime")
            public String improvementTime;
            /**
             * Integer flag. A missing key reads as 0.
             */
            @SerializedName("isAddConform")
            public int isAddConform;
            @SerializedName("recheckAuditorName")
            public String recheckAuditorName;
            @SerializedName("recheckDate")
            public String recheckDate;
            @SerializedName("result")
            public int result;
            /**
             * Primitive double defaults to 0.0 when the key is missing, so a missing score cannot
             * be told apart from a real zero.
             */
            @SerializedName("score")
            public double score;
            @SerializedName("workingAreaName")
            public String workingAreaName;
        }
    }
}
