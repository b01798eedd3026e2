package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

import java.util.List;

/**
 * 员工巡店录像文件下载进度返回类
 */
public class RecordVidepResult {

    @c_2(a = "Code")
    public int mCode;
    @c_2(a = "Message")
    public String mMessage;
    @c_2(a = "Remark")
    public String mRemark;
    /**
     * Data is a plain list of strings; an empty or null list needs handling by callers.
     */
    @c_2(a = "Data")
    public List<String> mData;
}
