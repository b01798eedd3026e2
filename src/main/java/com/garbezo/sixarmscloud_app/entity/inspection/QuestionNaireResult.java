/*
 * Gson target for a shop's paged questionnaire list, with a top-level code, message and remark.
 * The page holds Current, PageCount, Size and the rows. Each row describes one questionnaire with
 * its number, title, type, status, question count, points and score.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问卷调查数据列表
 */
public class QuestionNaireResult {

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
            /**
             * Counts and scores are ints, so a fractional JSON number under these keys makes Gson
             * fail the whole parse.
             */
            @SerializedName("QuestionNum")
            public int mQuestionNum;
            @SerializedName("TotalPoints")
            public int mTotalPoints;
            @SerializedName("TotalScore")
            public int mTotalScore;
            @SerializedName("QuestionnaireStatus")
            public int mQuestionnaireStatus;
            @SerializedName("QuestionnaireID")
            public int mQuestionnaireID;
            @SerializedName("QuestionnaireDate")
            public String mQuestionnaireDate;
            @SerializedName("QuestionnaireType")
            public String mQuestionnaireType;
            @SerializedName("ShopAlias")
            public String mShopAlias;
            @SerializedName("ShopID")
            public String mShopID;
            @SerializedName("Submitter")
            public String mSubmitter;

            @SerializedName("QuestionnaireTitle")
            public String mQuestionnaireTitle;

            /**
             * DownloadDate, EndDate, StartDate and SubmitDate are typed Object, so Gson fills them
             * with whatever JSON shape arrives: a String for text, a Double for a number, or null.
             * Readers must check the type before casting.
             */
            @SerializedName("DownloadDate")
            public Object mDownloadDate;
            @SerializedName("EndDate")
            public Object mEndDate;
            @SerializedName("QuestionnaireNo")
            public String mQuestionnaireNo;
            @SerializedName("StartDate")
            public Object mStartDate;
            @SerializedName("SubmitDate")
            public Object mSubmitDate;
        }
    }
}
