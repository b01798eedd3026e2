/*
 * Holds a request body that pairs a VFNo and an nStartSecond value with an IP string, and adds the
 * user id and access token taken from the stored login result at construction.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

/**
 * 员工巡店录像文件下载进度请求类
 */
public class RecordVideoCommand {

    @SerializedName("VFNo")
    public int mVFNo;
    @SerializedName("nStartSecond")
    public int mnStartSecond;
    @SerializedName("strIP")
    public String mStrIp;
    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("Code")
    public String mCode;

    /**
     * Throws a NullPointerException if getLoginResult() or its mLoginResultData is null.
     */
    public RecordVideoCommand(int vfno, int startSecond, String ip) {
        this.mVFNo = vfno;
        this.mnStartSecond = startSecond;
        this.mStrIp = ip;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }
}
