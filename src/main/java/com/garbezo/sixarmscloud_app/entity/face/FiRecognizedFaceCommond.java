package com.garbezo.sixarmscloud_app.entity.face;

/**
 * 命令找出已识别的人脸
 *
 */

public class FiRecognizedFaceCommond {
    /**
     * Same fields and argument order as FiQueryFaceLibraryCommon. Values are stored as passed, so
     * null arguments stay null in the fields.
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
     * groupId, tagId and createTime are Strings even though the sample above shows numbers for
     * them.
     */
    @com.google.a.a.c_2(a = "tagId")
    public String tagId;
    @com.google.a.a.c_2(a = "createTime")
    public String createTime;
    @com.google.a.a.c_2(a = "imageBase64")
    public String imageBase64;
    @com.google.a.a.c_2(a = "shopId")
    public String shopId;
    /**
     * The sample shows pageNumber 1 with pageSize 10, while the FiNotRecognizedFaceCommond sample
     * shows 0 for both. Both are ints, so a value never set is 0.
     */
    @com.google.a.a.c_2(a = "pageNumber")
    public int pageNumber ;
    @com.google.a.a.c_2(a = "pageSize")
    public int pageSize;
    @com.google.a.a.c_2(a = "groupName")
    public String groupName;
}
