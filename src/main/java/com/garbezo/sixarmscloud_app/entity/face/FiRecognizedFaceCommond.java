/*
 * Request body for the recognized-face query, written by Gson from its public fields. It filters
 * by time range, name, sex, group, tag, creation time, image string and shop, and carries page
 * number, page size and group name. The field set and keys match FiQueryFaceLibraryCommon exactly.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

/**
 * 命令找出已识别的人脸
 *
 */

public class FiRecognizedFaceCommond {
    /**
     * Stores the twelve arguments in declaration order without checks. Passing null for a String
     * leaves it out of the JSON under Gson's default settings.
     */
    public FiRecognizedFaceCommond(String startTime, String endTime, String name, String sex, String groupId, String tagId, String createTime, String imageBase64, String shopId, int pageNumber, int pageSize, String groupName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.sex = sex;
        this.groupId = groupId;
        this.tagId = tagId;
        this.createTime = createTime;
        this.imageBase64 = imageBase64;
        this.shopId = shopId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.groupName = groupName;
    }

    /**
     * startTime : 2018-10-20 00:00:00
     * endTime : 2018-10-20 23:59:59
     * name : string
     * sex : 1
     * groupId : 0
     * tagId : 0
     * createTime : 0
     * imageBase64 : string
     * shopId : string
     * pageNumber : 1
     * pageSize : 10
     * groupName : string
     */



    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("name")
    public String name;
    @SerializedName("sex")
    public String sex;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("tagId")
    public String tagId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("imageBase64")
    public String imageBase64;
    @SerializedName("shopId")
    public String shopId;
    /**
     * pageNumber and pageSize are ints, so they are always serialized, 0 included. A caller that
     * skips setting them sends 0 rather than leaving the server to pick a default.
     */
    @SerializedName("pageNumber")
    public int pageNumber ;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("groupName")
    public String groupName;
}
