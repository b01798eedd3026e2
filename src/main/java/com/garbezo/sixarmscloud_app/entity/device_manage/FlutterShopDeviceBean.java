/*
 * Carries five strings: shopUuid, title, token, type and url. Getters return "" for a null field
 * and setters store "" for a null argument. Each setter returns this so values can be chained in
 * one expression.
 */
package com.garbezo.sixarmscloud_app.entity.device_manage;

//flutter 使用的店铺设备结构
public class FlutterShopDeviceBean {

    /**
     * All five fields start as null. Only the getters guarantee non-null values.
     */
    private String shopUuid,title,token,type,url;
    public String getShopUuid() {
        return shopUuid==null?"":shopUuid;
    }

    public FlutterShopDeviceBean setShopUuid(String shopUuid) {
        this.shopUuid = shopUuid==null?"":shopUuid;
        return this;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public FlutterShopDeviceBean setTitle(String title) {
        this.title = title==null?"":title;
        return this;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public FlutterShopDeviceBean setToken(String token) {
        this.token = token==null?"":token;
        return this;
    }

    public String getType() {
        return type==null?"":type;
    }

    public FlutterShopDeviceBean setType(String type) {
        this.type = type==null?"":type;
        return this;
    }

    public String getUrl() {
        return url==null?"":url;
    }

    public FlutterShopDeviceBean setUrl(String url) {
        this.url = url==null?"":url;
        return this;
    }


}
