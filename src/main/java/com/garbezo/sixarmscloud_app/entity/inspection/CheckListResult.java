/*
 * Receives a list of checklists, each with a name, end time, number, list code and ListID. Only
 * DataBean is Serializable, so single entries can be passed by Java serialization, but the whole
 * response object cannot.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckListResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Data")
    public List<DataBean> mData;

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing fields changes it and breaks reading previously serialized entries.
     */
    public static class DataBean implements Serializable {

        @SerializedName("ListName")
        public String mListName;
        @SerializedName("EndTime")
        public String mEndTime;
        @SerializedName("iNo")
        public int miNo;
        @SerializedName("ListNo")
        public String mListNo;
        @SerializedName("ListID")
        public int mListID;
    }
}
