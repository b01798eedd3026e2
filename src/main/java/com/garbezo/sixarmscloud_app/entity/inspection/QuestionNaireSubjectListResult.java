/*
 * Gson target for a paged list of questionnaire questions, where each parent carries child
 * questions with number, description, standard, type and a photo flag. The child type also holds
 * two client-side fields, the parent name and a checked state. The reply does not fill these by
 * key, and the constructor sets them when a caller builds entries itself.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionNaireSubjectListResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("List")
        public List<ListBean> mList;

        public static class ListBean {

            @SerializedName("QuestionName")
            public String mQuestionName;
            @SerializedName("QuestionID")
            public int mQuestionID;
            @SerializedName("QuesChildInfo")
            public List<QuesChildInfoBean> mQuesChildInfo;

            public static class QuesChildInfoBean {
                /**
                 * This field has no SerializedName, so Gson uses the field name mPQuestionName and
                 * a reply with the server's keys leaves it null. The constructor fills it from
                 * questionName2.
                 */
                public String mPQuestionName;

                @SerializedName("NeedPhoto")
                public int mNeedPhoto;
                @SerializedName("QuestionDes")
                public String mQuestionDes;
                @SerializedName("QuestionName")
                public String mQuestionName;
                @SerializedName("QuestionID")
                public int mQuestionID;
                @SerializedName("QuestionNo")
                public String mQuestionNo;
                @SerializedName("QuestionStandard")
                public String mQuestionStandard;
                @SerializedName("QuestionType")
                public int mQuestionType;
                @SerializedName("ShopUUID")
                public String mShopUUID;
                @SerializedName("QuestionnaireID")
                public int mQuestionnaireID;
                /**
                 * Also unannotated, so it stays 0 after parsing unless the constructor sets it.
                 */
                public int mChecked;

                /**
                 * There is no no-argument constructor, so Gson builds parsed instances without
                 * running this one. Their fields then come from JSON or stay at their defaults.
                 */
                public QuesChildInfoBean(String shopUUID, int questionnaireID, int questionID, String questionName, String questionName2, String questionNo, String questionDes, String questionStandard, int questionType, int needPhoto, int checked) {
                    mShopUUID = shopUUID;
                    mQuestionnaireID = questionnaireID;
                    mQuestionID = questionID;
                    mQuestionName = questionName;
                    mPQuestionName = questionName2;
                    mQuestionNo = questionNo;
                    mQuestionDes = questionDes;
                    mQuestionStandard = questionStandard;
                    mQuestionType = questionType;
                    mNeedPhoto = needPhoto;
                    mChecked = checked;
                }
            }
        }
    }
}
