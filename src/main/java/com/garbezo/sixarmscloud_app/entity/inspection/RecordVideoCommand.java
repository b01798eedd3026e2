package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.a.a.c_2;

/**
 * 员工巡店录像文件下载进度请求类
 */
public class RecordVideoCommand {

    @c_2(a = "VFNo")
    public int mVFNo;
    @c_2(a = "nStartSecond")
    public int mnStartSecond;
    @c_2(a = "strIP")
    public String mStrIp;
    @c_2(a = "UserId")
    public String mUserId;
    @c_2(a = "Code")
    public String mCode;

    /**
     * UserId and Code come from the stored login result, so it must exist before this object is
     * built.
     */
    public RecordVideoCommand(int vfno, int startSecond, String ip) {
        this.mVFNo = vfno;
        this.mnStartSecond = startSecond;
        this.mStrIp = ip;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }
}
