/*
 * Parses the reply that lists the record items of a task before they are filled in. The envelope
 * carries a DataBean with task and machine info. Each MonitorListBean gives one item's name, unit,
 * photo flag and id.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 日常任务巡检-任务操作记录
 */
public class DailyTaskTaskDetail
{
    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean
    {
        @SerializedName("task_description")
        public String mTaskDescription;
        @SerializedName("cover_url")
        public String mCoverURL;
        @SerializedName("machine_number")
        public int mMachineNumber;
        @SerializedName("cover_type")
        public int mCoverType;
        @SerializedName("standard_description")
        public String mStandardDescription;
        @SerializedName("machine_name")
        public String mMachineName;
        @SerializedName("MonitorList")
        public List<MonitorListBean> mMonitorList;
        @SerializedName("task_name")
        public String mTaskName;
        @SerializedName("volum_default")
        public int mVolumDefault;
        /**
         * The JSON key here is taskid, without an underscore, unlike task_id in the command
         * classes.
         */
        @SerializedName("taskid")
        public int mTaskID;

        public static class MonitorListBean
        {
            /**
             * 巡检记录项名
             */
            @SerializedName("record_name")
            public String mRecordName;
            /**
             * 是否需上传图片
             */
            @SerializedName("is_photo_upload")
            public int mNeedPhotoUpload;
            @SerializedName("unit")
            public String mUnit;
            @SerializedName("id")
            public int mID;
        }
    }
}
