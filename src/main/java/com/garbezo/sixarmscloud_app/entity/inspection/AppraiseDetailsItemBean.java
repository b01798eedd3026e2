/*
 * Models one group of appraisal results: an ID, a type name, a count of items that did not pass,
 * and the items themselves under the AppraseItemList key. Gson maps each field by its
 * @SerializedName key. The nested item class carries scores, problem text and picture, reply and
 * appeal state, and task and template references. Setters return this for chaining, and most
 * string getters turn null into "" so callers can use them without null checks. The class and its
 * items are Serializable, so a whole group can go through Java serialization.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppraiseDetailsItemBean extends BaseResult implements Serializable {

    @SerializedName("ID")
    private String id;
    /**
     * An int, so a missing NoPassCount reads as 0, not null.
     */
    @SerializedName("NoPassCount")
    private int noPassCount;
    @SerializedName("TypeName")
    private String typeName;

    /**
     * The key keeps the server's AppraseItemList spelling; the annotation string must match it
     * exactly or the list stays null.
     */
    @SerializedName("AppraseItemList")
    private List<AppraseItemListBean> appraseItemList;

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public AppraiseDetailsItemBean setId(String id) {
        // Coerces null to "" for values set through here. Gson bypasses the setter, which is why
        // getId still checks for null.
        this.id = (id == null ? "" : id);
        return this;
    }

    public int getNoPassCount() {
        return noPassCount;
    }

    public AppraiseDetailsItemBean setNoPassCount(int noPassCount) {
        this.noPassCount = noPassCount;
        return this;
    }

    public String getTypeName() {
        if (typeName == null) {
            return "";
        }
        return typeName;
    }

    public AppraiseDetailsItemBean setTypeName(String typeName) {
        this.typeName = (typeName == null ? "" : typeName);
        return this;
    }

    public List<AppraseItemListBean> getAppraseItemList() {
        // Returns a fresh empty list without storing it, so items added to it are lost; call
        // setAppraseItemList instead.
        if (appraseItemList == null) {
            return new ArrayList<>();
        }
        return appraseItemList;
    }

    public AppraiseDetailsItemBean setAppraseItemList(List<AppraseItemListBean> appraseItemList) {
        this.appraseItemList = appraseItemList;
        return this;
    }


    /**
     * One appraisal item. This nested class declares Serializable, so the outer bean can be
     * serialized together with its items.
     */
    public static class AppraseItemListBean implements Serializable {
        /**
         * Int ID for an appeal, 0 when the key is absent.
         */
        @SerializedName("AppealID")
        private int appealID;
        @SerializedName("AppraiseID")
        private String appraiseID;
        @SerializedName("AppraiseName")
        private String appraiseName;
        /**
         * A double, unlike AppraiseValue which is an int, so fractional scores such as 2.5 survive
         * parsing.
         */
        @SerializedName("AppraiseScore")
        private double appraiseScore;
        /**
         * An int, so Gson fails to parse a decimal value sent under this key.
         */
        @SerializedName("AppraiseValue")
        private int appraiseValue;
        @SerializedName("ImproveVoice")
        private String improveVoice;
        @SerializedName("ItemsName")
        private String itemsName;
        @SerializedName("ProblemDes")
        private String problemDes;
        /**
         * A single string, not a list; getProblemPic returns "" when none was sent.
         */
        @SerializedName("ProblemPic")
        private String problemPic;
        /**
         * Read through getReplyStatus, not isReplyStatus; false when the key is missing.
         */
        @SerializedName("ReplyStatus")
        private boolean replyStatus;
        /**
         * An int that is 0 when absent; this class defines no named constants for its values.
         */
        @SerializedName("Status")
        private int status;
        @SerializedName("StandDDJH")
        private int standDDJH;

        @SerializedName("TaskID")
        private int taskID;
        @SerializedName("TemplateID")
        private String templateID;
        @SerializedName("ItemsID")
        private String itemsID;

        /**
         * Mapped as plain text, like ProblemPic; nothing here checks its format.
         */
        @SerializedName("VideoUrl")
        private String videoUrl;

        private int isLocalReply;

        public int getIsLocalReply() {
            return isLocalReply;
        }

        public AppraseItemListBean setIsLocalReply(int isLocalReply) {
            this.isLocalReply = isLocalReply;
            return this;
        }

        public int getAppealID() {
            return appealID;
        }

        public AppraseItemListBean setAppealID(int appealID) {
            this.appealID = appealID;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public AppraseItemListBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getAppraiseID() {
            if (appraiseID == null) {
                return "";
            }
            return appraiseID;
        }

        public AppraseItemListBean setAppraiseID(String appraiseID) {
            this.appraiseID = (appraiseID == null ? "" : appraiseID);
            return this;
        }

        public String getAppraiseName() {
            if (appraiseName == null) {
                return "";
            }
            return appraiseName;
        }

        public AppraseItemListBean setAppraiseName(String appraiseName) {
            this.appraiseName = (appraiseName == null ? "" : appraiseName);
            return this;
        }

        public double getAppraiseScore() {
            return appraiseScore;
        }

        public AppraseItemListBean setAppraiseScore(double appraiseScore) {
            this.appraiseScore = appraiseScore;
            return this;
        }

        public int getAppraiseValue() {
            return appraiseValue;
        }

        public AppraseItemListBean setAppraiseValue(int appraiseValue) {
            this.appraiseValue = appraiseValue;
            return this;
        }

        public String getImproveVoice() {
            if (improveVoice == null) {
                return "";
            }
            return improveVoice;
        }

        public AppraseItemListBean setImproveVoice(String improveVoice) {
            this.improveVoice = (improveVoice == null ? "" : improveVoice);
            return this;
        }

        public String getItemsName() {
            if (itemsName == null) {
                return "";
            }
            return itemsName;
        }

        public AppraseItemListBean setItemsName(String itemsName) {
            this.itemsName = (itemsName == null ? "" : itemsName);
            return this;
        }

        public String getProblemDes() {
            if (problemDes == null) {
                return "";
            }
            return problemDes;
        }

        public AppraseItemListBean setProblemDes(String problemDes) {
            this.problemDes = (problemDes == null ? "" : problemDes);
            return this;
        }

        public String getProblemPic() {
            if (problemPic == null) {
                return "";
            }
            return problemPic;
        }

        public AppraseItemListBean setProblemPic(String problemPic) {
            this.problemPic = (problemPic == null ? "" : problemPic);
            return this;
        }

        public boolean getReplyStatus() {
            return replyStatus;
        }

        public AppraseItemListBean setReplyStatus(boolean replyStatus) {
            this.replyStatus = replyStatus;
            return this;
        }

        public int getStandDDJH() {
            return standDDJH;
        }

        public AppraseItemListBean setStandDDJH(int standDDJH) {
            this.standDDJH = standDDJH;
            return this;
        }

        public int getTaskID() {
            return taskID;
        }

        public AppraseItemListBean setTaskID(int taskID) {
            this.taskID = taskID;
            return this;
        }

        /**
         * Returns the raw field, so unlike most string getters here it can yield null; check it
         * before calling methods on it.
         */
        public String getTemplateID() {
            return templateID;
        }

        public AppraseItemListBean setTemplateID(String templateID) {
            this.templateID = templateID;
            return this;
        }

        /**
         * Also returns null when ItemsID was absent, since neither the getter nor the setter
         * coerces it.
         */
        public String getItemsID() {
            return itemsID;
        }

        public AppraseItemListBean setItemsID(String itemsID) {
            this.itemsID = itemsID;
            return this;
        }

        public String getVideoUrl() {
            // An empty string means no video URL was sent, so callers can test isEmpty() instead
            // of null.
            if (videoUrl == null) return "";
            return videoUrl;
        }

        public AppraseItemListBean setVideoUrl(String videoUrl) {
            this.videoUrl = (videoUrl == null ? "" : videoUrl);
            return this;
        }
    }
}
