/*
 * Maps an appraisal question list response: Code, Message, Remark and a Data list of question
 * rows. DataBean identifies each row only by mAppraiseID, which drives compareTo, equals and
 * hashCode together. As a result, sorting, HashSet or HashMap lookups and contains() all treat
 * rows with the same appraise ID as the same row.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppraiseQuestionResult  {

    public static class DataBean implements Serializable,Comparable<DataBean>{
        @SerializedName("firstID")
        public String mFirstID;
        @SerializedName("TemplateID")
        public int mTemplateID;
        @SerializedName("TaskID")
        public int mTaskID;
        @SerializedName("StandDDJH")
        public int mStandDDJH;
        @SerializedName("AppraiseLevel")
        public int mAppraiseLevel;
        @SerializedName("AppraiseValue")
        public int mAppraiseValue;
        @SerializedName("ItemsRate")
        public String mItemsRate;
        @SerializedName("ItemsID")
        public String mItemsID;
        @SerializedName("AppraiseID")
        public String mAppraiseID;
        @SerializedName("AppraiseName")
        public String mAppraiseName;
        @SerializedName("ItemsName")
        public String mItemsName;
        @SerializedName("ParentId")
        public String mParentId;
        @SerializedName("IsRelated")
        public int IsRelated;
        /**
         * Client-side flags with no JSON key; the constructor leaves them at these initial values.
         */
        public boolean isShowDot = true;
        public boolean isEdited = false;
        public int mSerializeNum;

        /**
         * Does not set mTaskID, mStandDDJH or IsRelated, so rows built here keep 0 for them.
         */
        public DataBean(int appraiseValue, String itemsName, String itemsID, String itemsRate, String firstId, int templateID, String appraiseId,
                        String appraisename, String parentId,int appraiseLevel,int serialNum) {
            mFirstID = firstId;
            mTemplateID = templateID;
            mAppraiseValue = appraiseValue;
            mItemsName = itemsName;
            mItemsID = itemsID;
            mItemsRate = itemsRate;
            mAppraiseName = appraisename;
            mParentId = parentId;
            mAppraiseID = appraiseId;
            mAppraiseLevel = appraiseLevel;
            mSerializeNum = serialNum;
        }

        @Override
        public int compareTo(AppraiseQuestionResult.DataBean another) {
            // Plain String order, so "10" sorts before "9". A null mAppraiseID on either side
            // throws NullPointerException.
            return mAppraiseID.compareTo(another.mAppraiseID);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (! (obj instanceof DataBean)) {
                return false;
            }
            DataBean dataBean = (DataBean) obj;
            // Two rows with equal IDs but different names or values compare equal.
            // this.mAppraiseID must not be null here.
            return this.mAppraiseID.equals(dataBean.mAppraiseID);
        }

        @Override
        public int hashCode() {
            return mAppraiseID.hashCode();
        }
    }
    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Data")
    public ArrayList<DataBean> mData;
}
