package com.garbezo.sixarmscloud_app.entity.face;

import java.io.Serializable;
import java.util.List;

/**
 * 从库中查询人脸结果
 *
 */

public class FiQueryFaceLibraryResult {


    /**
     * code : 1
     * result : string
     * messages : ["string"]
     * errors : ["string"]
     * content : {"total":0,"list":[{"id":0,"faceId":"string","featurePath":"string","groupId":"string","groupName":"string","libraryType":0,"name":"string","idCard":"string","sex":"string","age":"string","imagePath":{},"sampleTime":{},"photoId":"string","shopId":"string","vipNo":"string","tagId":0,"tag":"string","remark":"string","isReco":true,"libraryId":{},"height":{},"width":{},"xoffset":{},"yoffset":{},"status":0,"createTime":"string","createUser":{},"updateTime":"string","updateUser":{},"deviceId":{},"recoTime":"string","cameraIp":{},"boxNo":{},"similarity":{},"shopAlias":{},"shopUuid":{}}],"pageNum":0,"pageSize":0,"size":0,"startRow":0,"endRow":0,"pages":0,"prePage":0,"nextPage":0,"isFirstPage":true,"isLastPage":true,"hasPreviousPage":true,"hasNextPage":true,"navigatePages":0,"navigatepageNums":[0],"navigateFirstPage":0,"navigateLastPage":0,"firstPage":0,"lastPage":0}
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
     * Same paged layout as the other result contents. The page ints read 0 and the flags read
     * false when unset.
     */
    public static class ContentEntity {
        /**
         * total : 0
         * list : [{"id":0,"faceId":"string","featurePath":"string","groupId":"string","groupName":"string","libraryType":0,"name":"string","idCard":"string","sex":"string","age":"string","imagePath":{},"sampleTime":{},"photoId":"string","shopId":"string","vipNo":"string","tagId":0,"tag":"string","remark":"string","isReco":true,"libraryId":{},"height":{},"width":{},"xoffset":{},"yoffset":{},"status":0,"createTime":"string","createUser":{},"updateTime":"string","updateUser":{},"deviceId":{},"recoTime":"string","cameraIp":{},"boxNo":{},"similarity":{},"shopAlias":{},"shopUuid":{}}]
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

        @com.google.a.a.c_2(a = "total")
        public int total;
        @com.google.a.a.c_2(a = "pageNum")
        public int pageNum;
        @com.google.a.a.c_2(a = "pageSize")
        public int pageSize;
        @com.google.a.a.c_2(a = "size")
        public int size;
        @com.google.a.a.c_2(a = "startRow")
        public int startRow;
        @com.google.a.a.c_2(a = "endRow")
        public int endRow;
        @com.google.a.a.c_2(a = "pages")
        public int pages;
        @com.google.a.a.c_2(a = "prePage")
        public int prePage;
        @com.google.a.a.c_2(a = "nextPage")
        public int nextPage;
        @com.google.a.a.c_2(a = "isFirstPage")
        public boolean isFirstPage;
        @com.google.a.a.c_2(a = "isLastPage")
        public boolean isLastPage;
        @com.google.a.a.c_2(a = "hasPreviousPage")
        public boolean hasPreviousPage;
        @com.google.a.a.c_2(a = "hasNextPage")
        public boolean hasNextPage;
        @com.google.a.a.c_2(a = "navigatePages")
        public int navigatePages;
        @com.google.a.a.c_2(a = "navigateFirstPage")
        public int navigateFirstPage;
        @com.google.a.a.c_2(a = "navigateLastPage")
        public int navigateLastPage;
        @com.google.a.a.c_2(a = "firstPage")
        public int firstPage;
        @com.google.a.a.c_2(a = "lastPage")
        public int lastPage;
        @com.google.a.a.c_2(a = "list")
        public List<ListEntity> list;
        /**
         * navigatepageNums keeps the lower-case p of the sample key.
         */
        @com.google.a.a.c_2(a = "navigatepageNums")
        public List<Integer> navigatepageNums;

