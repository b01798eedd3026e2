package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

/**
 * Response envelope shared by several results. The string getters never return null: a null field
 * reads back as "", so callers can skip null checks.
 */
public class BaseResult {

    @c_2(a = "Code")
    public int    Code;
    @c_2(a = "Message")
    public String Message;
    @c_2(a = "Remark")
    public String Remark;

    public int getCode() {
        return Code;
    }

    /**
     * Setters return this so calls can be chained, e.g. new BaseResult().setCode(0).setMessage(m).
     */
    public BaseResult setCode(int code) {
        Code = code;
        return this;
    }

    public String getMessage() {
        if (Message == null) {
            return "";
        } else {
            return Message;
        }
    }

    /**
     * A null argument is stored as "", so after this call the field itself is never null.
     */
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
