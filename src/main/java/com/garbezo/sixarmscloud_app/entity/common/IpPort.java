package com.garbezo.sixarmscloud_app.entity.common;

import java.io.Serializable;

/**
 * Serializable pair of IP and port, both kept as strings with no parsing or validation.
 */
public class IpPort implements Serializable {
    public IpPort(String ip, String port) {
        mIp = ip;
        mPort = port;
    }

    public String mIp;   // ip地址
    public String mPort; // 端口号
}
