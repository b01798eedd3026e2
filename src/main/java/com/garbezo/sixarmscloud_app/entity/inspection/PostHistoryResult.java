/*
 * Gson-mapped reply carrying a numeric result code and a message string.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class PostHistoryResult {

    @SerializedName("Recode")
    public int Recode;
    @SerializedName("Remsg")
    public String Remsg;

}
