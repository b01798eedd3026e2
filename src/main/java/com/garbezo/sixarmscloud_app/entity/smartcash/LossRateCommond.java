/*
 * Carries one request body that pairs a ShopUUID and ItDate with LsMoney, Sales, LsRate and an
 * IsUpdate flag, each written under its @SerializedName key.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class LossRateCommond {

    @SerializedName("ShopUUID")
    public String ShopUUID;
    @SerializedName("ItDate")
    public String ItDate;
    @SerializedName("LsMoney")
    public double LsMoney;
    @SerializedName("Sales")
    public double Sales;
    @SerializedName("LsRate")
    public double LsRate;
    // 是否覆盖
    @SerializedName("IsUpdate")
    public boolean IsUpdate;

    /**
     * Copies the values without checking that LsRate agrees with LsMoney and Sales, so the caller
     * must supply all three consistently.
     */
    public LossRateCommond(String shopUUID, String itDate, double lsMoney, double sales, double lsRate, boolean isUpdate) {
        ShopUUID = shopUUID;
        ItDate = itDate;
        LsMoney = lsMoney;
        Sales = sales;
        LsRate = lsRate;
        IsUpdate = isUpdate;
    }


}
