/*
 * Privacy-policy response with a result code, message and string payload; getters turn null into
 * "" and setters return this for chaining.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyResult {

    /**
     * Public fields bypass the null handling: Gson fills them directly, so reading resMsg or data
     * straight from the field can give null where the getter gives "".
     */
    @SerializedName(value = "resCode")
    public int resCode;

    @SerializedName(value = "resMsg")
    public String resMsg;

    @SerializedName(value = "data")
    public String data;

    public int getResCode() {
        return resCode;
    }

    public PrivacyPolicyResult setResCode(final int resCode) {
        this.resCode = resCode;
        return this;
    }

    public String getResMsg() {
        return resMsg == null ? "" : resMsg;
    }

    public PrivacyPolicyResult setResMsg(final String value) {
        this.resMsg = value == null ? "" : value;
        return this;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public PrivacyPolicyResult setData(final String value) {
        this.data = value == null ? "" : value;
        return this;
    }
}
