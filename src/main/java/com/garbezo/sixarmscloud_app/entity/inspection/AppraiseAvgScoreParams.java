/*
 * Query parameters for the average appraisal score request: a date range, paging, shop type,
 * appraisal type and comma-joined group ids, all set once through the constructor. The fields are
 * private and have no getters, so only reflection reaches them, as Gson does when it serializes
 * them under the annotated keys.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

public class AppraiseAvgScoreParams {
    //STime 	开始时间
    @SerializedName("STime")
    private String sTime;
    //ETime 	结束时间
    @SerializedName("ETime")
    private String eTime;
    //CurPage	页码
    @SerializedName("CurPage")
    private int curPage;
    //Size  	页码大小
    @SerializedName("Size")
    private int size;
    //ShopType	店铺形态
    @SerializedName("ShopType")
    private String shopType;
    //AppraiseType	评价类型
    @SerializedName("AppraiseType")
    private String appraiseType;
    //GrpIds		店铺分组 List类型 逗号分割
    @SerializedName("GrpIds")
    private String grpIds;

    /**
     * The parameters follow the field order, and because curPage and size are both ints, swapping
     * them compiles silently.
     */
    public AppraiseAvgScoreParams(String sTime, String eTime, int curPage, int size, String shopType, String appraiseType, String grpIds) {
        this.sTime = sTime;
        this.eTime = eTime;
        this.curPage = curPage;
        this.size = size;
        this.shopType = shopType;
        this.appraiseType = appraiseType;
        this.grpIds = grpIds;
    }
}
