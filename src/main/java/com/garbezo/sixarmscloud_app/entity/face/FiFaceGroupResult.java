package com.garbezo.sixarmscloud_app.entity.face;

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

    @com.google.a.a.c_2(a = "code")
    public int code;
    @com.google.a.a.c_2(a = "result")
    public String result;
    @com.google.a.a.c_2(a = "messages")
    public List<String> messages;
    @com.google.a.a.c_2(a = "errors")
    public List<String> errors;
    @com.google.a.a.c_2(a = "content")
    public ContentEntity content;

    /**
     * Inside content, code and messages are single Strings, unlike the int code and List messages
     * of the outer envelope.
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

        @com.google.a.a.c_2(a = "code")
        public String code;
        @com.google.a.a.c_2(a = "messages")
        public String messages;
        /**
         * totalPages, curPage and size are Object because the sample shows only {}. Check their
         * runtime type before reading them as numbers.
         */
        @com.google.a.a.c_2(a = "totalPages")
        public Object totalPages;
        @com.google.a.a.c_2(a = "curPage")
        public Object curPage;
        @com.google.a.a.c_2(a = "size")
        public Object size;
        @com.google.a.a.c_2(a = "list")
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

            @com.google.a.a.c_2(a = "groupId")
            public String groupId;
            @com.google.a.a.c_2(a = "name")
            public String name;
            /**
             * quantity is a String while capacity is an int. Comparing them needs a parse, which
             * fails on non-numeric text.
             */
            @com.google.a.a.c_2(a = "quantity")
            public String quantity;
            @com.google.a.a.c_2(a = "capacity")
            public int capacity;
            @com.google.a.a.c_2(a = "maxSimilarity")
            public String maxSimilarity;
            @com.google.a.a.c_2(a = "minSimilarity")
            public String minSimilarity;
            @com.google.a.a.c_2(a = "createDate")
            public String createDate;

        }
    }
}
