package com.garbezo.sixarmscloud_app.entity.face;

import com.google.a.a.c_2;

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

    @c_2(a = "code")
    public int code;
    @c_2(a = "result")
    public String result;
    @c_2(a = "messages")
    public List<String> messages;
    @c_2(a = "errors")
    public List<String> errors;
    @c_2(a = "content")
    public ContentEntity content;

    /**
     * Paged content with total, page counters and navigation flags alongside list. The ints and
     * booleans default to 0 and false, so an unset value reads the same as a real zero or false.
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

        @c_2(a = "total")
        public int total;
        @c_2(a = "pageNum")
        public int pageNum;
        @c_2(a = "pageSize")
        public int pageSize;
        @c_2(a = "size")
        public int size;
        @c_2(a = "startRow")
        public int startRow;
        @c_2(a = "endRow")
        public int endRow;
        @c_2(a = "pages")
        public int pages;
        @c_2(a = "prePage")
        public int prePage;
        @c_2(a = "nextPage")
        public int nextPage;
        @c_2(a = "isFirstPage")
        public boolean isFirstPage;
        @c_2(a = "isLastPage")
        public boolean isLastPage;
        @c_2(a = "hasPreviousPage")
        public boolean hasPreviousPage;
        @c_2(a = "hasNextPage")
        public boolean hasNextPage;
        @c_2(a = "navigatePages")
        public int navigatePages;
        @c_2(a = "navigateFirstPage")
        public int navigateFirstPage;
        @c_2(a = "navigateLastPage")
        public int navigateLastPage;
        @c_2(a = "firstPage")
        public int firstPage;
        @c_2(a = "lastPage")
        public int lastPage;
        @c_2(a = "list")
        public List<ListEntity> list;
        /**
         * navigatepageNums keeps the lower-case p of the sample key, unlike navigateFirstPage and
         * navigateLastPage.
         */
        @c_2(a = "navigatepageNums")
        public List<Integer> navigatepageNums;

        /**
         * Item fields follow the sample. createTime, updateTime, createUser and updateUser are
         * Object because the sample shows only {}, so callers must check their runtime type.
         * status and triggerValue are ints and read 0 when unset.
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

            @c_2(a = "id")
            public int id;
            @c_2(a = "status")
            public int status;
            @c_2(a = "eventName")
            public String eventName;
            @c_2(a = "groupName")
            public String groupName;
            @c_2(a = "triggerValue")
            public int triggerValue;
            @c_2(a = "recvPosition")
            public String recvPosition;
            @c_2(a = "pushMethod")
            public String pushMethod;
            @c_2(a = "shopId")
            public String shopId;
            @c_2(a = "createTime")
            public Object createTime;
            @c_2(a = "updateTime")
            public Object updateTime;
            @c_2(a = "createUser")
            public Object createUser;
            @c_2(a = "updateUser")
            public Object updateUser;
        }
    }
}
