/*
 * Request body for starting a screen recording of an appealed item. The constructor takes the task
 * id, indicator identifiers, start second and stream address from the caller and fills UserId and
 * Code from the stored login, so a login must be saved before construction. Unlike the other
 * command classes, it sends no device id, platform or version.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

/**
 * 申诉问题开启录屏命令参数
 */
public class AppealRecordCommand {
    /**
     * The argument order (info id, indicator id, start second, address, task id) differs from the
     * field order, and the three int parameters can be swapped without a compile error; a missing
     * stored login or login data makes this throw NullPointerException.
     */
    public AppealRecordCommand(int appraiseInfoID, String appraiseID, int nStartSecond, String strIP, int taskId) {
        TaskId = taskId;
        mAppraiseInfoID = appraiseInfoID;
        mAppraiseID = appraiseID;
        mnStartSecond = nStartSecond;
        mstrIP = strIP;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    //录屏任务ID    0、1
    @SerializedName("TaskId")
    public int TaskId;
    //指标信息ID   0、1或 0、2   非必填
    @SerializedName("AppraiseInfoID")
    public int mAppraiseInfoID;
    //指标ID 0、1或 0、2   非必填
    @SerializedName("AppraiseID")
    public String mAppraiseID;
    //录屏开始时间     0、1
    @SerializedName("nStartSecond")
    public int mnStartSecond;
    //rtmp 地址      0、1
    @SerializedName("strIP")
    public String mstrIP;
    //验证码  可选参数
    @SerializedName("Code")
    public String mCode;
    @SerializedName("UserId")
    public String mUserId;
}
