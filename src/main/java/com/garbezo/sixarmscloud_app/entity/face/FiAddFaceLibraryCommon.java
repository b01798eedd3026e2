package com.garbezo.sixarmscloud_app.entity.face;

import com.google.a.a.c_2;

/**
 * 添加人脸时必要的入参
 *
 */
public class FiAddFaceLibraryCommon {


    /**
     * age : 18
     * featurePath : /9j/4AAQSkZJRgABAQEAeAB4AAD/2wBDAAMCAgMCAgMDAwMEAwMEBQgFBQQEBQoHBwYIDAoMDAsKCwsNDhIQDQ4RDgsLEBYQERMUFRUVDA8XGBYUGBIUFRT/2wBDAQMEBAUEBQkFBQkUDQsNFBQUFBQUFBQUFBQU
     * groupId : 1
     * groupName : string
     * id : 0
     * idCard : string
     * name : string
     * remark : string
     * sex : 1
     * shopId : string
     * tagId : 1
     * vipNo : string
     */


    public FiAddFaceLibraryCommon(int age, String featurePath, String groupId, String groupName, int id, String idCard, String name, String remark, String sex, String shopId, int tagId, String vipNo) {
        // Arguments are kept as passed, without checks. Here age is an int while FiAddFaceCommond
        // takes age as a String, so values cannot be copied across without conversion.
        this.age = age;
        this.featurePath = featurePath;
        this.groupId = groupId;
        this.groupName = groupName;
        this.id = id;
        this.idCard = idCard;
        this.name = name;
        this.remark = remark;
        this.sex = sex;
        this.shopId = shopId;
        this.tagId = tagId;
        this.vipNo = vipNo;
    }

    @c_2(a = "age")
    public int age;
    @c_2(a = "featurePath")
    public String featurePath;
    @c_2(a = "groupId")
    public String groupId;
    @c_2(a = "groupName")
    public String groupName;
    /**
     * id is a primitive int, so an id that is never set reads 0, the same as the sample value.
     */
    @c_2(a = "id")
    public int id;
    @c_2(a = "idCard")
    public String idCard;
    @c_2(a = "name")
    public String name;
    @c_2(a = "remark")
    public String remark;
    @c_2(a = "sex")
    public String sex;
    @c_2(a = "shopId")
    public String shopId;
    @c_2(a = "tagId")
    public int tagId;
    @c_2(a = "vipNo")
    public String vipNo;

}
