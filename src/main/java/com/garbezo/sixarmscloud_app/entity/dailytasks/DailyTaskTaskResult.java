/*
 * Parses today's task list and also serves as data for an expandable multi-type list from
 * BaseRecyclerViewAdapterHelper. DataBean is a level-0 group row with item type 0, and TaskBean is
 * a child row with item type 1. The reply carries the AbnormalTask and TodayTask lists. Callers
 * mark a child's origin through setAbnormalTask.
 */
package com.garbezo.sixarmscloud_app.entity.dailytasks;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 日常任务巡检-今日任务
 */
public class DailyTaskTaskResult
{
    public static class DataBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity
    {
        @Override
        public int getLevel()
        {
            return 0;
        }

        /**
         * Group row title, supplied through the constructor. It has no serialized name of its own.
         */
        public String mCustomTitle;

        public DataBean(String customTitle)
        {
            super();
            mCustomTitle = customTitle;
        }

        @SerializedName("AbnormalTask")
        public List<TaskBean> mAbnormalTask;
        @SerializedName("TodayTask")
        public List<TaskBean> mTodayTask;

        public static class TaskBean implements MultiItemEntity
        {
            @SerializedName("taskid")
            public int mTaskID;
            @SerializedName("task_name")
            public String mTaskName;
            /**
             * No serialized name, so it is set through setAbnormalTask when rows are built.
             */
            public boolean isAbnormalTask;


            public void setAbnormalTask(boolean abnormalTask)
            {
                isAbnormalTask = abnormalTask;
            }

            @Override
            public int getItemType()
            {
                return 1;
            }
        }


        /**
         * Type 0 marks a group row and differs from TaskBean's 1, which lets the adapter pick a
         * layout for each row.
         */
        @Override
        public int getItemType()
        {
            return 0;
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
