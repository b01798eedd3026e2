package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

/**
 * 门店直播心跳包
 */
public class ShopRealTimeHeartCommand {

    /**
     * Only TaskId is set; all other fields stay null unless the caller assigns them.
     */
    public ShopRealTimeHeartCommand(String taskid) {
        this.TaskId = taskid;
    }

    @c_2(a = "Lan")
    public String Lan;
    @c_2(a = "Platform")
    public String Platform;
    @c_2(a = "Version")
    public String Version;
    @c_2(a = "Remark")
    public String Remark;
    @c_2(a = "Code")
    public String Code;
    @c_2(a = "DeviceId")
    public String DeviceId;
    @c_2(a = "Token")
    public String Token;
    @c_2(a = "TaskId")
    public String TaskId;
}
