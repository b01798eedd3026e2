package com.garbezo.sixarmscloud_app.entity.face;

/**
 * 查询人脸库必要的参数
 *
 */

public class FiQueryFaceLibraryCommon {

    /**
     * Arguments are stored without checks. The order runs name, sex, groupId, tagId, createTime,
     * imageBase64, shopId, the two paging ints and groupName last, so mixing up adjacent String
     * arguments still compiles.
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


    @com.google.a.a.c_2(a = "startTime")
    public String startTime;
    @com.google.a.a.c_2(a = "endTime")
    public String endTime;
    @com.google.a.a.c_2(a = "name")
    public String name;
    @com.google.a.a.c_2(a = "sex")
    public String sex;
    @com.google.a.a.c_2(a = "groupId")
    public String groupId;
    /**
     * tagId is a String here, whereas FiAddFaceCommond declares it as an int; convert when moving
     * values between them.
     */
    @com.google.a.a.c_2(a = "tagId")
    public String tagId;
    @com.google.a.a.c_2(a = "createTime")
    public String createTime;
    @com.google.a.a.c_2(a = "imageBase64")
    public String imageBase64;
    @com.google.a.a.c_2(a = "shopId")
    public String shopId;
    @com.google.a.a.c_2(a = "pageNumber")
    public int pageNumber;
    @com.google.a.a.c_2(a = "pageSize")
    public int pageSize;
    @com.google.a.a.c_2(a = "groupName")
    public String groupName;

}
