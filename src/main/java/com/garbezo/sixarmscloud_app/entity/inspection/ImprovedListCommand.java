/*
 * Request body for the list of improved comments for one user and shop. The constructor fills the
 * device ID, platform and integer version code and sets Token, Code and Remark to empty strings.
 * It asks for page 1 with a page size of Integer.MAX_VALUE, so a single request covers all
 * records. Lan stays null, and Gson leaves null fields out of the JSON by default.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * @brief:已整改的点评列表
 */
public class ImprovedListCommand {

    @SerializedName("Token")
    public String Token;
    @SerializedName("Code")
    public String mCode;
    /**
     * Sent as a JSON number here, unlike the string Version in the review and message commands.
     */
    @SerializedName("Version")
    public int mVersion;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Lan")
    public String Lan;
    @SerializedName("Size")
    public int Size;
    @SerializedName("CurPage")
    public int mCurPage;


    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("DeviceId")
    public String mDeviceId;
    @SerializedName("ShopUUID")
    public String mShopUUID;

    public ImprovedListCommand(String userId,String shopUUID) {
        mShopUUID = shopUUID;
        mUserId = userId;

        mDeviceId = DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = DeviceUtil.getVersionCode();
        mRemark = "";

        Token = "";
        mCode = "";
        Size = Integer.MAX_VALUE;   //无限页
        mCurPage = 1;
    }
}
