/*
 * Holds a history task's detail as an expandable list. Each DataBean is a level-0 group with item
 * type 0, holding a task id and a frequency value. Its TaskRecordListBean children, with item type
 * 1, are the recorded values along with who made them and when. Gson fills mData from the reply's
 * Data array, and the constructors let callers build the same tree by hand.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 日常任务-历史任务-任务详情
 */
public class HistoryTaskDetailResult
{
    public static class DataBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity
    {
        @SerializedName("task_id")
        public int mTaskID;
        @SerializedName("frequency")
        public int mFrequency;
        @SerializedName("TaskRecordList")
        public List<TaskRecordListBean> mTaskRecordList;

        /**
         * Keeps the list by reference. The expandable children come from AbstractExpandableItem's
         * own sub-items, not from mTaskRecordList, so records must also be added as sub-items
         * before a group can expand.
         */
        public DataBean(int taskID, int frequency, List<TaskRecordListBean> taskRecordList)
        {
            mTaskID = taskID;
            mFrequency = frequency;
            mTaskRecordList = taskRecordList;
        }

        @Override
        public int getLevel()
        {
            return 0;
        }

        public static class TaskRecordListBean implements MultiItemEntity
        {
            @SerializedName("exce_id")
            public String mAbNormalID;
            @SerializedName("create_user_name")
            public String mCreateUserName;
            @SerializedName("record_name")
            public String mRecordName;
            @SerializedName("unit")
            public String mUnit;
            /**
             * 是否显示异常标志
             */
            @SerializedName("is_exce")
            public int mIsAbNormal;
            @SerializedName("pic_url")
            public String mImageUrl;
            /**
             * A String here, although the submission command sends the input value as a Double.
             */
            @SerializedName("input_value")
            public String mInputValue;
            @SerializedName("create_time")
            public String mCreateTime;

            /**
             * Parameter order differs from field order: name, value, unit, time, creator, flag,
             * then abnormal id.
             */
            public TaskRecordListBean(String recordName, String inputValue, String unit, String createTime, String createUserName, int isAbNormal, String AbNormalId)
            {
                mRecordName = recordName;
                mInputValue = inputValue;
                mUnit = unit;
                mCreateTime = createTime;
                mCreateUserName = createUserName;
                mIsAbNormal = isAbNormal;
                mAbNormalID = AbNormalId;
            }

            @Override
            public int getItemType()
            {
                return 1;
            }
        }

        @Override
        public int getItemType()
        {
            return 0;
        }
    }

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public List<DataBean> mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    /**
     * Wraps a ready list so a result can be built without parsing. The other envelope fields stay
     * at their defaults.
     */
    public HistoryTaskDetailResult(List<DataBean> mData)
    {
        this.mData = mData;
    }
}
