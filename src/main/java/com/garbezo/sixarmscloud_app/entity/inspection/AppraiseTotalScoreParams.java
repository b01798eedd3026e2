/*
 * Request parameters for a paged query of appraisal total scores: a start and end time, the page
 * number and page size, and shop-type, appraise-type and group filters. There are no getters, so
 * the fields are read only through Gson reflection.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class AppraiseTotalScoreParams {
    @SerializedName("STime")
    private String sTime;
    @SerializedName("ETime")
    private String eTime;
    @SerializedName("CurPage")
    private int curPage;
    @SerializedName("Size")
    private int size;
    @SerializedName("ShopType")
    private String shopType;
    @SerializedName("AppraiseType")
    private String appraiseType;
    /**
     * A single String, so the caller must put any group ids into one text value before building
     * the object.
     */
    @SerializedName("GrpIds")
    private String grpIds;

    public AppraiseTotalScoreParams(String sTime, String eTime, int curPage, int size, String shopType, String appraiseType, String grpIds) {
        this.sTime = sTime;
        this.eTime = eTime;
        this.curPage = curPage;
        this.size = size;
        this.shopType = shopType;
        this.appraiseType = appraiseType;
        this.grpIds = grpIds;
    }
}
