/*
 * Request body that submits a questionnaire's answers for one shop, with status, submitter, submit
 * date and a set of per-question answers. Each answer carries a reason and image attachments. The
 * outer constructor stamps device id, platform, version and access token. DataBean takes the
 * submitter from the stored user and the user id from the stored login result. Answers are keyed
 * by question id through equals and hashCode, so the set keeps one answer per question, and Gson
 * writes it as a JSON array.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

public class QuestionNaireSubmitQuestionCommand {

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

    public QuestionNaireSubmitQuestionCommand(DataBean data) {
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
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("QuestionnaireID")
        public int mQuestionnaireID;
        @SerializedName("QuestionnaireStatus")
        public int mQuestionnaireStatus;
        @SerializedName("Submitter")
        public String mSubmitter;
        @SerializedName("SubmitDate")
        public String mSubmitDate;
        /**
         * Gson serializes the set in its iteration order. For a HashSet that order follows the
         * hash buckets, not the order in which answers were added.
         */
        @SerializedName("SubjectList")
        public Set<SubjectListBean> mSubjectList;

        /**
         * The set is stored by reference, so changes the caller makes afterwards appear in the
         * body that is sent.
         */
        public DataBean(String shopUUID, int questionnaireID, int questionnaireStatus, String submitDate, Set<SubjectListBean> subjectList) {
            mShopUUID = shopUUID;
            mQuestionnaireID = questionnaireID;
            mQuestionnaireStatus = questionnaireStatus;
            mSubmitter = AppPreferences.getUser().username;
            mSubmitDate = submitDate;
            mSubjectList = subjectList;
            mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        }

        public static class SubjectListBean {

            @SerializedName("QuestionID")
            public int mQuestionID;
            @SerializedName("Answer")
            public int mAnswer;
            @SerializedName("Reason")
            public String mReason;
            @SerializedName("ImgList")
            public List<ImgListBean> mImgList;

            /**
             * Equality uses only mQuestionID and ignores answer, reason and images, so two answers
             * to question 5 count as one.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SubjectListBean)) {
                    return false;
                }
                SubjectListBean subjectListBean = (SubjectListBean) obj;
                return this.mQuestionID == subjectListBean.mQuestionID;
            }

            /**
             * Returns the id itself, which is consistent with equals. In a HashSet, adding
             * question 5 with answer 1 and then question 5 with answer 0 makes the second add
             * return false and keeps answer 1, so remove the old entry first to replace it.
             * Changing mQuestionID while the bean is in a hash set leaves it in the wrong bucket.
             */
            @Override
            public int hashCode() {
                return mQuestionID;
            }

            public SubjectListBean(int questionID, int answer, String reason, List<ImgListBean> imgList) {
                mQuestionID = questionID;
                mAnswer = answer;
                mReason = reason;
                mImgList = imgList;
            }

            /**
             * Holds an attachment type code and a file path, sent exactly as given.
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
}
