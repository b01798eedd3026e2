package com.garbezo.sixarmscloud_app.entity.face;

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

    @com.google.a.a.c_2(a = "code")
    public int code;
    @com.google.a.a.c_2(a = "result")
    public String result;
    @com.google.a.a.c_2(a = "messages")
    public List<String> messages;
    @com.google.a.a.c_2(a = "errors")
    public List<String> errors;
    /**
     * content is a list reference and stays null if never set. Each item has the same fields as
     * FiPassengerContrastResult.DataEntity.
     */
    @com.google.a.a.c_2(a = "content")
    public List<ContentEntity> content;

    /**
     * All counts are primitive ints, so an unset count reads 0, the same as a real zero. xnumb is
     * the only String field.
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

        @com.google.a.a.c_2(a = "xnumb")
        public String xnumb;
        @com.google.a.a.c_2(a = "tbMale")
        public int tbMale;
        @com.google.a.a.c_2(a = "tbFemale")
        public int tbFemale;
        @com.google.a.a.c_2(a = "male")
        public int male;
        @com.google.a.a.c_2(a = "female")
        public int female;
        @com.google.a.a.c_2(a = "count")
        public int count;
        @com.google.a.a.c_2(a = "tbCount")
        public int tbCount;
        @com.google.a.a.c_2(a = "hbCount")
        public int hbCount;
        @com.google.a.a.c_2(a = "hbMale")
        public int hbMale;
        @com.google.a.a.c_2(a = "hbFemale")
        public int hbFemale;
    }
}
