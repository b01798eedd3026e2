/*
 * Gson request for a paged favourites list. Envelope fields are filled by field initialisers when
 * the object is built, and Data carries the user id, page size and current page. Create it only
 * after a login result is stored.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * @Description : 收藏列表请求命令
 */
public class CollectListCommand {

    @SerializedName("DeviceId")
    public String mDeviceId = DeviceUtil.getDeviceId2();
    @SerializedName("Platform")
    public String mPlatform = "Android";
    @SerializedName("Version")
    public int mVersion = DeviceUtil.getVersionCode();
    @SerializedName("Remark")
    public String mRemark = "";
    /**
     * Copies the stored access token at construction; a null stored login result or null login
     * data throws NullPointerException here, and a token refreshed later is not picked up.
     */
    @SerializedName("Code")
    public String mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    @SerializedName("Data")
    public DataBean mData;

    public CollectListCommand(DataBean dataBean) {
        mData = dataBean;
    }

    public static class DataBean {

        @SerializedName("UserId")
        public String mUserId;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;

        public DataBean(String userId, int size, int current) {
            mUserId = userId;
            mSize = size;
            mCurrent = current;
        }
    }
}
