/*
 * Gson target for the paged reply listing questionnaire questions. Questions are grouped as
 * parents, each holding child questions with their score, answer, reason and images. Child entries
 * extend the adapter library's SectionEntity, so one type can serve as both a list header and a
 * list item once a caller flattens the groups into one list.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionNaireQuesInfoResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    /**
     * Current, PageCount and Size describe the returned page, and List holds the parent questions
     * on that page.
     */
    public static class DataBean {

        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("List")
        public List<ListBean> mList;

        public static class ListBean implements Serializable{

            @SerializedName("QuestionName")
            public String mQuestionName;
            @SerializedName("QuestionID")
            public int mQuestionID;
            @SerializedName("QuesChildInfo")
            public List<QuesChildInfoBean> mQuesChildInfo;

            public static class QuesChildInfoBean extends SectionEntity<ListBean> {

                @SerializedName("QuestionName")
                public String mQuestionName;
                @SerializedName("QuestionID")
                public int mQuestionID;
                @SerializedName("QuestionType")
                public int mQuestionType;
                @SerializedName("Score")
                public int mScore;
                @SerializedName("Answer")
                public int mAnswer;
                @SerializedName("Reason")
                public String mReason;
                @SerializedName("ImgList")
                public List<String> mImgList;
                @SerializedName("ShopUUID")
                public String mShopUUID;
                @SerializedName("QuestionnaireID")
                public int mQuestionnaireID;
                @SerializedName("NeedPhoto")
                public int mNeedPhoto;

                /**
                 * This field has no SerializedName, so Gson reads and writes it under its own
                 * field name. A reply without that key leaves it at 0, and it is set through the
                 * long constructor.
                 */
                public int mSerializeNum;

                /**
                 * Builds a header entry. Only the flag and the label reach SectionEntity, and
                 * every question field keeps its default.
                 */
                public QuesChildInfoBean(boolean isExpanded, String label) {
                    super(isExpanded, label);
                }

                /**
                 * Builds an item entry that wraps the parent ListBean as the section payload and
                 * copies each question field. The image list reference is stored, not copied.
                 */
                public QuesChildInfoBean(ListBean ListBean, String shopUUID, int questionnaireID, int questionID, String questionName, int score, int answer, String reason, List<String> imgList, int serializeNum, int questionType, int needPhoto) {
                    super(ListBean);
                    mShopUUID = shopUUID;
                    mQuestionnaireID = questionnaireID;
                    mQuestionID = questionID;
                    mQuestionName = questionName;
                    mScore = score;
                    mAnswer = answer;
                    mReason = reason;
                    mImgList = imgList;
                    mSerializeNum = serializeNum;
                    mQuestionType = questionType;
                    mNeedPhoto = needPhoto;
                }
            }
        }
    }
}
