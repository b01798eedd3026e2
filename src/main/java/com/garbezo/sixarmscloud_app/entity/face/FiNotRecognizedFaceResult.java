package com.garbezo.sixarmscloud_app.entity.face;

import java.io.Serializable;
import java.util.List;

/**
 *
 *
 * 未知人脸集合
 */

public class FiNotRecognizedFaceResult {

    /**
     * code : 1
     * result : string
     * messages : ["string"]
     * errors : ["string"]
     * content : {"total":0,"list":[{"id":0,"faceId":{},"recoTime":{},"cameraIp":"string","boxNo":0,"deviceId":0,"similarity":{},"groupId":{},"groupName":{},"libraryType":0,"name":{},"idCard":{},"sex":"string","age":"string","imagePath":"string","featurePath":{},"sampleTime":"string","photoId":"string","shopId":"string","vipNo":{},"tagId":{},"tag":{},"remark":{},"isReco":true,"libraryId":{},"height":0,"width":0,"xoffset":0,"yoffset":0,"status":0,"createTime":"string","createUser":{},"updateTime":"string","updateUser":{},"shopAlias":{},"shopUuid":"string","ids":{}}],"pageNum":0,"pageSize":0,"size":0,"startRow":0,"endRow":0,"pages":0,"prePage":0,"nextPage":0,"isFirstPage":true,"isLastPage":true,"hasPreviousPage":true,"hasNextPage":true,"navigatePages":0,"navigatepageNums":[0],"navigateFirstPage":0,"navigateLastPage":0,"firstPage":0,"lastPage":0}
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
     * Same paged layout as FiLibraryResult.ContentEntity, but with a different item type. Unset
     * ints read 0 and unset booleans read false.
     */
    public static class ContentEntity {
        /**
         * total : 0
         * list : [{"id":0,"faceId":{},"recoTime":{},"cameraIp":"string","boxNo":0,"deviceId":0,"similarity":{},"groupId":{},"groupName":{},"libraryType":0,"name":{},"idCard":{},"sex":"string","age":"string","imagePath":"string","featurePath":{},"sampleTime":"string","photoId":"string","shopId":"string","vipNo":{},"tagId":{},"tag":{},"remark":{},"isReco":true,"libraryId":{},"height":0,"width":0,"xoffset":0,"yoffset":0,"status":0,"createTime":"string","createUser":{},"updateTime":"string","updateUser":{},"shopAlias":{},"shopUuid":"string","ids":{}}]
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
         * navigatepageNums keeps the lower-case p of the sample key, unlike navigateFirstPage.
         */
        @com.google.a.a.c_2(a = "navigatepageNums")
        public List<Integer> navigatepageNums;

        /**
         * Serializable with no declared serialVersionUID, so Java computes one from the class
         * shape. Adding, removing or retyping a field changes it, and instances serialized earlier
         * then fail to deserialize. Every field value must itself be serializable when written,
         * including whatever the Object fields hold at runtime, or writing throws
         * NotSerializableException.
         */
        public static class ListEntity implements Serializable {
            /**
             * id : 0
             * faceId : {}
             * recoTime : {}
             * cameraIp : string
             * boxNo : 0
             * deviceId : 0
             * similarity : {}
             * groupId : {}
             * groupName : {}
             * libraryType : 0
             * name : {}
             * idCard : {}
             * sex : string
             * age : string
             * imagePath : string
             * featurePath : {}
             * sampleTime : string
             * photoId : string
             * shopId : string
             * vipNo : {}
             * tagId : {}
             * tag : {}
             * remark : {}
             * isReco : true
             * libraryId : {}
             * height : 0
             * width : 0
             * xoffset : 0
             * yoffset : 0
             * status : 0
             * createTime : string
             * createUser : {}
             * updateTime : string
             * updateUser : {}
             * shopAlias : {}
             * shopUuid : string
             * ids : {}
             */

            @com.google.a.a.c_2(a = "id")
            public int id;
            /**
             * faceId, recoTime, similarity, groupId, groupName, name, idCard and the other Object
             * fields have only {} in the sample, so their runtime type is not fixed. Check it
             * before casting.
             */
            @com.google.a.a.c_2(a = "faceId")
            public Object faceId;
            @com.google.a.a.c_2(a = "recoTime")
            public Object recoTime;
            @com.google.a.a.c_2(a = "cameraIp")
            public String cameraIp;
            @com.google.a.a.c_2(a = "boxNo")
            public int boxNo;
            @com.google.a.a.c_2(a = "deviceId")
            public int deviceId;
            @com.google.a.a.c_2(a = "similarity")
            public Object similarity;
            @com.google.a.a.c_2(a = "groupId")
            public Object groupId;
            @com.google.a.a.c_2(a = "groupName")
            public Object groupName;
            /**
             * deviceId, boxNo and libraryType are ints here, whereas FiQueryFaceLibraryResult
             * types deviceId and boxNo as Object. Code shared between the two item classes cannot
             * assume one type.
             */
            @com.google.a.a.c_2(a = "libraryType")
            public int libraryType;
            @com.google.a.a.c_2(a = "name")
            public Object name;
            @com.google.a.a.c_2(a = "idCard")
            public Object idCard;
            @com.google.a.a.c_2(a = "sex")
            public String sex;
            @com.google.a.a.c_2(a = "age")
            public String age;
            @com.google.a.a.c_2(a = "imagePath")
            public String imagePath;
            @com.google.a.a.c_2(a = "featurePath")
            public Object featurePath;
            @com.google.a.a.c_2(a = "sampleTime")
            public String sampleTime;
            @com.google.a.a.c_2(a = "photoId")
            public String photoId;
            @com.google.a.a.c_2(a = "shopId")
            public String shopId;
            @com.google.a.a.c_2(a = "vipNo")
            public Object vipNo;
            @com.google.a.a.c_2(a = "tagId")
            public Object tagId;
            @com.google.a.a.c_2(a = "tag")
            public Object tag;
            @com.google.a.a.c_2(a = "remark")
            public Object remark;
            /**
             * isReco is a primitive boolean, so an unset value reads false.
             */
            @com.google.a.a.c_2(a = "isReco")
            public boolean isReco;
            @com.google.a.a.c_2(a = "libraryId")
            public Object libraryId;
            /**
             * height, width, xoffset and yoffset are ints here but Object in
             * FiQueryFaceLibraryResult.
             */
            @com.google.a.a.c_2(a = "height")
            public int height;
            @com.google.a.a.c_2(a = "width")
            public int width;
            @com.google.a.a.c_2(a = "xoffset")
            public int xoffset;
            @com.google.a.a.c_2(a = "yoffset")
            public int yoffset;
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
            @com.google.a.a.c_2(a = "shopAlias")
            public Object shopAlias;
            @com.google.a.a.c_2(a = "shopUuid")
            public String shopUuid;
            @com.google.a.a.c_2(a = "ids")
            public Object ids;
        }
    }
}
