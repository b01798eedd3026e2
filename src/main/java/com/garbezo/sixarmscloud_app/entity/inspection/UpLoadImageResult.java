/*
 * Holds the server reply to an image upload, read by Gson from the Code, Message and Remark keys.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class UpLoadImageResult
{
    @SerializedName("Code")
    public int mCode;

    @SerializedName("Message")
    public String mMessage;

    @SerializedName("Remark")
    public String mRemark;
}
