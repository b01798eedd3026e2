/*
 * Receives a paged library-listing response through Gson. The envelope of code, result, messages
 * and errors wraps one content object holding the total, page position and navigation values, and
 * a list of rows. Each row carries an id, a status, event and group names, a trigger value,
 * receiving and push settings, a shop id and four audit values. Gson fills each field from its
 * named key; missing numbers stay 0, missing booleans false, and missing lists or objects null.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 返回的人脸库结果
 *
 */

public class FiLibraryResult {

    /**
     * code : 1
     * result : string
     * messages : ["string"]
     * errors : ["string"]
     * content : {"total":0,"list":[{"id":0,"status":0,"eventName":"string","groupName":"string","triggerValue":0,"recvPosition":"string","pushMethod":"string","shopId":"string","createTime":{},"updateTime":{},"createUser":{},"updateUser":{}}],"pageNum":0,"pageSize":0,"size":0,"startRow":0,"endRow":0,"pages":0,"prePage":0,"nextPage":0,"isFirstPage":true,"isLastPage":true,"hasPreviousPage":true,"hasNextPage":true,"navigatePages":0,"navigatepageNums":[0],"navigateFirstPage":0,"navigateLastPage":0,"firstPage":0,"lastPage":0}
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
     * content is a single object, not an array, so one response maps to one ContentEntity; it
     * stays null when the key is absent.
     */
    @SerializedName("content")
    public ContentEntity content;

    /**
     * All page values are stored exactly as sent. Nothing here recomputes pages from total and
     * pageSize, or ties size to list.size(), so a caller needing the actual row count reads the
     * list itself.
     */
    public static class ContentEntity {
        /**
         * total : 0
         * list : [{"id":0,"status":0,"eventName":"string","groupName":"string","triggerValue":0,"recvPosition":"string","pushMethod":"string","shopId":"string","createTime":{},"updateTime":{},"createUser":{},"updateUser":{}}]
         * pageNum : 0
         * pageSize : 0
         * size : 0
         * startRow : 0
         * endRow : 0
         * pages : 0
         * prePage : 0
         * nextPage : 0
         * isFirstPage : true
         * isLastPage : true
         * hasPreviousPage : true
         * hasNextPage : true
         * navigatePages : 0
         * navigatepageNums : [0]
         * navigateFirstPage : 0
         * navigateLastPage : 0
         * firstPage : 0
         * lastPage : 0
         */

        @SerializedName("total")
        public int total;
        @SerializedName("pageNum")
        public int pageNum;
        @SerializedName("pageSize")
        public int pageSize;
        @SerializedName("size")
        public int size;
        @SerializedName("startRow")
        public int startRow;
        @SerializedName("endRow")
        public int endRow;
        @SerializedName("pages")
        public int pages;
        @SerializedName("prePage")
        public int prePage;
        @SerializedName("nextPage")
        public int nextPage;
        @SerializedName("isFirstPage")
        public boolean isFirstPage;
        @SerializedName("isLastPage")
        public boolean isLastPage;
        @SerializedName("hasPreviousPage")
        public boolean hasPreviousPage;
        @SerializedName("hasNextPage")
        public boolean hasNextPage;
        @SerializedName("navigatePages")
        public int navigatePages;
        @SerializedName("navigateFirstPage")
        public int navigateFirstPage;
        @SerializedName("navigateLastPage")
        public int navigateLastPage;
        @SerializedName("firstPage")
        public int firstPage;
        @SerializedName("lastPage")
        public int lastPage;
        @SerializedName("list")
        public List<ListEntity> list;
        /**
         * navigatepageNums holds Integer objects, so a JSON null element becomes a null entry that
         * throws when unboxed to int.
         */
        @SerializedName("navigatepageNums")
        public List<Integer> navigatepageNums;

        /**
         * Rows here do not implement Serializable, unlike the row types of the two face-query
         * results.
         */
        public static class ListEntity {
            /**
             * id : 0
             * status : 0
             * eventName : string
             * groupName : string
             * triggerValue : 0
             * recvPosition : string
             * pushMethod : string
             * shopId : string
             * createTime : {}
             * updateTime : {}
             * createUser : {}
             * updateUser : {}
             */

            @SerializedName("id")
            public int id;
            @SerializedName("status")
            public int status;
            @SerializedName("eventName")
            public String eventName;
            @SerializedName("groupName")
            public String groupName;
            @SerializedName("triggerValue")
            public int triggerValue;
            @SerializedName("recvPosition")
            public String recvPosition;
            @SerializedName("pushMethod")
            public String pushMethod;
            @SerializedName("shopId")
            public String shopId;
            /**
             * The four audit fields are typed Object, so their runtime class follows the JSON: a
             * string stays a String, a number becomes a Double, and an object becomes a map under
             * Gson's defaults.
             */
            @SerializedName("createTime")
            public Object createTime;
            @SerializedName("updateTime")
            public Object updateTime;
            @SerializedName("createUser")
            public Object createUser;
            @SerializedName("updateUser")
            public Object updateUser;
        }
    }
}
