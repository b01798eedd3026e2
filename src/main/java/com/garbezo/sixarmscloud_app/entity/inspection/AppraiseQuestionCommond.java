/*
 * Builds a request payload for appraisal questions. The caller supplies the list ID, shop UUID, ID
 * and user ID. The constructor fills the device ID and version from DeviceUtil, fixes Platform to
 * "Android", and sets Remark, Token and Code to empty strings. Gson writes each public field under
 * its @SerializedName key.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

public class AppraiseQuestionCommond {

    @SerializedName("ListID")
    public int ListID;
    @SerializedName("ShopUUID")
    public String ShopUUID;
    @SerializedName("Id")
    public String Id;
    @SerializedName("UserId")
    public String UserId;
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
    @SerializedName("Lan")
    public String Lan;

    public AppraiseQuestionCommond(int ListID, String ShopUUID, String Id, String UserId,String Lan) {
        this.ListID = ListID;
        this.ShopUUID = ShopUUID;
        this.Id = Id;
        this.UserId = UserId;
        DeviceId = DeviceUtil.getDeviceId2();
        Platform = "Android";
        // getVersionCode() + "" turns the version code into its decimal string form.
        Version = DeviceUtil.getVersionCode() + "";
        Remark = "";
        Token = "";
        Code = "";
    }
}
