/*
 * Carries the parameters for adding a face to the library, serialized by Gson from its public
 * fields. It differs from FiAddFaceCommond in two ways: age is an int, and there is an extra int
 * id. Those two, together with tagId, are therefore always present in the JSON, holding whatever
 * number the caller passed.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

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
        // Assigns each of the twelve arguments to the field of the same name without checks. A
        // null String argument stays null, and under Gson's default settings its key is then
        // omitted from the output.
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

    @SerializedName("age")
    public int age;
    @SerializedName("featurePath")
    public String featurePath;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("id")
    public int id;
    @SerializedName("idCard")
    public String idCard;
    @SerializedName("name")
    public String name;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sex")
    public String sex;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("tagId")
    public int tagId;
    @SerializedName("vipNo")
    public String vipNo;

}
