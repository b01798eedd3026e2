package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.a.a.c_2;

import java.io.Serializable;

/**
 * 获取门店列表类
 */
public class StoreCommand implements Serializable {

    @c_2(a = "UserId")
    public String UserId;
    @c_2(a = "GrpId")
    public String GrpId;
    @c_2(a = "ShopID")
    public String ShopID;
    @c_2(a = "Lan")
    public String Lan;
    @c_2(a = "DeviceId")
    public String DeviceId;
    @c_2(a = "Platform")
    public String Platform;
    @c_2(a = "Version")
    public String Version;
    @c_2(a = "Remark")
    public String Remark;
    @c_2(a = "Token")
    public String Token;
    @c_2(a = "Code")
    public String Code;
    @c_2(a = "Size")
    public int Size;
    @c_2(a = "CurPage")
    public int CurPage;

    /**
     * Token and Code are empty strings, and Version is the version code turned into text.
     */
    public StoreCommand(String uid, String gid, String shopID) {
        this.UserId = uid;
        this.GrpId = gid;
        this.ShopID = shopID;

        this.DeviceId = DeviceUtil.getDeviceId2();
        this.Platform = "Android";
        this.Version = String.valueOf(DeviceUtil.getVersionCode());
        this.Remark = "";
        this.Token = "";
        this.Code = "";
        // Integer.MAX_VALUE as the page size with CurPage 1 asks for every store in one page.
        this.Size = Integer.MAX_VALUE;
        this.CurPage = 1;
    }
}
