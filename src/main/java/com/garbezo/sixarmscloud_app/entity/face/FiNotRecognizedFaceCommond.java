/*
 * Builds the request for the unrecognized-face query. It filters by a time window, sex, shop and
 * an image string, and carries a page number and size. Gson writes the public fields under their
 * @SerializedName keys.
 */
package com.garbezo.sixarmscloud_app.entity.face;

import com.google.gson.annotations.SerializedName;

/**
 *
 *
 * 查询未被识别人脸属性封装
 */

public class FiNotRecognizedFaceCommond {
    /**
     * Stores all seven arguments unchanged. pageNumber and pageSize are ints, so they are sent
     * even when 0, while null Strings are dropped under Gson's defaults.
     */
    public FiNotRecognizedFaceCommond(String startTime, String endTime, String sex, String imageBase64, String shopId, int pageNumber, int pageSize) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sex = sex;
        this.imageBase64 = imageBase64;
        this.shopId = shopId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /**
     * startTime : 2018-10-20 00:00:00
     * endTime : 2018-10-20 23:59:59
     * sex : 1
     * imageBase64 : string
     * shopId : string
     * pageNumber : 0
     * pageSize : 0
     */


    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("sex")
    public String sex;
    @SerializedName("imageBase64")
    public String imageBase64;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("pageNumber")
    public int pageNumber;
    @SerializedName("pageSize")
    public int pageSize;

}
