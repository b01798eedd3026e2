/*
 * Builds the request body for submitting one finished appraisal, which Gson turns into JSON using
 * the keys in the annotations. The outer constructor mixes values passed in by the caller (scores,
 * counts, remarks, item results, file links) with values it reads itself when the object is
 * created: device id and version from DeviceUtil, the access token and user id from the stored
 * login result, the user name from the stored user, and the current time. ItemListBean carries one
 * item's result, and the items sit in a Set whose equality rests only on the AppraiseID.
 * AppraiseItemFileMapListBean ties an AppraiseID to a camera number and a start and end time.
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

public class AppraiseSubmitCommandNew {

    @SerializedName("TScore")
    public int mTScore;
    @SerializedName("FaiNum")
    public int mFaiNum;
    @SerializedName("TINum")
    public int mTINum;
    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Code")
    public String mCode;
    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("ShopUUID")
    public String mShopUUID;
    @SerializedName("ListID")
    public int mListID;
    @SerializedName("Appraiser")
    public String mAppraiser;
    @SerializedName("AppraiseTime")
    public String mAppraiseTime;
    /**
     * Boxed Double, but the constructor takes a primitive double, so after construction this field
     * is never null.
     */
    @SerializedName("AppraiseScore")
    public Double mAppraiseScore;
    @SerializedName("AppraisePassrate")
    public String mAppraisePassrate;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Cashier")
    public String mCashier;
    @SerializedName("Staffs")
    public String mStaffs;
    @SerializedName("Supervisor")
    public String mSupervisor;
    @SerializedName("AppraiseType")
    public int mAppraiseType;
    @SerializedName("ItemList")
    public Set<ItemListBean> mItemList;
    @SerializedName("AppraiseItemFileMapList")
    public List<AppraiseItemFileMapListBean> mAppraiseItemFileMapList;

    /**
     * Must run only after login has stored a login result and a user, because the constructor
     * dereferences the objects those calls return with no null check. The appraiser, token, user
     * id and time are fixed at this moment, so build the object right before sending it.
     */
    public AppraiseSubmitCommandNew(int pTScore, int pFaiNum, int pTINum, int pListID, String pShopUUID, double pAppraiseScore, String pAppraisePassrate, String pRemark, String pCashier, String pStaffs, String pSupervisor, int pAppraiseType, Set<ItemListBean> pItemList, List<AppraiseItemFileMapListBean> pAppraiseItemFileMapList) {
        mTScore = pTScore;
        mFaiNum = pFaiNum;
        mTINum = pTINum;
        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        // The JSON key is Code, but the value sent is the stored access token.
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
        mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        mShopUUID = pShopUUID;
        mListID = pListID;
        mAppraiser = AppPreferences.getUser().username;
        // A new formatter is made on each call, so no formatter is shared across threads. It uses
        // the device's default time zone, and Locale.CHINA affects only the symbols. The pattern
        // always gives a 19-character text such as yyyy-MM-dd HH:mm:ss with every part
        // zero-padded.
        mAppraiseTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        mAppraiseScore = pAppraiseScore;
        mAppraisePassrate = pAppraisePassrate;
        mRemark = pRemark;
        mCashier = pCashier;
        mStaffs = pStaffs;
        mSupervisor = pSupervisor;
        mAppraiseType = pAppraiseType;
        // The caller's Set and List are stored by reference, so changes the caller makes before
        // serialization appear in the sent body.
        mItemList = pItemList;
        mAppraiseItemFileMapList = pAppraiseItemFileMapList;
    }

    /**
     * Three constructors fill different subsets of the fields. Fields a constructor does not set
     * keep the Java defaults: 0 for the ints and null for the Strings.
     */
    public static class ItemListBean {
        /**
         * Leaves StandDDJH and TaskID at 0 and VFNo and VideoUrl null.
         */
        public ItemListBean(String pAppraiseID, int pAppraiseValue, int pAppraiseResult, Double pAppraiseScore, String pRemark, String pProblemPic, String pParentID, String pFirstID, String pImproveVoice) {
            mAppraiseID = pAppraiseID;
            mAppraiseValue = pAppraiseValue;
            mAppraiseResult = pAppraiseResult;
            mAppraiseScore = pAppraiseScore;
            mRemark = pRemark;
            mProblemPic = pProblemPic;
            mParentID = pParentID;
            mFirstID = pFirstID;
            mImproveVoice = pImproveVoice;
        }
        /**
         * Same as the first constructor, plus the VFNo and VideoUrl values.
         */
        public ItemListBean(String pAppraiseID, int pAppraiseValue, int pAppraiseResult, Double pAppraiseScore, String pRemark, String pProblemPic, String pParentID, String pFirstID, String pImproveVoice, String pVFNo, String pVideoUrl) {
            mAppraiseID = pAppraiseID;
            mAppraiseValue = pAppraiseValue;
            mAppraiseResult = pAppraiseResult;
            mAppraiseScore = pAppraiseScore;
            mRemark = pRemark;
            mProblemPic = pProblemPic;
            mParentID = pParentID;
            mFirstID = pFirstID;
            mImproveVoice = pImproveVoice;
            mVFNo = pVFNo;
            mVideoUrl = pVideoUrl;
        }

        /**
         * Adds StandDDJH and TaskID in front of the common fields, and leaves VFNo and VideoUrl
         * null.
         */
        public ItemListBean(int pStandDDJH, int pTaskID, String pAppraiseID, int pAppraiseValue, int pAppraiseResult, Double pAppraiseScore, String pRemark, String pProblemPic, String pParentID, String pFirstID, String pImproveVoice) {
            mStandDDJH = pStandDDJH;
            mTaskID = pTaskID;
            mAppraiseID = pAppraiseID;
            mAppraiseValue = pAppraiseValue;
            mAppraiseResult = pAppraiseResult;
            mAppraiseScore = pAppraiseScore;
            mRemark = pRemark;
            mProblemPic = pProblemPic;
            mParentID = pParentID;
            mFirstID = pFirstID;
            mImproveVoice = pImproveVoice;
        }

        @SerializedName("StandDDJH")
        public int mStandDDJH;
        @SerializedName("TaskID")
        public int mTaskID;
        @SerializedName("AppraiseID")
        public String mAppraiseID;
        @SerializedName("AppraiseValue")
        public int mAppraiseValue;
        @SerializedName("AppraiseResult")
        public int mAppraiseResult;
        @SerializedName("AppraiseScore")
        public Double mAppraiseScore;
        @SerializedName("Remark")
        public String mRemark;
        @SerializedName("ProblemPic")
        public String mProblemPic;

        public String mParentID;
        public String mFirstID;
        @SerializedName("ImproveVoice")
        public String mImproveVoice;
        @SerializedName("VFNo")
        public String mVFNo;
        @SerializedName("VideoUrl")
        public String mVideoUrl;

        @Override
        public String toString() {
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

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemListBean)) {
                return false;
            }

            ItemListBean bean = (ItemListBean) obj;
            // Only the id counts. Two beans with AppraiseID "A" but scores 3.0 and 5.0 are equal,
            // so a Set keeps just one of them.
            return mAppraiseID.equals(bean.mAppraiseID);
        }

        @Override
        public int hashCode() {
            return mAppraiseID.hashCode();
        }
    }

    /**
     * Links an appraisal item to a camera number and a start and end time for one shop. All values
     * are Strings and are stored exactly as passed.
     */
    public static class AppraiseItemFileMapListBean {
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

        public AppraiseItemFileMapListBean(String pAppraiseID, String pShopUUID, String pCmrNo, String pStartTime, String pEndTime) {
            mAppraiseID = pAppraiseID;
            mShopUUID = pShopUUID;
            mCmrNo = pCmrNo;
            mStartTime = pStartTime;
            mEndTime = pEndTime;
        }

        @Override
        public String toString() {
            return "AppraiseItemFileMapListBean{" +
                    "mAppraiseID=" + mAppraiseID +
                    ", mShopUUID='" + mShopUUID + '\'' +
                    ", mCmrNo=" + mCmrNo +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mEndTime='" + mEndTime + '\'' +
                    '}';
        }

    }
}
