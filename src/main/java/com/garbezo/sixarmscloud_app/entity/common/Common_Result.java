/*
 * Generic status-only response with Code, Message and Remark fields.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.google.gson.annotations.SerializedName;

public class Common_Result {
    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    @Override
    public String toString() {
        // E.g. code 0, message "ok", remark null gives Common_Result{mCode=0, mMessage='ok',
        // mRemark='null'}.
        return "Common_Result{" +
                "mCode=" + mCode +
                ", mMessage='" + mMessage + '\'' +
                ", mRemark='" + mRemark + '\'' +
                '}';
    }
}
