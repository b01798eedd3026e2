/*
 * Maps the paged response to the appraisal-result list request: a status code, message and remark
 * around a data object. That object gives the total, page size, current page and page count, plus
 * the rows of the current page, each row describing one appraisal of one shop.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 评审结果列表返回类
 */
public class AppraiseResultListResult {

    @SerializedName("Code")
    public int mCode;
    /**
     * Stays null when the JSON has no Data key, so check it before reading the paging fields or
     * mList.
     */
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("Total")
        public int mTotal;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("List")
        public List<ListBean> mList;

        /**
         * Rows are Serializable so one can be passed on through Java serialization; the enclosing
         * data object is not.
         */
        public static class ListBean implements Serializable{

            @SerializedName("ShopAlias")
            public String mShopAlias;
            @SerializedName("ShopID")
            public String mShopID;
            @SerializedName("AppraiseTime")
            public String mAppraiseTime;
            @SerializedName("AppraiseScore")
            public double mAppraiseScore;
            @SerializedName("AppraiseType")
            public int mAppraiseType;
            /**
             * FaiNum, TINum, TScore and AppraisePassrate arrive as strings, unlike the double
             * AppraiseScore, so they need parsing before any arithmetic.
             */
            @SerializedName("FaiNum")
            public String mFaiNum;
            @SerializedName("AppraiseStatus")
            public int mAppraiseStatus;
            @SerializedName("AppraiseInfoID")
            public int mAppraiseInfoID;
            @SerializedName("TINum")
            public String mTINum;
            @SerializedName("TScore")
            public String mTScore;
            @SerializedName("Appraiser")
            public String mAppraiser;
            @SerializedName("AppraisePassrate")
            public String mAppraisePassrate;
            @SerializedName("SerialNumber")
            public int mSerialNumber;
        }
    }
}
