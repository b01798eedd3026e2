/*
 * Holds the parsed reply for one daily inspection task's detail. Gson fills the outer envelope
 * (Code, Data, Message, Remark) and the nested DataBean with the task's settings. Each
 * RecordListBean describes one item the inspector fills in, with its standard value, unit, push
 * flag and alarm range. Keys missing from the JSON leave fields at null or zero, so readers must
 * check mData and mRecordList before use.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 日常任务巡检-任务详情
 */
public class DailyTaskInfoDetailResult
{

    /**
     * Task-level settings. Each entry in mRecordList is one record item belonging to this task.
     */
    public static class DataBean
    {
        @SerializedName("RecordList")
        public List<RecordListBean> mRecordList;
        @SerializedName("frequency")
        public String mFrequency;
        @SerializedName("work_area")
        public String mWorkArea;
        @SerializedName("executor")
        public String mExecutor;
        @SerializedName("machine_name")
        public String mMachineName;
        @SerializedName("exception_principal")
        public String mExceptionPrincipal;
        /**
         * 任务名称
         */
        @SerializedName("task_name")
        public String mTaskName;
        @SerializedName("eme_level")
        public String mEmeLevel;
        /**
         * Int fields take JSON numbers directly. A missing key leaves 0, so a real 0 cannot be
         * told apart from an absent value.
         */
        @SerializedName("machine_number")
        public int mMachineNumber;
        @SerializedName("cover_url")
        public String mCoverUrl;
        @SerializedName("standard_description")
        public String mStandardDescription;
        @SerializedName("task_description")
        public String mTaskDescription;
        /**
         * 任务ID
         */
        @SerializedName("id")
        public int mTaskId;
        @SerializedName("volum_default")
        public int mNumberTaskDefault;
        @SerializedName("cover_type")
        public int mCoverType;
        /**
         * 异常提示
         */
        @SerializedName("exception_prompt")
        public String mExceptionPrompt;

        public static class RecordListBean
        {
            @SerializedName("record_name")
            public String mRecordName;
            /**
             * Kept as a String flag here, so callers compare text rather than a number.
             */
            @SerializedName("is_photo_upload")
            public String mIsPhotoUpload;
            /**
             * 标准值
             */
            @SerializedName("standard_value")
            public String mStandardValue;
            /**
             * 是否为异常推送对象
             */
            @SerializedName("is_push")
            public int mIsPush;
            /**
             * 异常上限值
             */
            @SerializedName("condition_max")
            public int mConditionMax;
            /**
             * 单位
             */
            @SerializedName("unit")
            public String mUnit;
            /**
             * Per-item prompt and principal, separate from the task-level fields of the same JSON
             * names on DataBean.
             */
            @SerializedName("exception_prompt")
            public String mExceptionPrompt;
            @SerializedName("exception_principal")
            public String mExceptionPrincipal;
            @SerializedName("is_gene_exception")
            public String mIsGeneException;
            /**
             * 异常下限值
             */
            @SerializedName("condition_min")
            public int mConditionMin;
        }
    }

    /**
     * Envelope fields shared with the other result classes of this package: status code, payload,
     * message and remark.
     */
    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
}
