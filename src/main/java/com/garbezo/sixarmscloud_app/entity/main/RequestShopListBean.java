/*
 * Holds a user id, a shop id and a group id, mapped to the JSON keys UserId, ShopId and GrpId. The
 * constructor keeps nulls as given, but each getter reports null as an empty string and each
 * setter stores null as one.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

public class RequestShopListBean {

    @SerializedName("UserId")
    private String userId;

    @SerializedName("ShopId")
    private String shopId;

    @SerializedName("GrpId")
    private String grpId;

    /**
     * The three ids are all Strings, passed in the order user, shop, group, so mixing them up
     * compiles without warning.
     */
    public RequestShopListBean(String userId, String shopId, String grpId) {
        this.userId = userId;
        this.shopId = shopId;
        this.grpId = grpId;
    }

    public String getUserId() {
        if (null == userId) {
            return "";
        }
        return userId;
    }

    public RequestShopListBean setUserId(String userId) {
        this.userId = userId == null?"":userId;
        return this;
    }

    public String getShopId() {
        if (null == shopId) {
            return "";
        }
        return shopId;
    }

    public RequestShopListBean setShopId(String shopId) {
        this.shopId = shopId == null?"":shopId;
        return this;
    }

    public String getGrpId() {
        if (null == grpId) {
            return "";
        }
        return grpId;
    }

    public RequestShopListBean setGrpId(String grpId) {
        this.grpId = grpId == null?"":grpId;
        return this;
    }
}
