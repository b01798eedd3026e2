/*
 * Holds one selected shop or organisation row: name, id and parent id copied from a tree node,
 * plus number, UUID and select id. Every getter returns an empty string in place of null, and
 * every setter returns the same object so calls can chain, as the adapter does when filling it.
 */
package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

/**
 * 选中商家列表
 */
public class SelectShopBean {
    private String shopName;

    public String getShopName() {
        if (shopName == null){
            return "";
        }
        return shopName;
    }

    public SelectShopBean setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public String getShopId() {
        if (shopId == null){
            return "";
        }
        return shopId;
    }

    public SelectShopBean setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getShopPid() {
        if (shopPid == null){
            return "";
        }
        return shopPid;
    }

    public SelectShopBean setShopPid(String shopPid) {
        this.shopPid = shopPid;
        return this;
    }

    private String shopId;
    private String shopPid;
    private String shopNo;

    public String getShopNo() {
        if (shopNo == null){
            return "";
        }
        return shopNo;
    }

    public SelectShopBean setShopNo(String shopNo) {
        this.shopNo = shopNo;
        return this;
    }

    public String getShopUUID() {
        if (shopUUID == null){
            return "";
        }
        return shopUUID;
    }

    public SelectShopBean setShopUUID(String shopUUID) {
        this.shopUUID = shopUUID;
        return this;
    }

    private String shopUUID;

    public String getSelectId() {
        if (selectId == null){
            return "";
        }
        return selectId;
    }

    public SelectShopBean setSelectId(String selectId) {
        // Unlike the other setters, this one turns null into an empty string when setting, so
        // selectId is not null after this call.
        this.selectId = selectId == null ? "" : selectId;
        return this;
    }

    private String selectId;

}
