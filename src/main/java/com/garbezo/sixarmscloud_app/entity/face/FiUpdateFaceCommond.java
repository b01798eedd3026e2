/*
 * Request body for updating a face record, serialized by Gson under the key in each annotation.
 * Callers build it in one step through the positional constructor, which copies every argument
 * unchanged into the field of the same name; no field is validated, defaulted or derived. In the
 * query-result rows faceId, ids, similarity, vipNo, createUser and updateUser are untyped Objects,
 * but here they are Strings, so values taken from a result row must be converted before
 * construction.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

//修改人脸数据参数
public class FiUpdateFaceCommond {

    /**
     * Age travels as a String, matching the type used in the query-result rows.
     */
    @SerializedName("age")
    public String age;
    //当前用户id   创建者
    @SerializedName("createUser")
    public String createUser;
    //人脸id
    @SerializedName("faceId")
    public String faceId;
    //特征文件存放地址
    @SerializedName("featurePath")
    public String featurePath;
    //分组id
    @SerializedName("groupId")
    public String groupId;
    //分组名称
    @SerializedName("groupName")
    public String groupName;
    /**
     * id, libraryType, status and tagId are primitive ints, so they are always serialized, as 0
     * when the caller has no value; null cannot be expressed for them.
     */
    @SerializedName("id")
    public int id;
    //身份证号
    @SerializedName("idCard")
    public String idCard;
    /**
     * A single String here, while the query result delivers ids as an untyped Object.
     */
    @SerializedName("ids")
    public String ids;
    //人脸照片地址
    @SerializedName("imagePath")
    public String imagePath;
    //人脸库主键Id
    @SerializedName("libraryId")
    public String libraryId;
    //人脸库类型
    @SerializedName("libraryType")
    public int libraryType;
    //姓名
    @SerializedName("name")
    public String name;
    @SerializedName("photoId")
    public String photoId;
    @SerializedName("remark")
    public String remark;
    //样本搜集时间 注册时间
    @SerializedName("sampleTime")
    public String sampleTime;
    //性别
    @SerializedName("sex")
    public String sex;
    //店铺
    @SerializedName("shopId")
    public String shopId;
    //相似度
    @SerializedName("similarity")
    public String similarity;
    //状态
    @SerializedName("status")
    public int status;
    //热门标签
    @SerializedName("tag")
    public String tag;
    //	标签id
    @SerializedName("tagId")
    public int tagId;
    //当前用户id
    @SerializedName("updateUser")
    public String updateUser;
    //会员卡号
    @SerializedName("vipNo")
    public String vipNo;


    /**
     * Twenty-four positional parameters in alphabetical key order, many of them adjacent Strings,
     * so swapping two arguments compiles silently and sends values under the wrong keys. Each
     * argument is stored exactly as passed, including null, which a default-configured Gson leaves
     * out of the JSON.
     */
    public FiUpdateFaceCommond(String age, String createUser, String faceId, String featurePath, String groupId, String groupName,
                               int id, String idCard, String ids, String imagePath, String libraryId, int libraryType, String name,
                               String photoId, String remark, String sampleTime, String sex, String shopId, String similarity,
                               int status, String tag, int tagId, String updateUser, String vipNo) {
        this.age = age;
        this.createUser = createUser;
        this.faceId = faceId;
        this.featurePath = featurePath;
        this.groupId = groupId;
        this.groupName = groupName;
        this.id = id;
        this.idCard = idCard;
        this.ids = ids;
        this.imagePath = imagePath;
        this.libraryId = libraryId;
        this.libraryType = libraryType;
        this.name = name;
        this.photoId = photoId;
        this.remark = remark;
        this.sampleTime = sampleTime;
        this.sex = sex;
        this.shopId = shopId;
        this.similarity = similarity;
        this.status = status;
        this.tag = tag;
        this.tagId = tagId;
        this.updateUser = updateUser;
        this.vipNo = vipNo;
    }
}
