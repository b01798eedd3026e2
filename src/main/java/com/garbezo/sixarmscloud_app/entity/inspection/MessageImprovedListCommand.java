/*
 * Request for one user's improved-comment messages, with no shop filter. The constructor fills the
 * device ID, platform and a string version, and sets Token, Code and Remark to empty strings. It
 * asks for page 1 with size Integer.MAX_VALUE, so one page covers every message. Lan stays null,
 * and Gson omits it.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * @brief:我改善的点评消息列表
 */
public class MessageImprovedListCommand {

    @SerializedName("UserId")
    public String UserId;
    @SerializedName("DeviceId")
    public String DeviceId;
    @SerializedName("Token")
    public String Token;
    @SerializedName("Code")
    public String Code;
    @SerializedName("Version")
    public String Version;
    @SerializedName("Platform")
    public String Platform;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Lan")
    public String Lan;
    @SerializedName("Size")
    public int Size;
    @SerializedName("CurPage")
    public int CurPage;

    public MessageImprovedListCommand(String userId) {
        this.UserId = userId;
        this.DeviceId = DeviceUtil.getDeviceId2();
        Platform = "Android";
        Version = String.valueOf(DeviceUtil.getVersionCode());
        Remark = "";
        Token = "";
        Code = "";
        Size = Integer.MAX_VALUE;   //无限页
        CurPage = 1;
    }
}