        /**
         * Serializable without a declared serialVersionUID, so the computed value changes with any
         * field change, and instances serialized earlier then cannot be read. Each field's value,
         * including what an Object field holds at runtime, must itself be serializable when
         * written.
         */
        public static class ListEntity implements Serializable {
            /**
             * id : 0
             * faceId : string
             * featurePath : string
             * groupId : string
             * groupName : string
             * libraryType : 0
             * name : string
             * idCard : string
             * sex : string
             * age : string
             * imagePath : {}
             * sampleTime : {}
             * photoId : string
             * shopId : string
             * vipNo : string
             * tagId : 0
             * tag : string
             * remark : string
             * isReco : true
             * libraryId : {}
             * height : {}
             * width : {}
             * xoffset : {}
             * yoffset : {}
             * status : 0
             * createTime : string
             * createUser : {}
             * updateTime : string
             * updateUser : {}
             * deviceId : {}
             * recoTime : string
             * cameraIp : {}
             * boxNo : {}
             * similarity : {}
             * shopAlias : {}
             * shopUuid : {}
             */

            @com.google.a.a.c_2(a = "id")
            public int id;
            @com.google.a.a.c_2(a = "faceId")
            public String faceId;
            @com.google.a.a.c_2(a = "featurePath")
            public String featurePath;
            @com.google.a.a.c_2(a = "groupId")
            public String groupId;
            @com.google.a.a.c_2(a = "groupName")
            public String groupName;
            @com.google.a.a.c_2(a = "libraryType")
            public int libraryType;
            @com.google.a.a.c_2(a = "name")
            public String name;
            @com.google.a.a.c_2(a = "idCard")
            public String idCard;
            @com.google.a.a.c_2(a = "sex")
            public String sex;
            @com.google.a.a.c_2(a = "age")
            public String age;
            /**
             * imagePath and sampleTime are Object here, while FiNotRecognizedFaceResult types them
             * as String.
             */
            @com.google.a.a.c_2(a = "imagePath")
            public Object imagePath;
            @com.google.a.a.c_2(a = "sampleTime")
            public Object sampleTime;
            @com.google.a.a.c_2(a = "photoId")
            public String photoId;
            @com.google.a.a.c_2(a = "shopId")
            public String shopId;
            @com.google.a.a.c_2(a = "vipNo")
            public String vipNo;
            /**
             * tagId is an int here, while the query commands declare it as a String; convert it
             * when reusing a list item to build a query.
             */
            @com.google.a.a.c_2(a = "tagId")
            public int tagId;
            @com.google.a.a.c_2(a = "tag")
            public String tag;
            @com.google.a.a.c_2(a = "remark")
            public String remark;
            @com.google.a.a.c_2(a = "isReco")
            public boolean isReco;
            @com.google.a.a.c_2(a = "libraryId")
            public Object libraryId;
            /**
             * height, width, xoffset and yoffset are Object here but ints in
             * FiNotRecognizedFaceResult, so they need a runtime type check before use.
             */
            @com.google.a.a.c_2(a = "height")
            public Object height;
            @com.google.a.a.c_2(a = "width")
            public Object width;
            @com.google.a.a.c_2(a = "xoffset")
            public Object xoffset;
            @com.google.a.a.c_2(a = "yoffset")
            public Object yoffset;
            @com.google.a.a.c_2(a = "status")
            public int status;
            @com.google.a.a.c_2(a = "createTime")
            public String createTime;
            @com.google.a.a.c_2(a = "createUser")
            public Object createUser;
            @com.google.a.a.c_2(a = "updateTime")
            public String updateTime;
            @com.google.a.a.c_2(a = "updateUser")
            public Object updateUser;
            /**
             * deviceId, cameraIp, boxNo and similarity are Object because the sample gives only
             * {}, so check their runtime type. recoTime, by contrast, is a String.
             */
            @com.google.a.a.c_2(a = "deviceId")
            public Object deviceId;
            @com.google.a.a.c_2(a = "recoTime")
            public String recoTime;
            @com.google.a.a.c_2(a = "cameraIp")
            public Object cameraIp;
            @com.google.a.a.c_2(a = "boxNo")
            public Object boxNo;
            @com.google.a.a.c_2(a = "similarity")
            public Object similarity;
            @com.google.a.a.c_2(a = "shopAlias")
            public Object shopAlias;
            @com.google.a.a.c_2(a = "shopUuid")
            public Object shopUuid;
        }
    }
}
