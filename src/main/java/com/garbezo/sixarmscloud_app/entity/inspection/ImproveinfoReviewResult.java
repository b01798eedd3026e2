/*
 * Reply to an improvement submission, carrying only a code, message and remark, with no data
 * object.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

/**
 * @brief:改善回复的返回结果
 */
public class ImproveinfoReviewResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

}
