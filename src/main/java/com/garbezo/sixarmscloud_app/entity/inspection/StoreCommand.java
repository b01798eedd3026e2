/*
 * Holds a request body for a shop list scoped by user, group and shop id. The constructor fills
 * the device and version header itself and asks for one page meant to hold the whole list.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取门店列表类
 */
public class StoreCommand implements Serializable {

    @SerializedName("UserId")
    public String UserId;
    @SerializedName("GrpId")
    public String GrpId;
    @SerializedName("ShopID")
    public String ShopID;
    @SerializedName("Lan")
    public String Lan;
    @SerializedName("DeviceId")
    public String DeviceId;
    @SerializedName("Platform")
    public String Platform;
    @SerializedName("Version")
    public String Version;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Token")
    public String Token;
    @SerializedName("Code")
    public String Code;
    @SerializedName("Size")
    public int Size;
    @SerializedName("CurPage")
    public int CurPage;

    public StoreCommand(String uid, String gid, String shopID) {
        this.UserId = uid;
        this.GrpId = gid;
        this.ShopID = shopID;

        this.DeviceId = DeviceUtil.getDeviceId2();
        this.Platform = "Android";
        // Version goes out as a string: a version code of 42 is sent as "42".
        this.Version = String.valueOf(DeviceUtil.getVersionCode());
        this.Remark = "";
        // Token and Code are set to empty strings instead of being left null, so a default Gson
        // instance still writes both keys.
        this.Token = "";
        this.Code = "";
        // A page size of Integer.MAX_VALUE with CurPage 1 asks for the first page at the largest
        // int size, so the full list can come back in one reply.
        this.Size = Integer.MAX_VALUE;
        this.CurPage = 1;
    }
}
