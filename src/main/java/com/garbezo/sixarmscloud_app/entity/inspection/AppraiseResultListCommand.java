/*
 * Builds the request for one page of appraisal results, filtered by group, shop, time range and
 * appraisal type and ordered by a score-sort flag.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

/**
 * 评审结果列表请求类
 */
public class AppraiseResultListCommand {

    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("GrpId")
    public String mGrpId;
    @SerializedName("ShopID")
    public String mShopID;
    @SerializedName("StartTime")
    public String mStartTime;
    @SerializedName("EndTime")
    public String mEndTime;
    @SerializedName("ScoreSort")
    public int mScoreSort;
    @SerializedName("AppraiseType")
    public int mAppraiseType;
    @SerializedName("Size")
    public int mSize;
    /**
     * The page number goes out under the key CurPage, while the list response reports it as
     * Current.
     */
    @SerializedName("CurPage")
    public int mCurrent;


    /**
     * The user id is read from the stored login result when the command is built. If that result
     * or its data is null, the dereference throws NullPointerException.
     */
    public AppraiseResultListCommand(String grpId, String shopID, String startTime, String endTime,
                                     int scoreSort, int appraiseType, int size, int current) {
        this.mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
        this.mGrpId = grpId;
        this.mShopID = shopID;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mScoreSort = scoreSort;
        this.mAppraiseType = appraiseType;
        this.mSize = size;
        this.mCurrent = current;
    }

}
