/*
 * Request body for an audit task, sent under lower-camel-case keys: a shop id, a quality-check
 * task id and an md5 value. Its fields are public.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

//审计任务传入参数
public class AuditTaskCommand {
    @SerializedName("shopId")
    public String shopId;                                    //门店id
    @SerializedName("qcTaskId")
    public Long qcTaskId;                                    //质检任务id
    @SerializedName("md5")
    public String md5;

    public AuditTaskCommand(String shopId, Long qcTaskId, String md5) {
        this.shopId = shopId;
        this.qcTaskId = qcTaskId;
        this.md5 = md5;
    }
}
