package com.garbezo.sixarmscloud_app.entity.face;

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

    @com.google.a.a.c_2(a = "code")
    public int code;
    @com.google.a.a.c_2(a = "result")
    public String result;
    @com.google.a.a.c_2(a = "messages")
    public List<String> messages;
    @com.google.a.a.c_2(a = "errors")
    public List<String> errors;
    /**
     * content is a list reference, so it stays null if never set; check it before iterating.
     */
    @com.google.a.a.c_2(a = "content")
    public List<ContentEntity> content;

    public static class ContentEntity {
        /**
         * dataAnalysisGroupNameVoList : [{"gnum":0,"groupName":{}}]
         * dataAnalysisAgeVoList : [{"ageName":"string","ageNum":0,"ageB":0}]
         * dataAnalysisSexVo : {"xNum":"string","fNum":0,"mNum":0,"fNumB":0,"mNumB":0,"xnum":"string","fnum":0,"mnum":0,"fnumB":0,"mnumB":0,"cNum":0,"cnum":0}
         */

        @com.google.a.a.c_2(a = "dataAnalysisSexVo")
        public DataAnalysisSexVoEntity dataAnalysisSexVo;
        @com.google.a.a.c_2(a = "dataAnalysisGroupNameVoList")
        public List<DataAnalysisGroupNameVoListEntity> dataAnalysisGroupNameVoList;
        @com.google.a.a.c_2(a = "dataAnalysisAgeVoList")
        public List<DataAnalysisAgeVoListEntity> dataAnalysisAgeVoList;

        /**
         * The sample carries each count under two spellings: xNum/xnum, fNum/fnum, mNum/mnum,
         * cNum/cnum, and the B variants. Java field names are case-sensitive, so each spelling is
         * a separate field that holds only its own key.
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

            @com.google.a.a.c_2(a = "xNum")
            public String xNum;
            @com.google.a.a.c_2(a = "fNum")
            public int fNum;
            @com.google.a.a.c_2(a = "mNum")
            public int mNum;
            /**
             * The B fields are doubles, while the plain counts are ints.
             */
            @com.google.a.a.c_2(a = "fNumB")
            public double fNumB;
            @com.google.a.a.c_2(a = "mNumB")
            public double mNumB;
            @com.google.a.a.c_2(a = "xnum")
            public String xnum;
            @com.google.a.a.c_2(a = "fnum")
            public int fnum;
            @com.google.a.a.c_2(a = "mnum")
            public int mnum;
            @com.google.a.a.c_2(a = "fnumB")
            public double fnumB;
            @com.google.a.a.c_2(a = "mnumB")
            public double mnumB;
            @com.google.a.a.c_2(a = "cNum")
            public int cNum;
            @com.google.a.a.c_2(a = "cnum")
            public int cnum;
        }

        /**
         * groupName is typed Object because the sample shows only {}. Callers must check its
         * runtime type before casting.
         */
        public static class DataAnalysisGroupNameVoListEntity {
            /**
             * gnum : 0
             * groupName : {}
             */

            @com.google.a.a.c_2(a = "gnum")
            public int gnum;
            @com.google.a.a.c_2(a = "groupName")
            public Object groupName;
        }

        /**
         * ageB is a double alongside the int ageNum.
         */
        public static class DataAnalysisAgeVoListEntity {
            /**
             * ageName : string
             * ageNum : 0
             * ageB : 0
             */

            @com.google.a.a.c_2(a = "ageName")
            public String ageName;
            @com.google.a.a.c_2(a = "ageNum")
            public int ageNum;
            @com.google.a.a.c_2(a = "ageB")
            public double ageB;
        }
    }
}
