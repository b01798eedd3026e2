/*
 * Carries six strings: companyId, title, token, type, url and userId. Every getter turns a null
 * field into "" and every setter stores "" for a null argument, so no value read through the
 * getters is null. Setters return this so several values can be set in one chained expression.
 */
package com.garbezo.sixarmscloud_app.entity.device_manage;

//flutter使用的设备结构
public class FlutterDeviceBean {

    /**
     * Fields start as null until a setter runs. Only the getters hide that, so read values through
     * them.
     */
    private String companyId;
    private String title;
    private String token;
    private String type;
    private String url;
    private String userId;

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public FlutterDeviceBean setCompanyId(String companyId) {
        this.companyId = (companyId== null ? "" : companyId);
        return this;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public FlutterDeviceBean setTitle(String title) {
        this.title = (title== null ? "" : title);
        return this;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public FlutterDeviceBean setToken(String token) {
        this.token = (token== null ? "" : token);
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public FlutterDeviceBean setType(String type) {
        this.type = (type == null ? "" : type);
        return this;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public FlutterDeviceBean setUrl(String url) {
        this.url = (url == null ? "" : url);
        return this;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public FlutterDeviceBean setUserId(String userId) {
        this.userId = (userId == null ? "" : userId);
        return this;
    }
}
