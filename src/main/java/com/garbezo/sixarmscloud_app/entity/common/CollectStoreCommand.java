/*
 * Request pairing a user id with a shop UUID, plus the access token; it has no DeviceId, Platform
 * or Version envelope, so it serialises to only three keys.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

public class CollectStoreCommand {
    @SerializedName("UserID")
    public String mUserId;
    @SerializedName("ShopUUID")
    public String mShopUUID;
    @SerializedName("Code")
    public String mCode;

    public CollectStoreCommand(String userId, String shopUUID) {
        mUserId = userId;
        mShopUUID = shopUUID;
        // Requires a stored login result with data, otherwise this dereference throws
        // NullPointerException.
        mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
    }
}
