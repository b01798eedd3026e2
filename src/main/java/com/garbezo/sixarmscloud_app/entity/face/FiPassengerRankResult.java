/*
 * Receives a ranking response through Gson: the common envelope plus a content array of per-shop
 * rows. Each row holds a shop id and three counts, each stored twice.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FiPassengerRankResult {

    /**
     * code : 1
     * result : string
     * content : [{"shopId":"string","cnum":0,"mnum":0,"fnum":0,"cNum":0,"mNum":0,"fNum":0}]
     * messages : ["string"]
     * errors : ["string"]
     */


    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;
    @SerializedName("content")
    public List<ContentEntity> content;

    /**
     * Each count exists under two case-variant keys: cnum and cNum, mnum and mNum, fnum and fNum.
     * Gson binds each field only to its exact key, so one of a pair stays 0 when the server sends
     * just the other.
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

        @SerializedName("shopId")
        public String shopId;
        @SerializedName("cnum")
        public int cnum;
        @SerializedName("mnum")
        public int mnum;
        @SerializedName("fnum")
        public int fnum;
        @SerializedName("cNum")
        public int cNum;
        @SerializedName("mNum")
        public int mNum;
        @SerializedName("fNum")
        public int fNum;
    }
}
