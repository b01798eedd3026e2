/*
 * Request body for the privacy policy, built from type id, language, timestamp, charset and
 * method, with the signature added afterwards by a chainable setter. Gson reads private fields by
 * reflection, so these need no getters.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyBean {

    @SerializedName(value = "typeId")
    private long typeId;

    @SerializedName(value = "language")
    private long language;

    @SerializedName(value = "timestamp")
    private String timestamp;

    @SerializedName(value = "charset")
    private String charset;

    @SerializedName(value = "method")
    private String method;

    @SerializedName(value = "sign")
    private String sign;

    public PrivacyPolicyBean(long typeId, long language, String timestamp, String charset, String method) {
        this.typeId = typeId;
        this.language = language;
        this.timestamp = timestamp;
        this.charset = charset;
        this.method = method;
    }

    public String getSign() {
        // Returns "" when no signature is set, but the field itself stays null, so Gson omits the
        // sign key from the JSON until setSign is called.
        return sign == null ? "" : sign;
    }

    public PrivacyPolicyBean setSign(final String value) {
        // Null becomes "", so after setSign(null) the key is still written, with an empty value.
        this.sign = value == null ? "" : value;
        return this;
    }
}
