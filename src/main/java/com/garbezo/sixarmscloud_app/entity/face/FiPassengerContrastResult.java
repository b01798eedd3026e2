package com.garbezo.sixarmscloud_app.entity.face;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * {
 * "code": 1,
 * "result": "string",
 * "content": {
 * "string": [
 * {
 * "xnumb": "string",
 * "tbMale": 0,
 * "tbFemale": 0,
 * "male": 0,
 * "female": 0,
 * "count": 0,
 * "tbCount": 0,
 * "hbCount": 0,
 * "hbMale": 0,
 * "hbFemale": 0
 * }
 * ]
 * },
 * "messages": [
 * "string"
 * ],
 * "errors": [
 * "string"
 * ]
 * }
 */
public class FiPassengerContrastResult {


    @com.google.a.a.c_2(a = "code")
    public int code;
    @com.google.a.a.c_2(a = "result")
    public String result;
    @com.google.a.a.c_2(a = "messages")
    public List<String> messages;
    @com.google.a.a.c_2(a = "errors")
    public List<String> errors;
    /**
     * content maps each key string to a list of items, and the sample key is only "string".
     * Iterate the entries rather than looking up a fixed key. The map stays null if never set.
     */
    @com.google.a.a.c_2(a = "content")
    public Map<String, List<DataEntity>> content;

    /**
     * Has the same fields and keys as FiPassengerTrendResult.ContentEntity, so items from both can
     * be read the same way.
     */
    public static class DataEntity {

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
