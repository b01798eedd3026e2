/*
 * Gson target for a response envelope with no payload: code, result, and the messages and errors
 * lists. A missing key leaves code at 0 and the other fields null.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FiBaseResult {

    /**
     * code : 1
     * result : string
     * messages : ["string"]
     * errors : ["string"]
     */

    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public String result;
    @SerializedName("messages")
    public List<String> messages;
    @SerializedName("errors")
    public List<String> errors;

}
