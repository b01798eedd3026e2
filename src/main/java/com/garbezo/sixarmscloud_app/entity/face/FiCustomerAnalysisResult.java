/*
 * Receives a customer-analysis response through Gson. The usual envelope of code, result, messages
 * and errors wraps a content list, and each entry bundles a sex breakdown, a per-group count list
 * and a per-age list. Gson fills the nested classes by exact key match. A key the server omits
 * leaves ints at 0, doubles at 0.0, and object or list fields null. Nothing here computes or
 * validates the figures.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 客户分析结果
 *
 */

public class FiCustomerAnalysisResult {


    /**
     * code : 1
     * result : string
     * messages : ["string"]
     * errors : ["string"]
     * content : [{"dataAnalysisGroupNameVoList":[{"gnum":0,"groupName":{}}],"dataAnalysisAgeVoList":[{"ageName":"string","ageNum":0,"ageB":0}],"dataAnalysisSexVo":{"xNum":"string","fNum":0,"mNum":0,"fNumB":0,"mNumB":0,"xnum":"string","fnum":0,"mnum":0,"fnumB":0,"mnumB":0,"cNum":0,"cnum":0}}]
     */

    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;
    /**
     * content is a JSON array, so one response may carry zero, one or several analysis blocks. An
     * empty array gives an empty list; an absent key gives null.
     */
    @SerializedName("content")
    public List<ContentEntity> content;

    public static class ContentEntity {
        /**
         * dataAnalysisGroupNameVoList : [{"gnum":0,"groupName":{}}]
         * dataAnalysisAgeVoList : [{"ageName":"string","ageNum":0,"ageB":0}]
         * dataAnalysisSexVo : {"xNum":"string","fNum":0,"mNum":0,"fNumB":0,"mNumB":0,"xnum":"string","fnum":0,"mnum":0,"fnumB":0,"mnumB":0,"cNum":0,"cnum":0}
         */

        @SerializedName("dataAnalysisSexVo")
        public DataAnalysisSexVoEntity dataAnalysisSexVo;
        @SerializedName("dataAnalysisGroupNameVoList")
        public List<DataAnalysisGroupNameVoListEntity> dataAnalysisGroupNameVoList;
        @SerializedName("dataAnalysisAgeVoList")
        public List<DataAnalysisAgeVoListEntity> dataAnalysisAgeVoList;

        /**
         * Each value appears twice under keys that differ only in case, such as fNum and fnum.
         * JSON keys are case-sensitive, so Gson fills each field only from its own exact key, and
         * the two copies can differ or one can stay 0.
         */
        public static class DataAnalysisSexVoEntity {
            /**
             * xNum : string
             * fNum : 0
             * mNum : 0
             * fNumB : 0
             * mNumB : 0
             * xnum : string
             * fnum : 0
             * mnum : 0
             * fnumB : 0
             * mnumB : 0
             * cNum : 0
             * cnum : 0
             */

            @SerializedName("xNum")
            public String xNum;
            @SerializedName("fNum")
            public int fNum;
            @SerializedName("mNum")
            public int mNum;
            /**
             * The B-suffixed values are doubles, so a fractional value such as 0.25 is kept, while
             * the plain counts are ints.
             */
            @SerializedName("fNumB")
            public double fNumB;
            @SerializedName("mNumB")
            public double mNumB;
            @SerializedName("xnum")
            public String xnum;
            @SerializedName("fnum")
            public int fnum;
            @SerializedName("mnum")
            public int mnum;
            @SerializedName("fnumB")
            public double fnumB;
            @SerializedName("mnumB")
            public double mnumB;
            @SerializedName("cNum")
            public int cNum;
            @SerializedName("cnum")
            public int cnum;
        }

        public static class DataAnalysisGroupNameVoListEntity {
            /**
             * gnum : 0
             * groupName : {}
             */

            @SerializedName("gnum")
            public int gnum;
            /**
             * groupName is typed Object, so Gson's default handling decides its runtime type: a
             * JSON object becomes a map, a string a String, and a number a Double. Callers check
             * the type before casting.
             */
            @SerializedName("groupName")
            public Object groupName;
        }

        public static class DataAnalysisAgeVoListEntity {
            /**
             * ageName : string
             * ageNum : 0
             * ageB : 0
             */

            @SerializedName("ageName")
            public String ageName;
            @SerializedName("ageNum")
            public int ageNum;
            @SerializedName("ageB")
            public double ageB;
        }
    }
}
