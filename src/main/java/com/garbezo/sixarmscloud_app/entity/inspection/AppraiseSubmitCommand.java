/*
 * Builds the JSON body that submits one finished appraisal. The outer command wraps a payload with
 * the device id, platform, app version code, an empty remark and the user's access token. The
 * payload carries the user id, shop, appraiser, a timestamp, scores, staff names, the per-item
 * results and per-item file time ranges. Per-item results live in a Set whose equality rests on
 * AppraiseID alone, so at most one result per item id is sent. The user id, access token and
 * appraiser name come from stored preferences when the objects are built, so a login must have
 * been stored first.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 评审提交请求类
 */
public class AppraiseSubmitCommand {

    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Version")
    public int mVersion;
    /**
     * 固定值 - 空字符串
     */
    @SerializedName("Remark")
    public String mRemark;
    /**
     * 固定值 - 用户Access_Token<br/>
     * AppPreferences.getLoginResult().mLoginResultData.mAccessToken
     */
    @SerializedName("Code")
    public String mCode;
    @SerializedName("Data")
    public DataBean mData;

    /**
     * Stores the given payload reference as is, so changes made to it before serialization are
     * sent. Device id and version code come from DeviceUtil, and the access token goes under the
     * key Code. A null login result or null login data makes this throw NullPointerException.
     */
    public AppraiseSubmitCommand(DataBean bean) {
        this.mData = bean;
        this.mDeviceId = DeviceUtil.getDeviceId2();
        this.mPlatform = "Android";
        this.mVersion = DeviceUtil.getVersionCode();
        this.mRemark = "";
        this.mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }

    public static class DataBean {
        /**
         * 固定值 - 用户Id<br/>
         * AppPreferences.getLoginResult().mLoginResultData.mUserID
         */
        @SerializedName("UserId")
        public String mUserId;
        /**
         * 巡店列表ID(本次巡店ID)
         */
        @SerializedName("ListID")
        public int mListID;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        /**
         * 评审人名字
         */
        @SerializedName("Appraiser")
        public String mAppraiser;
        /**
         * 评审时间格式yyyy-MM-dd HH:mm:ss
         */
        @SerializedName("AppraiseTime")
        public String mAppraiseTime;
        /**
         * 总得分
         */
        @SerializedName("AppraiseScore")
        public double mAppraiseScore;
        /**
         * 合格率
         */
        @SerializedName("AppraisePassrate")
        public String mAppraisePassrate;
        /**
         * 备注
         */
        @SerializedName("Remark")
        public String mRemark;
        /**
         * 收银员
         */
        @SerializedName("Cashier")
        public String mCashier;
        /**
         * 员工
         */
        @SerializedName("Staffs")
        public String mStaffs;
        /**
         * 负责人
         */
        @SerializedName("Supervisor")
        public String mSupervisor;
        /**
         * 评审类型
         */
        @SerializedName("AppraiseType")
        public int mAppraiseType;
        /**
         * 评审项内容数组<br/>
         * 无序集合
         */
        @SerializedName("ItemList")
        public Set<ItemListBean> mItemList;
        @SerializedName("AppraiseItemFileMapList")
        public List<AppraiseItemFileMapListBean> mAppraiseItemFileMapList;

        /**
         * Leaves mAppraiseItemFileMapList null, and Gson with its default settings omits null
         * fields, so the AppraiseItemFileMapList key is not sent at all.
         */
        @Deprecated
        public DataBean(int listID, String shopUUID, double appraiseScore, String appraisePassrate,
                        String remark, String cashier, String staffs, String supervisor, int appraiseType,
                        Set<ItemListBean> itemList) {
            this.mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
            this.mListID = listID;
            this.mShopUUID = shopUUID;
            this.mAppraiser = AppPreferences.getUser().username;
            // The timestamp is taken when the payload is built, not when it is sent, in the
            // device's default time zone; Locale.CHINA sets only the formatting locale. HH gives
            // 24-hour time, so half past two in the afternoon reads 14:30:00.
            this.mAppraiseTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date());
            this.mAppraiseScore = appraiseScore;
            this.mAppraisePassrate = appraisePassrate;
            this.mRemark = remark;
            this.mCashier = cashier;
            this.mStaffs = staffs;
            this.mSupervisor = supervisor;
            this.mAppraiseType = appraiseType;
            this.mItemList = itemList;
        }

