/*
 * Gson response for one improvement record, extending BaseResult with a Data object. Data carries
 * the appraisal's ID, name, time, source and deadline, and the problem description and pictures.
 * It also holds the store's improvement pictures, voice and reply, the status, the remaining and
 * used improvement counts, and the record, task and shop identifiers.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

/**
 * @brief:改善点评详情查询结果
 */

public class ImproveinfoDetailResult extends BaseResult{

    @SerializedName("Data")
    public DataBean mData;

    public static class DataBean {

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
        @SerializedName("ImproveinfoID")
        public int mImproveinfoID;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("TaskID")
        public int mTaskID;
        @SerializedName("AppraiseSource")
        public int mAppraiseSource;
        @SerializedName("ImproveVoice")
        public String mImproveVoice;
        @SerializedName("ProblemPicbin")
        public String mProblemPicbin;
        @SerializedName("ImproveTimes")
        public int mImproveTimes;
        @SerializedName("StandDDJH")
        public int mStandDDJH;
        @SerializedName("AppraiseInfoID")
        public int mAppraiseInfoID;
        @SerializedName("ImproveReply")
        public String mImproveReply;
        /**
         * Uses the same ImproveStstus key spelling as the list and review classes.
         */
        @SerializedName("ImproveStstus")
        public int mImproveStstus;
        @SerializedName("ImprovePicbin")
        public String mImprovePicbin;
        @SerializedName("AppraiseName")
        public String mAppraiseName;
        /**
         * The appraisal ID is a string, while the AppraiseInfoID, ImproveinfoID and TaskID keys
         * map to ints. A non-numeric value under an int key makes Gson throw.
         */
        @SerializedName("AppraiseID")
        public String mAppraiseID;
    }
}
