/*
 * Maps the appraisal-item response: a list of items with name, id, parent id and level, to which
 * the caller can attach questions afterwards.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评审项返回类
 */

public class AppraiseSubjectResult implements Serializable {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Data")
    public ArrayList<DataBean> mData;

    public class DataBean implements Serializable {

        @SerializedName("AppraiseName")
        public String mAppraiseName;
        @SerializedName("AppraiseID")
        public String mAppraiseID;
        @SerializedName("ParentId")
        public String mParentId;
        @SerializedName("AppraiseLevel")
        public int mAppraiseLevel;

        @Expose
        public List<AppraiseQuestionResult.DataBean> mAppraiseQuestionList;
        public boolean isShowDot = true;

        //拷贝一个DataBean，其中没有questionList.
        public DataBean(DataBean dataBean) {
            // The copy takes only the four scalar fields. Its question list stays null and
            // isShowDot is true from its initializer, whatever the source held.
            this.mAppraiseID = dataBean.mAppraiseID;
            this.mAppraiseName = dataBean.mAppraiseName;
            this.mParentId = dataBean.mParentId;
            this.mAppraiseLevel = dataBean.mAppraiseLevel;
        }

        /**
         * Empties the existing list in place, so any other holder of the same list sees it
         * emptied; a null list stays null.
         */
        public void clearQuestionList(){
            if (mAppraiseQuestionList != null && mAppraiseQuestionList.size() > 0){
                mAppraiseQuestionList.clear();
            }
        }
        //向questionList追加一个问题.
        public void setAppraiseQuestion(AppraiseQuestionResult.DataBean bean) {
            // Creates the list on first use, so adding also works on a copy made by the
            // constructor above.
            if (mAppraiseQuestionList == null) {
                mAppraiseQuestionList = new ArrayList<>();
            }
            mAppraiseQuestionList.add(bean);
        }
    }
}
