/*
 * Holds a request body naming a shop, a qcTaskId, a types value and a date range, together with
 * nums and an md5 string. Each field is written under a JSON key of the same name.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class SelfCheckDetailsCommond {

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

    @SerializedName("shopId")
    public String shopId;
    /**
     * qcTaskId is a boxed Long, so it can be null. A default Gson instance then leaves the key out
     * of the JSON instead of writing null.
     */
    @SerializedName("qcTaskId")
    public Long qcTaskId;
    @SerializedName("types")
    public String types;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("nums")
    public int nums;
    @SerializedName("md5")
    public String md5;

}
