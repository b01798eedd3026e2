/*
 * Result of the appeal-message list request, extending the shared BaseResult envelope with a Data
 * list. The fields carry no @SerializedName, so their exact names (Data, AppealID, MsgType and so
 * on) double as the JSON keys, and renaming one breaks parsing. Getters substitute an empty list
 * or empty string for null, and each DataBean reports its MsgType as the item type for a
 * multi-type list adapter.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 申述消息列表结果集
 */

public class AppealListResult extends BaseResult {
    //申述列表数据集合
    private List<DataBean> Data;

    /**
     * Returns a new ArrayList on each call while Data is null, so items added to that returned
     * list are not kept; call setData to store a list.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    /**
     * Returns this so calls can be chained; a null argument is stored as-is and later hidden by
     * getData.
     */
    public AppealListResult setData(List<DataBean> data) {
        Data = data;
        return this;
    }

    /**
     * Implements MultiItemEntity so a multi-type adapter from BaseRecyclerViewAdapterHelper can
     * pick a layout per row from getItemType.
     */
    public static class DataBean implements MultiItemEntity {
        //申述ID       0、2
        private int AppealID;
        //指标编号      1
        private String AppraiseID;
        //指标信息ID    2
        private int AppraiseInfoID;
        //消息标题信息       0、2
        private String Content;
        //消息类型      2
        private int MsgType;
        //处理时间             0、1
        private String OperTime;
        //处理人           0、1
        private String Operator;
        //消息状态        0、2
        private int Result;

        public int getAppealID() {
            return AppealID;
        }

        public DataBean setAppealID(int appealID) {
            AppealID = appealID;
            return this;
        }

        public String getAppraiseID() {
            return AppraiseID;
        }

        public DataBean setAppraiseID(String appraiseID) {
            AppraiseID = appraiseID;
            return this;
        }

        public int getAppraiseInfoID() {
            return AppraiseInfoID;
        }

        public DataBean setAppraiseInfoID(int appraiseInfoID) {
            AppraiseInfoID = appraiseInfoID;
            return this;
        }

        /**
         * Reflective JSON parsing writes the fields directly and bypasses the null-guarding
         * setters, so the getters repeat the check: a row with no Content key yields "" here.
         */
        public String getContent() {
            return Content == null ? "" : Content;
        }

        public DataBean setContent(String content) {
            Content = content == null ? "" : content;
            return this;
        }

        public int getMsgType() {
            return MsgType;
        }

        public DataBean setMsgType(int msgType) {
            MsgType = msgType;
            return this;
        }

        public String getOperTime() {
            return OperTime == null ? "" : OperTime;
        }

        public DataBean setOperTime(String operTime) {
            OperTime = operTime == null ? "" : operTime;
            return this;
        }

        public String getOperator() {
            return Operator == null ? "" : Operator;
        }

        /**
         * Like the other String setters, this stores "" for null, so a value set through code
         * never leaves the field null.
         */
        public DataBean setOperator(String operator) {
            Operator = operator == null ? "" : operator;
            return this;
        }

        public int getResult() {
            return Result;
        }

        public DataBean setResult(int result) {
            Result = result;
            return this;
        }

        /**
         * MsgType doubles as the layout key; for example, a row with MsgType 2 is bound with
         * whatever layout the adapter registered for type 2.
         */
        @Override
        public int getItemType() {
            return getMsgType();
        }
    }
}
