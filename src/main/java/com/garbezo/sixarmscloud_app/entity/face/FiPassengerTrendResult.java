/*
 * Receives a passenger-trend response through Gson. The common envelope wraps a content array of
 * rows. Each row is labelled by a String xnumb and holds int totals split into male and female,
 * with tb- and hb-prefixed counterparts alongside. Fields are filled by exact key, and missing
 * counts stay 0.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 客流趋势
 *
 */

public class FiPassengerTrendResult {

    /**
     * code : 1
     * result : string
     * content : [{"xnumb":"string","tbMale":0,"tbFemale":0,"male":0,"female":0,"count":0,"tbCount":0,"hbCount":0,"hbMale":0,"hbFemale":0}]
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
     * All counts are ints, so a fractional JSON value such as 3.5 makes Gson throw a
     * JsonSyntaxException instead of rounding. xnumb stays a String and is never parsed here.
     */
    public static class ContentEntity {

        /**
         * xnumb : string
         * tbMale : 0
         * tbFemale : 0
         * male : 0
         * female : 0
         * count : 0
         * tbCount : 0
         * hbCount : 0
         * hbMale : 0
         * hbFemale : 0
         */

        @SerializedName("xnumb")
        public String xnumb;
        @SerializedName("tbMale")
        public int tbMale;
        @SerializedName("tbFemale")
        public int tbFemale;
        @SerializedName("male")
        public int male;
        @SerializedName("female")
        public int female;
        @SerializedName("count")
        public int count;
        @SerializedName("tbCount")
        public int tbCount;
        @SerializedName("hbCount")
        public int hbCount;
        @SerializedName("hbMale")
        public int hbMale;
        @SerializedName("hbFemale")
        public int hbFemale;
    }
}
