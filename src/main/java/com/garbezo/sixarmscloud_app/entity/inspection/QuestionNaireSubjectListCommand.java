/*
 * Request body that fetches the questions of one questionnaire for one shop, one page at a time.
 * The constructor stamps device id, platform, app version and the access token from the stored
 * login result. DataBean takes shop, questionnaire id and paging from the caller but reads the
 * user id from the same login record, so a saved login is required before either type is built.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

public class QuestionNaireSubjectListCommand {

    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Code")
    public String mCode;
    @SerializedName("Data")
    public DataBean mData;

    public QuestionNaireSubjectListCommand(DataBean data) {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("QuestionnaireID")
        public int mQuestionnaireID;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("UserId")
        public String mUserId;

        /**
         * Current and Size choose the page, and the reply echoes them with PageCount for further
         * paging.
         */
        public DataBean(String shopUUID, int questionnaireID, int size, int current) {
            mShopUUID = shopUUID;
            mQuestionnaireID = questionnaireID;
            mSize = size;
            mCurrent = current;
            mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        }
    }
}
