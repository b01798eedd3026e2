/*
 * Two-key body of old and new password, with no envelope, user id or token, unlike
 * ModifyPwdCommand.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.google.gson.annotations.SerializedName;

public class PwdCommond {
    @SerializedName("OldPwd")
    public String OldPwd;

    @SerializedName("NewPwd")
    public String NewPwd;


    public PwdCommond(String _OldPwd, String _NewPwd) {
        OldPwd = _OldPwd;
        NewPwd = _NewPwd;
    }

}
