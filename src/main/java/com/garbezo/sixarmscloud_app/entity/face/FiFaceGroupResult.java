/*
 * Receives a face-group query response through Gson. An outer envelope of code, result, messages
 * and errors wraps a single content object. That object carries its own code and messages, three
 * paging values and a list of group rows. Callers read the public fields after Gson has filled
 * them by exact key match.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 *     返回的人脸信息查询结果
 */
public class FiFaceGroupResult {

    /**
     * code : 1
     * result : string
     * messages : ["string"]
     * errors : ["string"]
     * content : {"code":"string","messages":"string","list":[{"groupId":"string","name":"string","quantity":"string","capacity":0,"maxSimilarity":"string","minSimilarity":"string","createDate":"string"}],"totalPages":{},"curPage":{},"size":{}}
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
    public ContentEntity content;

    /**
     * Inside content, code is a String and messages a single String, unlike the int code and
     * string list on the outer object, so the two levels are read separately.
     */
    public static class ContentEntity {
        /**
         * code : string
         * messages : string
         * list : [{"groupId":"string","name":"string","quantity":"string","capacity":0,"maxSimilarity":"string","minSimilarity":"string","createDate":"string"}]
         * totalPages : {}
         * curPage : {}
         * size : {}
         */

        @SerializedName("code")
        public String code;
        @SerializedName("messages")
        public String messages;
        /**
         * The three paging fields are typed Object. With Gson's defaults a numeric value such as 3
         * arrives as Double 3.0 and has to be converted before it is used as an int.
         */
        @SerializedName("totalPages")
        public Object totalPages;
        @SerializedName("curPage")
        public Object curPage;
        @SerializedName("size")
        public Object size;
        @SerializedName("list")
        public List<ListEntity> list;

        public static class ListEntity {
            /**
             * groupId : string
             * name : string
             * quantity : string
             * capacity : 0
             * maxSimilarity : string
             * minSimilarity : string
             * createDate : string
             */

            @SerializedName("groupId")
            public String groupId;
            @SerializedName("name")
            public String name;
            @SerializedName("quantity")
            public String quantity;
            /**
             * capacity is the only numeric row field typed int; quantity and both similarity
             * values stay as text.
             */
            @SerializedName("capacity")
            public int capacity;
            @SerializedName("maxSimilarity")
            public String maxSimilarity;
            @SerializedName("minSimilarity")
            public String minSimilarity;
            @SerializedName("createDate")
            public String createDate;

        }
    }
}
