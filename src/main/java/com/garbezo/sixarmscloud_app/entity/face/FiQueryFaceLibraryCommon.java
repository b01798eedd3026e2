/*
 * Request body for a face-library search, written by Gson from the public fields. It carries a
 * time range, name, sex, group, tag, creation time, image string, shop, page number and size, and
 * group name. It has the same fields, constructor order and keys as FiRecognizedFaceCommond, so
 * both classes produce the same JSON from the same arguments.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

/**
 * 查询人脸库必要的参数
 *
 */

public class FiQueryFaceLibraryCommon {

    /**
     * Stores the twelve arguments unchanged. tagId and groupId are Strings here, so a caller
     * holding the int tagId used by the add commands converts it first, for example 1 to "1".
     */
    public FiQueryFaceLibraryCommon(String startTime, String endTime, String name, String sex, String groupId, String tagId, String createTime, String imageBase64, String shopId, int pageNumber, int pageSize, String groupName) {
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
     * startTime : string
     * endTime : string
     * name : string
     * sex : string
     * groupId : string
     * tagId : string
     * createTime : string
     * imageBase64 : string
     * shopId : string
     * pageNumber : 0
     * pageSize : 0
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
    @SerializedName("pageNumber")
    public int pageNumber;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("groupName")
    public String groupName;

}
