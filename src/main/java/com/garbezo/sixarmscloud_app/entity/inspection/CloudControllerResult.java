/*
 * Receives a cloud-control response whose Data is plain text, not an object. Its field is named
 * Data with no m prefix.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class CloudControllerResult  {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public String Data;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
}
