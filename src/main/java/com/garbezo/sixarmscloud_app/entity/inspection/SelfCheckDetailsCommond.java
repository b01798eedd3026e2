package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

public class SelfCheckDetailsCommond {

    /**
     * Arguments map one-to-one onto the JSON keys. qcTaskId is a boxed Long, so null is allowed
     * and is sent as is.
     */
    public SelfCheckDetailsCommond(
            String shopId,
            Long qcTaskId,
            String types,
            String startDate,
            String endDate,
            int nums,
            String md5) {
        this.shopId = shopId;
        this.qcTaskId = qcTaskId;
        this.types = types;
        this.startDate = startDate;
        this.endDate = endDate;
        this.nums = nums;
        this.md5 = md5;
    }

    @c_2(a = "shopId")
    public String shopId;
    @c_2(a = "qcTaskId")
    public Long qcTaskId;
    @c_2(a = "types")
    public String types;
    @c_2(a = "startDate")
    public String startDate;
    @c_2(a = "endDate")
    public String endDate;
    /**
     * nums is a primitive int and is always sent, even when zero.
     */
    @c_2(a = "nums")
    public int nums;
    @c_2(a = "md5")
    public String md5;

}
