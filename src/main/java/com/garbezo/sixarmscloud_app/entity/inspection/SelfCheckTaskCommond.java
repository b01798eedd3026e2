package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

public class SelfCheckTaskCommond {

    /**
     * excuteInfoId is a long here, but the results read it as an int.
     */
    public SelfCheckTaskCommond(
            String shopId,
            Long qcTaskId,
            long excuteInfoId,
            String md5) {
        this.shopId = shopId;
        this.qcTaskId = qcTaskId;
        this.md5 = md5;
        this.excuteInfoId = excuteInfoId;
    }

    @c_2(a = "shopId")
    public String shopId;
    @c_2(a = "qcTaskId")
    public Long qcTaskId;
    @c_2(a = "excuteInfoId")
    public long excuteInfoId;
    @c_2(a = "md5")
    public String md5;
}
