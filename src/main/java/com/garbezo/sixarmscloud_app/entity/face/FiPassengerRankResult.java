package com.garbezo.sixarmscloud_app.entity.face;

import java.util.List;

public class FiPassengerRankResult {

    /**
     * code : 1
     * result : string
     * content : [{"shopId":"string","cnum":0,"mnum":0,"fnum":0,"cNum":0,"mNum":0,"fNum":0}]
     * messages : ["string"]
     * errors : ["string"]
     */


    @com.google.a.a.c_2(a = "code")
    public int code;
    @com.google.a.a.c_2(a = "result")
    public String result;
    @com.google.a.a.c_2(a = "messages")
    public List<String> messages;
    @com.google.a.a.c_2(a = "errors")
    public List<String> errors;
    @com.google.a.a.c_2(a = "content")
    public List<ContentEntity> content;

    /**
     * Each count appears under two spellings: cnum/cNum, mnum/mNum and fnum/fNum. Java field names
     * are case-sensitive, so these are six distinct fields, each holding only its own key, and an
     * unset one reads 0.
     */
    public static class ContentEntity {
        /**
         * shopId : string
         * cnum : 0
         * mnum : 0
         * fnum : 0
         * cNum : 0
         * mNum : 0
         * fNum : 0
         */

        @com.google.a.a.c_2(a = "shopId")
        public String shopId;
        @com.google.a.a.c_2(a = "cnum")
        public int cnum;
        @com.google.a.a.c_2(a = "mnum")
        public int mnum;
        @com.google.a.a.c_2(a = "fnum")
        public int fnum;
        @com.google.a.a.c_2(a = "cNum")
        public int cNum;
        @com.google.a.a.c_2(a = "mNum")
        public int mNum;
        @com.google.a.a.c_2(a = "fNum")
        public int fNum;
    }
}
