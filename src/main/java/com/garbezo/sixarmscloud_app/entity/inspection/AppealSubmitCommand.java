/*
 * Request body for submitting an appeal against one indicator-info record. The constructor fills
 * Appellant from the saved user's username and UserId and Code from the stored login, so both must
 * be saved beforehand. The caller gives only the info id and one AppealReasonBean per contested
 * indicator.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交申诉信息命令参数
 */

public class AppealSubmitCommand {

    //指标信息ID    0、1
    @SerializedName("AppraiseInfoID")
    public int mAppraiseInfoID;
    //申述人(登录人姓名)    0、1
    @SerializedName("Appellant")
    public String mAppellant;
    //申述具体信息集合
    @SerializedName("ItemList")
    public List<AppealReasonBean> mItemList;
    //验证码  可选参数
    @SerializedName("Code")
    public String mCode;
    @SerializedName("UserId")
    public String mUserId;

    /**
     * Any missing stored user or login data makes this throw NullPointerException at construction.
     */
    public AppealSubmitCommand(int appraiseInfoID, List<AppealReasonBean> itemList) {
        mAppraiseInfoID = appraiseInfoID;
        mAppellant = AppPreferences.getUser().username;
        mItemList = itemList;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class AppealReasonBean {
        /**
         * Pairs one indicator id with its reason text, storing both unchanged.
         */
        public AppealReasonBean(String appraiseID, String appealReason) {
            mAppraiseID = appraiseID;
            mAppealReason = appealReason;
        }

        //指标ID    0、1
        @SerializedName("AppraiseID")
        public String mAppraiseID;
        //申述理由    0、1
        @SerializedName("AppealReason")
        public String mAppealReason;
    }
}
