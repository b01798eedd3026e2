/*
 * Holds a request body that names one shop, a qcTaskId and an excuteInfoId, plus an md5 string,
 * each written under a key of its own name.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class SelfCheckTaskCommond {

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

    @SerializedName("shopId")
    public String shopId;
    @SerializedName("qcTaskId")
    public Long qcTaskId;
    /**
     * excuteInfoId is a primitive long, so it is always written. A null qcTaskId is left out by a
     * default Gson instance.
     */
    @SerializedName("excuteInfoId")
    public long excuteInfoId;
    @SerializedName("md5")
    public String md5;
}
