/*
 * Parses one page of history tasks. DataBean carries the paging values Current, Size and
 * PageCount. Its list has one ListBean per task, giving the task's id, name, default volume, and
 * completed and abnormal counts.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 日常任务-历史任务-任务列表
 */
public class HistoryTaskListResult
{
    public static class DataBean
    {
        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("List")
        public List<ListBean> mList;
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("Size")
        public int mSize;

        public static class ListBean
        {
            /**
             * The counts are ints, so keys missing from the JSON give 0.
             */
            @SerializedName("completed_numb")
            public int mCompleteNumber;
            @SerializedName("volum_default")
            public int mVolumDefault;
            @SerializedName("task_name")
            public String mTaskName;
            @SerializedName("id")
            public int mID;
            @SerializedName("exce_numb")
            public int mAbNormalNumber;

            /**
             * Lets callers build an entry by hand. Entries parsed by Gson fill the same fields by
             * key.
             */
            public ListBean(int ID, String taskName, int volumDefault, int completeNumber, int abNormalNumber)
            {
                mID = ID;
                mTaskName = taskName;
                mVolumDefault = volumDefault;
                mCompleteNumber = completeNumber;
                mAbNormalNumber = abNormalNumber;
            }
        }
    }

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
}
