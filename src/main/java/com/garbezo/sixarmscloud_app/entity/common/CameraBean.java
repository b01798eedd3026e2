/*
 * Holds one video-stream camera's id, shop id, device number, IP and display name as public
 * mutable strings.
 */
package com.garbezo.sixarmscloud_app.entity.common;

/**
 * @Description : 视频流摄像头信息
 */

public class CameraBean {
    public String mCmrUUID; // 摄像头id
    public String mShopUUID; // 商店uuid

    public String mCmrNo; // 设备号
    public String mCmrIP; // 摄像头ip

    public String mCmrName; // 设备名称

    /**
     * The short form sets only id and name; shop id, device number and IP stay null.
     */
    public CameraBean(String cmrUUID, String cmrName) {
        mCmrUUID = cmrUUID;
        mCmrName = cmrName;
    }

    public CameraBean(String CmrUUID, String mShopUUID, String mCmrNo, String mCmrIP, String mCmrName) {
        this.mCmrUUID = CmrUUID;
        this.mShopUUID = mShopUUID;
        this.mCmrNo = mCmrNo;
        this.mCmrIP = mCmrIP;
        this.mCmrName = mCmrName;
    }
}
