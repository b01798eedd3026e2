package com.garbezo.sixarmscloud_app.entity.face;

import java.util.List;

/**
 * Response envelope. The other result classes declare these same four fields themselves rather
 * than extending this class.
 */
public class FiBaseResult {

    /**
     * code : 1
     * result : string
     * messages : ["string"]
     * errors : ["string"]
     */

    @com.google.a.a.c_2(a = "code")
    public int code;
    @com.google.a.a.c_2(a = "result")
    public String result;
    @com.google.a.a.c_2(a = "messages")
    public List<String> messages;
    @com.google.a.a.c_2(a = "errors")
    public List<String> errors;

}
