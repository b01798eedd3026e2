/*
 * Holds the request body for adding one face record. A caller fills every field through the
 * constructor, and Gson writes each public field under the JSON key named in its @SerializedName.
 * No value is checked or changed here, so whatever the caller passes, null included, is what gets
 * serialized.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

/**
 * FI添加人脸命令
 *
 */

public class FiAddFaceCommond {


    /**
     * Stores the eleven arguments one to one in declaration order. With Gson's default settings a
     * null String field is left out of the output, while tagId, being an int, is always written: 0
     * when the caller passes 0.
     */
    public FiAddFaceCommond(String age, String featurePath, String groupId, String groupName, String idCard, String name, String remark, String sex, String shopId, int tagId, String vipNo) {
        this.age = age;
        this.featurePath = featurePath;
        this.groupId = groupId;
        this.groupName = groupName;
        this.idCard = idCard;
        this.name = name;
        this.remark = remark;
        this.sex = sex;
        this.shopId = shopId;
        this.tagId = tagId;
        this.vipNo = vipNo;
    }

    /**
     * age : annotation=required&nullable=0&desc=年龄
     * featurePath : annotation=required&nullable=0&desc=照片
     * groupId : annotation=nullable&nullable=1&desc=人员组ID
     * groupName : annotation=nullable&nullable=1&desc=人员组名字
     * idCard : annotation=nullable&nullable=1&desc=身份证号码
     * name : annotation=required&nullable=0&desc=姓名
     * remark : annotation=nullable&nullable=1&desc=备注
     * sex : annotation=required&nullable=0&desc=性别
     * shopId : annotation=required&nullable=0&desc=商户ID
     * tagId : annotation=nullable&nullable=1&desc=黑名单(1)或者白名单(0)
     * vipNo : annotation=nullable&nullable=1&desc=VIP编号
     */

    @SerializedName("age")
    public String age;
    @SerializedName("featurePath")
    public String featurePath;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("groupName")
    public String groupName;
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
    /**
     * Only tagId is a primitive here, so it is the one field that can never be absent or null in
     * the request.
     */
    @SerializedName("tagId")
    public int tagId;
    @SerializedName("vipNo")
    public String vipNo;

}
