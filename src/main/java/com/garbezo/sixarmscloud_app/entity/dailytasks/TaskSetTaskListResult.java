/*
 * Parses the list of tasks offered for setting, each entry giving a task id and a name.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设置任务列表
 */
public class TaskSetTaskListResult
{
    public static class DataBean
    {
        /**
         * 任务ID
         */
        @SerializedName("taskid")
        public int mTaskID;
        @SerializedName("task_name")
        public String mTaskName;
    }

    @SerializedName("Code")
    public int mCode;
    /**
     * Data is a JSON array here. An empty array gives an empty list, while a missing key leaves
     * null.
     */
    @SerializedName("Data")
    public List<DataBean> mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
}
