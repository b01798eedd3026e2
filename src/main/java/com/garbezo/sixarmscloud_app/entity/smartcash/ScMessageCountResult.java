/*
 * Maps a count response whose Data is a bare int rather than an object, so an absent Data reads as
 * 0.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class ScMessageCountResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public int Data;
}
