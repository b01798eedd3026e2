/*
 * Login credentials sent as UserName, UserPwd and IpStr; the IP is copied from the stored IpPort
 * when the object is built.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description : 用户的实体类
 */
public class _User implements Serializable {
    public _User(String username, String password) {
        this.username = username;
        this.password = password;
        // A null stored IpPort throws NullPointerException here, and a later change to the stored
        // IP is not reflected in this object.
        mStringIp = AppPreferences.getIpPort().mIp;
    }

    @SerializedName("UserName")
    public String username;
    @SerializedName("UserPwd")
    public String password;
    @SerializedName("IpStr")
    public String mStringIp;
}
