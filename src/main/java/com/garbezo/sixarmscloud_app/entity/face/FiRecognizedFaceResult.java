/*
 * Gson model for a paged face-recognition query response. The envelope carries code, result text,
 * messages and errors, and content holds the paging metadata and the face records for one page.
 * Gson fills every field by reflection from the matching JSON key, and the classes contain no
 * logic, so each paging value is exactly what the server sent. A missing numeric or boolean key
 * leaves the Java default (0 or false), and a missing object or list stays null, so callers must
 * null-check content and content.list before iterating.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//人脸识别查询分页结果
public class FiRecognizedFaceResult {

    /**
     * Status code returned by the service; nothing here inspects it, so callers decide which
     * values mean success before they read content.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("content")
    public ContentEntity content;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;

    /**
     * Paging block in which every count and flag is copied from JSON without being recomputed, so
     * hasNextPage, pages and nextPage are only as consistent as the server makes them.
     */
    public static class ContentEntity {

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
        /**
         * Face records for this page; null when the key is absent and empty when the page has no
         * rows.
         */
        @SerializedName("list")
        public List<ListEntity> list;
        /**
         * Page numbers offered for navigation, as boxed Integers, copied as sent.
         */
        @SerializedName("navigatepageNums")
        public List<Integer> navigatepageNums;

        /**
         * One face record; it implements Serializable so a single row can go through Java
         * serialization on its own, which the enclosing result and paging classes do not support.
         */
        public static class ListEntity implements Serializable{

            @SerializedName("isReco")
            public boolean isReco;
            @SerializedName("xoffset")
            public int xoffset;
            @SerializedName("yoffset")
            public int yoffset;
            @SerializedName("cameraIp")
            public String cameraIp;
            @SerializedName("imagePath")
            public String imagePath;
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("shopId")
            public String shopId;
            /**
             * Fields typed Object take whatever JSON type arrives: Gson maps numbers to Double,
             * strings to String and objects to maps. Code that reads recoTime, similarity, faceId,
             * ids, shopAlias, vipNo, createUser or updateUser must check the runtime type before
             * casting.
             */
            @SerializedName("recoTime")
            public Object recoTime;
            @SerializedName("shopUuid")
            public String shopUuid;
            @SerializedName("height")
            public int height;
            @SerializedName("similarity")
            public Object similarity;
            @SerializedName("photoId")
            public String photoId;
            @SerializedName("faceId")
            public Object faceId;
            @SerializedName("idCard")
            public String idCard;
            @SerializedName("libraryType")
            public int libraryType;
            @SerializedName("libraryId")
            public String libraryId;
            @SerializedName("id")
            public int id;
            @SerializedName("groupId")
            public String groupId;
            /**
             * createTime, sampleTime and updateTime stay raw strings because no date parsing
             * happens here, so formatting and comparison are left to callers.
             */
            @SerializedName("sampleTime")
            public String sampleTime;
            @SerializedName("featurePath")
            public String featurePath;
            @SerializedName("ids")
            public Object ids;
            @SerializedName("age")
            public String age;
            @SerializedName("shopAlias")
            public Object shopAlias;
            @SerializedName("remark")
            public String remark;
            @SerializedName("vipNo")
            public Object vipNo;
            @SerializedName("boxNo")
            public int boxNo;
            @SerializedName("groupName")
            public String groupName;
            @SerializedName("name")
            public String name;
            @SerializedName("sex")
            public String sex;
            @SerializedName("deviceId")
            public int deviceId;
            @SerializedName("status")
            public int status;
            @SerializedName("tagId")
            public int tagId;
            @SerializedName("tag")
            public String tag;
            @SerializedName("width")
            public int width;
            @SerializedName("createUser")
            public Object createUser;
            @SerializedName("updateTime")
            public String updateTime;
            @SerializedName("updateUser")
            public Object updateUser;
        }
    }
}
