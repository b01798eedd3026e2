/*
 * Receives the paged response of the unrecognized-face query through Gson. The envelope of code,
 * result, messages and errors holds one content object with the total, paging and navigation
 * values, and a list of face rows. Each row records camera address, box and device numbers, sample
 * time, image path, sex and age strings, a box given by xoffset, yoffset, width and height, and
 * audit data. Only the row class implements Serializable, so a row, but not the whole response,
 * can go through Java serialization.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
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

    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;
    /**
     * content is one object per response. When the key is missing it stays null, so callers check
     * it before reading list.
     */
    @SerializedName("content")
    public ContentEntity content;

    /**
     * Paging values are copied verbatim from the response. pageNum, pages and the navigate fields
     * are not cross-checked, and size is not tied to list.size() in code.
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
         * Elements are Integer objects, so a JSON null inside the array becomes a null entry that
         * fails on unboxing.
         */
        @SerializedName("navigatepageNums")
        public List<Integer> navigatepageNums;

        /**
         * Java serialization of a row succeeds only while each Object-typed field holds a
         * serializable value, such as the String or Double that Gson produces for JSON strings and
         * numbers.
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

            @SerializedName("id")
            public int id;
            /**
             * faceId is Object here but String in FiQueryFaceLibraryResult's row, so code shared
             * by both row types cannot assume one type. Here a JSON string arrives as a String and
             * a number as a Double.
             */
            @SerializedName("faceId")
            public Object faceId;
            @SerializedName("recoTime")
            public Object recoTime;
            @SerializedName("cameraIp")
            public String cameraIp;
            /**
             * boxNo and deviceId are ints in this row, so a missing value reads as 0 and cannot be
             * told apart from a real 0. The same keys are Object in FiQueryFaceLibraryResult's
             * row.
             */
            @SerializedName("boxNo")
            public int boxNo;
            @SerializedName("deviceId")
            public int deviceId;
            /**
             * similarity is Object, so under Gson's default number handling a JSON 90 is delivered
             * as Double 90.0, not as an Integer.
             */
            @SerializedName("similarity")
            public Object similarity;
            @SerializedName("groupId")
            public Object groupId;
            @SerializedName("groupName")
            public Object groupName;
            @SerializedName("libraryType")
            public int libraryType;
            @SerializedName("name")
            public Object name;
            @SerializedName("idCard")
            public Object idCard;
            /**
             * sex and age are Strings, so a value such as "1" stays text and must be parsed before
             * any numeric comparison.
             */
            @SerializedName("sex")
            public String sex;
            @SerializedName("age")
            public String age;
            @SerializedName("imagePath")
            public String imagePath;
            /**
             * featurePath is Object here, not String as in the add commands, so reading it as text
             * needs a type check first.
             */
            @SerializedName("featurePath")
            public Object featurePath;
            @SerializedName("sampleTime")
            public String sampleTime;
            @SerializedName("photoId")
            public String photoId;
            @SerializedName("shopId")
            public String shopId;
            @SerializedName("vipNo")
            public Object vipNo;
            @SerializedName("tagId")
            public Object tagId;
            @SerializedName("tag")
            public Object tag;
            @SerializedName("remark")
            public Object remark;
            /**
             * isReco is a primitive boolean, so an absent key leaves it false.
             */
            @SerializedName("isReco")
            public boolean isReco;
            @SerializedName("libraryId")
            public Object libraryId;
            /**
             * height, width, xoffset and yoffset are ints here but Object in
             * FiQueryFaceLibraryResult's row. The same JSON number 120 therefore becomes int 120
             * here and Double 120.0 there.
             */
            @SerializedName("height")
            public int height;
            @SerializedName("width")
            public int width;
            @SerializedName("xoffset")
            public int xoffset;
            @SerializedName("yoffset")
            public int yoffset;
            @SerializedName("status")
            public int status;
            /**
             * createTime and updateTime are kept as the strings sent; no date parsing happens
             * here.
             */
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("createUser")
            public Object createUser;
            @SerializedName("updateTime")
            public String updateTime;
            @SerializedName("updateUser")
            public Object updateUser;
            @SerializedName("shopAlias")
            public Object shopAlias;
            @SerializedName("shopUuid")
            public String shopUuid;
            /**
             * ids is Object, so under Gson's defaults a JSON array arrives as a list and a JSON
             * object as a map.
             */
            @SerializedName("ids")
            public Object ids;
        }
    }
}
