/*
 * Holds a parsed reply whose Data is a plain list of strings, alongside Code, Message and Remark.
 * Gson leaves mData null when the key is absent.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 员工巡店录像文件下载进度返回类
 */
public class RecordVidepResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Data")
    public List<String> mData;
}
