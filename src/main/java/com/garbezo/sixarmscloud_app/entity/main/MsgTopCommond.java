package com.garbezo.sixarmscloud_app.entity.main;

import com.google.a.a.c_2;

/**
 * Request body; the annotations map the fields to MsgID, IsTop and DataType.
 */
public class MsgTopCommond {

    @c_2(a = "MsgID")
    public int MsgID;

    @c_2(a = "IsTop")
    public boolean IsTop;

    @c_2(a = "DataType")
    public String dataType;

    public MsgTopCommond(int MsgID, boolean IsTop, String dataType) {
        this.MsgID = MsgID;
        this.IsTop = IsTop;
        this.dataType = dataType;
    }
}
