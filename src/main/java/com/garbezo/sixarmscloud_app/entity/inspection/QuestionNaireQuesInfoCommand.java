/*
 * Request body that asks for the answered questions of one questionnaire at one shop, one page at
 * a time. The constructor stamps device id, the fixed platform name, app version and the access
 * token from the stored login result. DataBean adds user id, questionnaire id, shop UUID and
 * paging, so both types need a saved login before use.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

public class QuestionNaireQuesInfoCommand {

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

    public QuestionNaireQuesInfoCommand(DataBean data) {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {
        @SerializedName("UserId")
        public String mUserId;
        @SerializedName("QuestionnaireID")
        public int mQuestionnaireID;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;

        /**
         * Size and current are sent as Size and Current to choose the page. The user id is read
         * from the stored login, not passed in, so it always belongs to the logged-in account.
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
