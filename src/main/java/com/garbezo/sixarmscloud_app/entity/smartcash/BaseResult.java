/*
 * Holds the Code, Message and Remark shared by server responses, which Gson fills by the annotated
 * keys; subclasses add their own Data. Setters return this so calls chain, and the string
 * accessors turn null into "".
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class BaseResult {

    @SerializedName("Code")
    public int    Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;

    public int getCode() {
        return Code;
    }

    public BaseResult setCode(int code) {
        Code = code;
        return this;
    }

    /**
     * Gson writes fields directly and bypasses setMessage, so the getter repeats the null check,
     * and a missing key reads as "".
     */
    public String getMessage() {
        if (Message == null) {
            return "";
        } else {
            return Message;
        }
    }

    public BaseResult setMessage(String message) {
        if (message == null) {
            Message = "";
        } else {
            Message = message;
        }
        return this;
    }

    public String getRemark() {
        if (Remark == null) {
            return "";
        } else {
            return Remark;
        }
    }

    public BaseResult setRemark(String remark) {
        if (remark == null) {
            Remark = "";
        } else {
            Remark = remark;
        }
        return this;
    }

}
