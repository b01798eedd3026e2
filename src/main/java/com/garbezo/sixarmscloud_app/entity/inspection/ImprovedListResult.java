/*
 * Gson response for the improved-comment list: code, message and remark at the top level and a
 * Data page of entries. Each entry ties an appraisal ID and name to its problem and improvement
 * pictures, its improvement status, its improvement and appraisal record IDs, the shop identifiers
 * and alias, the operate time and the remaining improvement count.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @brief:已经整改的点评的结果
 */
public class ImprovedListResult {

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
         * The paging keys here are Current and PageCount, not CurPage and Pages as in other
         * results; if the key is wrong, Gson leaves the field at 0.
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

            @SerializedName("AppraiseID")
            public String mAppraiseID;
            @SerializedName("AppraiseName")
            public String mAppraiseName;
            @SerializedName("ImprovePic")
            public String mImprovePic;
            @SerializedName("ProblemPic")
            public String mProblemPic;
            /**
             * The annotation keeps the server's key spelling, ImproveStstus; changing it stops
             * Gson from filling the field.
             */
            @SerializedName("ImproveStstus")
            public int mImproveStstus;
            @SerializedName("ImproveinfoID")
            public int mImproveinfoID;
            @SerializedName("AppraiseInfoID")
            public int mAppraiseInfoID;
            @SerializedName("ShopID")
            public String mShopID;
            @SerializedName("ShopUUID")
            public String mShopUUID;
            @SerializedName("OperateTime")
            public String mOperateTime;


            @SerializedName("ShopAlias")
            public String mShopAlias;

            @SerializedName("RemainTimes")
            public int mRemainTimes;    //剩余改善次数
        }
    }
}
