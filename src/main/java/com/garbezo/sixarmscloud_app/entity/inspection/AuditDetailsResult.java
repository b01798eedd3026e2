/*
 * Receives the audit-detail response under lower-case keys data, status and detail, with status as
 * a String. DataBean holds the audit time, the second auditor's name, the improvement status, a
 * before image, a lost-score value and a list of improvement entries.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//审计明细返回
public class AuditDetailsResult {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("status")
    public String status;
    @SerializedName("detail")
    public String detail;

    public static class DataBean {

        @SerializedName("auditTime")
        public String auditTime;
        @SerializedName("auditor2Name")
        public String auditor2Name;
        /**
         * An int here, while the key of the same name in the audit task response is a String. Gson
         * needs a JSON number for this field.
         */
        @SerializedName("improveStatus")
        public int improveStatus;
        /**
         * The Java field may be renamed freely, but the annotation value must match the server's
         * key letter for letter.
         */
        @SerializedName("improvedBeforImage")
        public String improvedBeforImage;
        @SerializedName("questionnaireLoseScore")
        public String questionnaireLoseScore;
        /**
         * Null when the key is missing. Each entry describes one improvement with its auditors,
         * dates, area, files text, count and messages.
         */
        @SerializedName("improveContentlist")
        public List<ImproveContentlistBean> improveContentlist;

        public static class ImproveContentlistBean {

            @SerializedName("auditMessage")
            public String auditMessage;
            @SerializedName("improveAuditorName")
            public String improveAuditorName;
            @SerializedName("improveContent")
            public String improveContent;
            @SerializedName("improvementDate")
            public String improvementDate;
            @SerializedName("workingAreaName")
            public String workingAreaName;
            @SerializedName("recheckAuditorName")
            public String recheckAuditorName;
            @SerializedName("recheckDate")
            public String recheckDate;
            /**
             * Declared as a String despite the name. Gson needs a JSON string or null here and
             * rejects an array.
             */
            @SerializedName("sysFilesList")
            public String sysFilesList;
            @SerializedName("count")
            public int count;
            @SerializedName("meritMessage")
            public String meritMessage;
        }
    }
}
