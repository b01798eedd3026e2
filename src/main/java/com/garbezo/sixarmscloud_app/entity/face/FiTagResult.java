/*
 * Gson model for one entry of the tag library; every field is filled straight from the matching
 * JSON key, and the class has no behaviour of its own.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

//获取标签库
public class FiTagResult {

    @SerializedName("id")
    public int id;
    @SerializedName("enumType")
    public String enumType;
    @SerializedName("chsName")
    public String chsName;
    @SerializedName("enName")
    public String enName;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives (Double for a number, String
     * for text, null when absent); check the type before casting.
     */
    @SerializedName("enumCode")
    public Object enumCode;
    @SerializedName("sort")
    public int sort;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("updateUser")
    public String updateUser;
    @SerializedName("status")
    public int status;
    @SerializedName("typeName")
    public String typeName;
}
