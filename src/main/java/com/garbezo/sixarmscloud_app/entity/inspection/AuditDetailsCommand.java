/*
 * Request body for audit details: a quality-check task id and an md5 value, sent under
 * lower-camel-case keys. There are no getters.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

//审计明细传入参数
public class AuditDetailsCommand {
    @SerializedName("qcTaskId")
    private Long qcTaskId;                                    //质检任务id
    @SerializedName("md5")
    private String md5;

    public AuditDetailsCommand(Long qcTaskId, String md5) {
        this.qcTaskId = qcTaskId;
        this.md5 = md5;
    }
}
