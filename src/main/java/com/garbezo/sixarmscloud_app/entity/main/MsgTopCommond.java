/*
 * Packs a message id, the IsTop flag and a data type string into public fields that map to the
 * JSON keys MsgID, IsTop and DataType.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

public class MsgTopCommond {

    @SerializedName("MsgID")
    public int MsgID;

    @SerializedName("IsTop")
    public boolean IsTop;

    @SerializedName("DataType")
    public String dataType;

    public MsgTopCommond(int MsgID, boolean IsTop, String dataType) {
        this.MsgID = MsgID;
        this.IsTop = IsTop;
        this.dataType = dataType;
    }
}
