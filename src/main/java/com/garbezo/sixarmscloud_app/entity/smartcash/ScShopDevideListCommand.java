/*
 * Request body that sends one numeric group id under the JSON key GrpId; the constructor sets it
 * once.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class ScShopDevideListCommand {

    @SerializedName("GrpId")
    public int GrpId;

    public ScShopDevideListCommand(int grpId) {
        GrpId = grpId;
    }
}
