/*
 * Request body for replying to appeals: each DataBean marks one appeal as handled and lists
 * per-indicator results. The outer constructor stamps the device id, platform, version, access
 * token and user id from DeviceUtil and the stored login, and every DataBean stamps the current
 * username, so both need a saved login. The caller supplies only appeal ids, reasons, results and
 * reply texts.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 回复申述
 */

public class AppealReplyCommand {

    @SerializedName("Data")
    public List<DataBean> mData;//申诉数据
    @SerializedName("DeviceId")
    public String mDeviceId;//UDID                0、1
    @SerializedName("Platform")
    public String mPlatform;//Android  0、1
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Remark")
    public String mRemark;//预留字段 一般为“”   1
    @SerializedName("Code")
    public String mCode;//验证码  可选参数
    @SerializedName("UserId")
    public String mUserId;


    /**
     * Dereferences the stored login result and its data twice, so it throws NullPointerException
     * if either is missing.
     */
    public AppealReplyCommand(List<DataBean> data) {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
    }

    public static class DataBean {

        @SerializedName("AppealID")
        public int mAppealID;
        @SerializedName("IsDeal")
        public int mIsDeal;
        @SerializedName("Operator")
        public String mOperator;
        @SerializedName("AppealItemList")
        public List<AppealItemListBean> mAppealItemList;

        /**
         * Always sets IsDeal to 1, so this bean cannot report an unhandled state; Operator comes
         * from the saved user's username rather than from a parameter.
         */
        public DataBean(int AppealID, List<AppealItemListBean> List) {
            mAppealID = AppealID;
            mIsDeal = 1;
            mOperator = AppPreferences.getUser().username;
            mAppealItemList = List;
        }

        public static class AppealItemListBean {

            @SerializedName("AppraiseID")
            public String mAppraiseID;
            @SerializedName("AppealReason")
            public String mAppealReason;
            @SerializedName("AppealResult")
            public int mAppealResult;
            @SerializedName("AppealReply")
            public String mAppealReply;

            /**
             * Copies its four arguments unchanged; AppealResult is a primitive int, so it is
             * always sent, as 0 when the caller passes 0.
             */
            public AppealItemListBean(String AppraiseID, String AppealReason, int AppealResult, String AppealReply) {
                mAppraiseID = AppraiseID;
                mAppealReason = AppealReason;
                mAppealResult = AppealResult;
                mAppealReply = AppealReply;
            }
        }
    }
}
