/*
 * The constructor fills only TaskId. Every other field stays null until the caller sets it, and a
 * default Gson instance omits null fields from the JSON.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

/**
 * 门店直播心跳包
 */
public class ShopRealTimeHeartCommand {

    public ShopRealTimeHeartCommand(String taskid) {
        this.TaskId = taskid;
    }

    @SerializedName("Lan")
    public String Lan;
    @SerializedName("Platform")
    public String Platform;
    @SerializedName("Version")
    public String Version;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Code")
    public String Code;
    @SerializedName("DeviceId")
    public String DeviceId;
    @SerializedName("Token")
    public String Token;
    @SerializedName("TaskId")
    public String TaskId;
}
