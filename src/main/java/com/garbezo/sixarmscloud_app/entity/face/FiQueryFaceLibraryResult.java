/*
 * Receives the paged response of a face-library query through Gson. The envelope of code, result,
 * messages and errors wraps one content object with the total, paging and navigation values, and a
 * list of face rows. Each row carries identity data, group and tag values, an image path, capture
 * and recognition details, a box position and audit fields. Several keys shared with
 * FiNotRecognizedFaceResult's row have different Java types here, so the two row classes are not
 * interchangeable. Only the row implements Serializable.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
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

    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;
    /**
     * content is a single object per response and stays null when the key is missing, so callers
     * check it before reading list or total.
     */
    @SerializedName("content")
    public ContentEntity content;

    /**
     * Paging values are stored exactly as received. Nothing here checks that size equals
     * list.size() or that pages matches total divided by pageSize rounded up.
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
         * throws on unboxing.
         */
        @SerializedName("navigatepageNums")
        public List<Integer> navigatepageNums;

        /**
         * Java serialization of a row succeeds only while every Object-typed field holds a
         * serializable value, such as the String or Double that Gson creates for JSON strings and
         * numbers.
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

            @SerializedName("id")
            public int id;
            /**
             * faceId is a String here, while the row of FiNotRecognizedFaceResult types the same
             * key as Object.
             */
            @SerializedName("faceId")
            public String faceId;
            @SerializedName("featurePath")
            public String featurePath;
            @SerializedName("groupId")
            public String groupId;
            @SerializedName("groupName")
            public String groupName;
            /**
             * libraryType is an int, so a missing key reads as 0, the same as an explicit 0.
             */
            @SerializedName("libraryType")
            public int libraryType;
            @SerializedName("name")
            public String name;
            @SerializedName("idCard")
            public String idCard;
            @SerializedName("sex")
            public String sex;
            @SerializedName("age")
            public String age;
            /**
             * imagePath and sampleTime are Object here, though the other row type holds them as
             * Strings. A JSON string still arrives as a String, but the field has to be cast.
             */
            @SerializedName("imagePath")
            public Object imagePath;
            @SerializedName("sampleTime")
            public Object sampleTime;
            @SerializedName("photoId")
            public String photoId;
            @SerializedName("shopId")
            public String shopId;
            @SerializedName("vipNo")
            public String vipNo;
            /**
             * tagId is an int here, matching the add commands but not the String tagId sent by the
             * query commands.
             */
            @SerializedName("tagId")
            public int tagId;
            @SerializedName("tag")
            public String tag;
            @SerializedName("remark")
            public String remark;
            /**
             * isReco is primitive, so an absent key leaves it false.
             */
            @SerializedName("isReco")
            public boolean isReco;
            @SerializedName("libraryId")
            public Object libraryId;
            /**
             * height, width, xoffset and yoffset are Object here, so with Gson's default number
             * handling a JSON 120 becomes Double 120.0. Callers convert it, for example with
             * ((Number) height).intValue(), before using it as a pixel count.
             */
            @SerializedName("height")
            public Object height;
            @SerializedName("width")
            public Object width;
            @SerializedName("xoffset")
            public Object xoffset;
            @SerializedName("yoffset")
            public Object yoffset;
            @SerializedName("status")
            public int status;
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("createUser")
            public Object createUser;
            @SerializedName("updateTime")
            public String updateTime;
            @SerializedName("updateUser")
            public Object updateUser;
            /**
             * deviceId, boxNo and cameraIp are Object here but typed int, int and String in the
             * other row class, so a missing value is null here rather than 0.
             */
            @SerializedName("deviceId")
            public Object deviceId;
            /**
             * recoTime is a String here but Object in the other row class; it is kept as sent,
             * with no date parsing.
             */
            @SerializedName("recoTime")
            public String recoTime;
            @SerializedName("cameraIp")
            public Object cameraIp;
            @SerializedName("boxNo")
            public Object boxNo;
            /**
             * similarity is Object, so a numeric score arrives as a Double and a JSON null leaves
             * the field null.
             */
            @SerializedName("similarity")
            public Object similarity;
            @SerializedName("shopAlias")
            public Object shopAlias;
            /**
             * shopUuid is Object here but a String in the other row class, so callers check its
             * type before treating it as text.
             */
            @SerializedName("shopUuid")
            public Object shopUuid;
        }
    }
}
