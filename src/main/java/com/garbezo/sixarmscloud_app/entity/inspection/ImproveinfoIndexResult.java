/*
 * Gson response for the improvement summary, nested two levels. The Data page lists shops by
 * alias, UUID and ID, and each shop holds its ProblemList. Each problem carries the same keys as
 * the single-record detail result except TaskID, ImproveVoice and StandDDJH. Counting all problems
 * on a page means summing the size of each shop's list.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @brief:改善汇总数据
 */

public class ImproveinfoIndexResult {

    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;


    public static class DataBean {

        /**
         * Paging uses Current and PageCount, the same Current key that the summary request sends.
         */
        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("List")
        public List<ListBean> mList;


        public static class ListBean {

            @SerializedName("ShopAlias")
            public String mShopAlias;
            @SerializedName("ShopUUID")
            public String mShopUUID;
            @SerializedName("ShopID")
            public String mShopID;

            /**
             * Gson leaves this null, not empty, when the key is absent, so callers that iterate it
             * need a null check.
             */
            @SerializedName("ProblemList")
            public List<ProblemListBean> mProblemList;

            public static class ProblemListBean {

                @SerializedName("AppraiseTime")
                public String mAppraiseTime;
                @SerializedName("ImprovePic")
                public String mImprovePic;
                @SerializedName("LimitTime")
                public String mLimitTime;
                @SerializedName("ProblemDes")
                public String mProblemDes;
                @SerializedName("ProblemPic")
                public String mProblemPic;
                @SerializedName("RemainTimes")
                public int mRemainTimes;
                /**
                 * Same ImproveinfoID key that the review command sends.
                 */
                @SerializedName("ImproveinfoID")
                public int mImproveinfoID;
                /**
                 * A problem carries its own ShopUUID alongside the shop-level one.
                 */
                @SerializedName("ShopUUID")
                public String mShopUUID;
                @SerializedName("AppraiseSource")
                public int mAppraiseSource;
                @SerializedName("ProblemPicbin")
                public String mProblemPicbin;
                @SerializedName("ImproveTimes")
                public int mImproveTimes;
                @SerializedName("AppraiseInfoID")
                public int mAppraiseInfoID;
                @SerializedName("ImproveReply")
                public String mImproveReply;
                @SerializedName("ImproveStstus")
                public int mImproveStstus;
                @SerializedName("ImprovePicbin")
                public String mImprovePicbin;
                @SerializedName("AppraiseName")
                public String mAppraiseName;
                @SerializedName("AppraiseID")
                public String mAppraiseID;
            }
        }
    }
}
