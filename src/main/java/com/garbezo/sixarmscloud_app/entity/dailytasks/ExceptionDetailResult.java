/*
 * Parses the reply for one abnormal task record: the envelope plus a DataBean with the task name,
 * creator, creation time, prompt text and status, all kept as strings.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.google.gson.annotations.SerializedName;

/**
 * 异常任务结果
 */
public class ExceptionDetailResult
{
    public static class DataBean
    {
        @SerializedName("task_name")
        public String mTaskName;
        @SerializedName("create_user_name")
        public String mCreateUserName;
        @SerializedName("create_time")
        public String mCreateTime;
        @SerializedName("exception_prompt")
        public String mExceptionPrompt;
        /**
         * Status arrives as text, so comparisons must use strings.
         */
        @SerializedName("status")
        public String mStatus;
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
