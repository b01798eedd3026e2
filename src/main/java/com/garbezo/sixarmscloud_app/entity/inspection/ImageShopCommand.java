/*
 * Request body that Gson turns into JSON under the annotated keys. It asks for one page of a shop
 * camera's records between a start and an end time, with page size, page number and camera IP.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageShopCommand implements Serializable {
    @SerializedName("UserId")
    public String mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;

    @SerializedName("CmrNo")
    public String mCmrNo;
    @SerializedName("ShopUUID")
    public String mShopUUID;
    @SerializedName("StartTime")
    public String mStartTime;
    @SerializedName("EndTime")
    public String mEndTime;
    @SerializedName("Size")
    public int mSize;
    @SerializedName("CurPage")
    public int mCurPage;
    @SerializedName("CmrIP")
    public String mCmrIP;


    public ImageShopCommand(String cmrNo, String shopUUID, String startTime, String endTime, int size, int curPage, String cmrIP) {
        mCmrNo = cmrNo;
        mShopUUID = shopUUID;
        mStartTime = startTime;
        mEndTime = endTime;
        mSize = size;
        mCurPage = curPage;
        mCmrIP = cmrIP;
    }
}
