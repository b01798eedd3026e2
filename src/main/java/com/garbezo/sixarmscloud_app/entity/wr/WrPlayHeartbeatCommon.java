/*
 * Request body that pairs a company id with a task id; the constructor takes them in that order
 * and sets both fields.
 */
package com.garbezo.sixarmscloud_app.entity.wr;

public class WrPlayHeartbeatCommon {
    /**
     * 说明: 公司id
     */
    public String companyId;
    /**
     * 说明: 任务id
     */
    public String taskId;

    public WrPlayHeartbeatCommon(String companyId, String taskId) {
        this.companyId = companyId;
        this.taskId = taskId;
    }
}
