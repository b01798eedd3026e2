/*
 * Maps an appraisal details response into public fields and turns each appraisal item into a
 * section row for a BaseRecyclerViewAdapterHelper list. DataBean groups items under a type name.
 * AppraiseItemListBean extends SectionEntity with DataBean as its payload, so one list can mix
 * header rows, built from a name, and item rows, built from their parent group. The fields are
 * public and have no accessors, so callers read and write them directly.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppraiseDetailsResult implements Serializable {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
    /**
     * Null when the Data key is missing; there is no empty-list default here.
     */
    @SerializedName("Data")
    public ArrayList<DataBean> mData;

    public static class DataBean implements Serializable{

        @SerializedName("ID")
        public int mID;
        @SerializedName("NoPassCount")
        public int mNoPassCount;
        @SerializedName("TypeName")
        public String mTypeName;
        @SerializedName("AppraseItemList")
        public ArrayList<AppraiseItemListBean> mAppraseItemList;
        public boolean seleted;

        /**
         * The only constructor, so mID and mNoPassCount stay 0 for groups built here. Item rows
         * built from such a group get mAppraiseParentID 0.
         */
        public DataBean(String typeName,ArrayList<AppraiseItemListBean> appraseItemList) {
            mTypeName = typeName;
            mAppraseItemList = appraseItemList;
        }

        public static class AppraiseItemListBean extends SectionEntity<DataBean> implements Serializable{
            @SerializedName("ItemsID")
            public String mItemsID;
            @SerializedName("ImproveVoice")
            public String mImproveVoice;
            @SerializedName("TaskID")
            public int mTaskID;
            @SerializedName("TemplateID")
            public String mTemplateID;
            @SerializedName("VideoUrl")
            public String mVideoUrl;

            public int mAppraiseParentID;//对应所属 DataBean 的 ID

            @SerializedName("AppraiseID")
            public String mAppraiseID;
            @SerializedName("AppraiseName")
            public String mAppraiseName;
            @SerializedName("AppraiseValue")
            public int mAppraiseValue;
            @SerializedName("AppraiseScore")
            public double mAppraiseScore;
            @SerializedName("ItemsName")
            public String mItemsName;
            @SerializedName("AppraiseStatus")
            public int mAppraiseStatus;
            @SerializedName("AppealStatus")
            public boolean mAppealStatus;
            @SerializedName("ReplyStatus")
            public boolean mReplyStatus;
            @SerializedName("AppealID")
            public int mAppealID;
            /**
             * Not mapped from JSON; only the item constructor sets it.
             */
            public int mSerialNumber;
            @SerializedName("ProblemDes")
            public String mProblemDes;
            @SerializedName("ProblemPic")
            public String mProblemPic;

            /**
             * Header row: SectionEntity stores isHeader and the name, and every item field stays
             * at its default, null or 0.
             */
            public AppraiseItemListBean(boolean isHeader,String name) {
                super(isHeader, name);
            }

            public AppraiseItemListBean(DataBean parent, String appraiseId,String appraisename, int appraiseValue, double appraiseScore, String itemsName, int appraiseStatus,boolean appealStatus, boolean replyStatus,int appealId, int serialNumber,String problemDes,String problemImgUrl) {
                // parent must be non-null. It becomes the SectionEntity payload, and the next line
                // reads parent.mID, which would throw on null.
                super(parent);
                mAppraiseParentID = parent.mID;
                mAppraiseName = appraisename;
                this.mAppraiseID = appraiseId;
                mAppraiseValue = appraiseValue;
                mAppraiseScore = appraiseScore;
                mItemsName = itemsName;
                mAppraiseStatus = appraiseStatus;
                mAppealStatus = appealStatus;
                mReplyStatus = replyStatus;
                mAppealID = appealId;
                mSerialNumber = serialNumber;
                mProblemDes = problemDes;
                mProblemPic = problemImgUrl;
            }
        }
    }
}
