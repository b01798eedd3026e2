/*
 * Request body for submitting problem-mark edits on an appeal, serialized by Gson. The outer
 * constructor stamps the device id and app version from DeviceUtil, the fixed platform "Android",
 * and the access token and user id from the stored login, so a login must be saved before it is
 * built. Each DataBean likewise reads the current username at construction, and the caller
 * supplies only the list of edited problems.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交申诉问题标记信息命令参数
 */

public class AppealEditProblemCommand {

    @SerializedName("Data")
    public List<DataBean> mData;
    //UDID                0、1
    @SerializedName("DeviceId")
    public String mDeviceId;
    //Android 或 iOS    0、1
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Version")
    public int mVersion;
    //预留字段 一般为“”   1
    @SerializedName("Remark")
    public String mRemark;
    //验证码  可选参数
    @SerializedName("Code")
    public String mCode;
    @SerializedName("UserId")
    public String mUserId;

    /**
     * Reads AppPreferences.getLoginResult() twice; if no login is stored, or its mLoginResultData
     * is null, the dereference throws NullPointerException here rather than when the request is
     * sent.
     */
    public AppealEditProblemCommand(List<DataBean> data) {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        // The Code key carries the login access token, not a user-entered verification code.
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }

    public static class DataBean {

        @SerializedName("AppraiseID")
        public String mAppraiseID;
        @SerializedName("AppraiseInfoID")
        public int mAppraiseInfoID;
        @SerializedName("Operator")
        public String mOperator;
        @SerializedName("ProblemDes")
        public String mProblemDes;
        @SerializedName("ImprovePic")
        public String ImprovePic;
        @SerializedName("ImproveVoice")
        public String ImproveVoice;

        /**
         * The parameter order (description, info id, indicator id, picture, voice) differs from
         * the field order, and Operator is not a parameter: it is read from the saved user's
         * username at construction, so a later login change does not update beans that were
         * already built.
         */
        public DataBean(String ProblemDes, int AppraiseInfoID, String AppraiseID, String Pic, String Voice) {
            this.mProblemDes = ProblemDes;
            this.mAppraiseInfoID = AppraiseInfoID;
            this.mAppraiseID = AppraiseID;
            this.mOperator = AppPreferences.getUser().username;
            this.ImprovePic = Pic;
            this.ImproveVoice = Voice;
        }
    }
}