        /**
         * Works like the deprecated constructor but also stores the list of file time ranges; both
         * collections are kept by reference.
         */
        public DataBean(int listID, String shopUUID, double appraiseScore, String appraisePassrate,
                        String remark, String cashier, String staffs, String supervisor, int appraiseType,
                        Set<ItemListBean> itemList,List<AppraiseItemFileMapListBean> list) {
            this.mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
            this.mShopUUID = shopUUID;
            this.mListID = listID;
            this.mAppraiser = AppPreferences.getUser().username;
            this.mAppraiseTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date());
            this.mAppraiseScore = appraiseScore;
            this.mAppraisePassrate = appraisePassrate;
            this.mRemark = remark;
            this.mCashier = cashier;
            this.mStaffs = staffs;
            this.mSupervisor = supervisor;
            this.mAppraiseType = appraiseType;
            this.mItemList = itemList;
            this.mAppraiseItemFileMapList = list;
        }


        /**
         * Links one appraisal item and shop to a CmrNo and a start and end time, all strings
         * passed through unchecked.
         */
        public static class AppraiseItemFileMapListBean{
            public AppraiseItemFileMapListBean(String appraiseID, String shopUUID, String cmrNo, String startTime, String endTime) {
                mAppraiseID = appraiseID;
                mShopUUID = shopUUID;
                mCmrNo = cmrNo;
                mStartTime = startTime;
                mEndTime = endTime;
            }

            @SerializedName("AppraiseID")
            public String mAppraiseID;
            @SerializedName("ShopUUID")
            public String mShopUUID;
            @SerializedName("CmrNo")
            public String mCmrNo;
            @SerializedName("StartTime")
            public String mStartTime;
            @SerializedName("EndTime")
            public String mEndTime;

            @Override
            public String toString() {
                // In this debug string, mAppraiseID and mCmrNo are printed without quotes and the
                // other strings inside quotes; null fields print as null.
                return "AppraiseItemFileMapListBean{" +
                        "mAppraiseID=" + mAppraiseID +
                        ", mShopUUID='" + mShopUUID + '\'' +
                        ", mCmrNo=" + mCmrNo +
                        ", mStartTime='" + mStartTime + '\'' +
                        ", mEndTime='" + mEndTime + '\'' +
                        '}';
            }
        }

        public static class ItemListBean {
            /**
             * 多级评审项id
             */
            @SerializedName("AppraiseID")
            public String mAppraiseID;
            /**
             * 评审值
             */
            @SerializedName("AppraiseValue")
            public int mAppraiseValue;
            /**
             * 评审结果
             */
            @SerializedName("AppraiseResult")
            public int mAppraiseResult;
            /**
             * 得分
             */
            @SerializedName("AppraiseScore")
            public Double mAppraiseScore;
            /**
             * 备注
             */
            @SerializedName("Remark")
            public String mRemark;
            /**
             * 问题图片
             */
            @SerializedName("ProblemPic")
            public String mProblemPic;
            /**
             * 父级评审项id
             */
            public String mParentID;
            /**
             * 一级评审项id
             */
            public String mFirstID;

            /**
             * @param appraiseID      多级评审项id
             * @param appraiseValue   评审值
             * @param appraiseResult  评审结果
             * @param appraiseScore   得分
             * @param remark          备注
             * @param problemPic      问题图片
             * @param parentID        父级评审项id
             * @param firstID         一级评审项id
             */
            public ItemListBean(String appraiseID, int appraiseValue,int appraiseResult, Double appraiseScore, String remark, String problemPic, String parentID, String firstID) {
                // mAppraiseScore is a boxed Double, so a score can be null, and under Gson's
                // defaults a null leaves the AppraiseScore key out.
                this.mAppraiseID = appraiseID;
                this.mAppraiseValue = appraiseValue;
                this.mAppraiseResult = appraiseResult;
                this.mAppraiseScore = appraiseScore;
                this.mRemark = remark;
                this.mProblemPic = problemPic;
                this.mParentID = parentID;
                this.mFirstID = firstID;
            }

            /**
             * 指定<code>AppraiseID</code>判断两个ItemListBean是否为同一个类
             * 以将其存入Set
             */
            @Override
            public boolean equals(Object obj) {
                // Equality looks only at mAppraiseID, so two results for the same item count as
                // one element of a Set. Adding a second result with id "A" and a different score
                // leaves the first in place, since Set.add does not replace an equal element.
                if (this == obj) return true;
                if (!(obj instanceof ItemListBean)) return false;
                ItemListBean that = (ItemListBean) obj;
                // A null mAppraiseID on this object throws NullPointerException here, while a null
                // id on the other object just gives false.
                return this.mAppraiseID.equals(that.mAppraiseID);
            }

            @Override
            public int hashCode() {
                // Hashes the same id that equals compares, so the two agree; a null id throws
                // NullPointerException when the item is added to a hash-based set.
                return this.mAppraiseID.hashCode();
            }

            @Override
            public String toString() {
                // The id, parent id and first id print without quotes, while the remark and
                // picture print inside quotes.
                return "ItemListBean{" +
                        "mAppraiseID=" + mAppraiseID +
                        ", mAppraiseValue=" + mAppraiseValue +
                        ", mAppraiseResult=" + mAppraiseResult +
                        ", mAppraiseScore=" + mAppraiseScore +
                        ", mRemark='" + mRemark + '\'' +
                        ", mProblemPic='" + mProblemPic + '\'' +
                        ", mParentID=" + mParentID +
                        ", mFirstID=" + mFirstID +
                        '}';
            }
        }
    }
}
