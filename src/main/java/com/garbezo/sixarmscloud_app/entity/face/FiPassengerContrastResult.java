package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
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


    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;
    /**
     * content maps each key string to a list of items, and the sample key is only "string".
     * Iterate the entries rather than looking up a fixed key. The map stays null if never set.
     */
    @SerializedName("content")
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
