/*
 * Request body that resubmits the answer to a single question of a questionnaire at one shop, with
 * a reason and an image list. The outer constructor stamps device id, platform, version and access
 * token. DataBean gets its user id from a field initializer and every other value from the caller.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionNaireSubmitRecheckCommand {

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

    public QuestionNaireSubmitRecheckCommand(DataBean data) {
        mData = data;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {

        @SerializedName("UserId")
        public String mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("QuestionnaireID")
        public int mQuestionnaireID;
        @SerializedName("QuestionID")
        public int mQuestionID;
        @SerializedName("Answer")
        public int mAnswer;
        @SerializedName("Reason")
        public String mReason;
        @SerializedName("ImgList")
        public ArrayList<ImgListBean> mImgList;

        /**
         * Answer and reason are sent unchanged, and the image list is kept by reference. An empty
         * list is sent as an empty array, while with Gson's default settings a null list is left
         * out of the body.
         */
        public DataBean(String shopUUID, int questionnaireID, int questionID, int answer, String reason, ArrayList<ImgListBean> imgList) {
            mShopUUID = shopUUID;
            mQuestionnaireID = questionnaireID;
            mQuestionID = questionID;
            mAnswer = answer;
            mReason = reason;
            mImgList = imgList;
        }

        /**
         * Has the same fields as the attachment type in the full submission, but it is a separate
         * class, so the two are not interchangeable.
         */
        public static class ImgListBean {

            @SerializedName("AttachmentType")
            public int mAttachmentType;
            @SerializedName("FilePath")
            public String mFilePath;

            public ImgListBean(int attachmentType, String filePath) {
                mAttachmentType = attachmentType;
                mFilePath = filePath;
            }
        }
    }
}
