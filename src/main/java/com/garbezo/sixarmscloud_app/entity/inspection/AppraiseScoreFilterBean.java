/*
 * Collects the score screen's current filter: a date range, an appraisal type and shop type picked
 * from the filter, and an organisation id and shop id picked from the list. Every field is a
 * string that reads as empty rather than null. Each setter returns this, so a filter can be built
 * as new AppraiseScoreFilterBean().setStartDate(a).setEndDate(b).
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

/**
 * 评分筛选条件的Bean类
 */
public class AppraiseScoreFilterBean {
    /**
     * 日期控件开始时间
     */
    private String startDate;
    /**
     * 日期控件结束时间
     */
    private String endDate;

    /**
     * 点击筛选的 - 评审类型
     */
    private String appraiseType;

    /**
     * 点击筛选的 - 店铺类型
     */
    private String shopType;

    /**
     * 点击列表 - 组织id
     */
    private String orgId;

    /**
     * 点击列表 - 店铺id
     */
    private String selectId;




    /**
     * @return 日期控件开始时间
     */
    public String getStartDate() {
        if (startDate == null) {
            return "";
        }
        return startDate;
    }


    /**
     * Dates are stored as given; nothing checks their format or that the start comes before the
     * end.
     */
    public AppraiseScoreFilterBean setStartDate(String startDate) {
        if (startDate == null) {
            startDate = "";
        }
        this.startDate = startDate;
        return this;
    }

    /**
     * @return 日期控件结束时间
     */
    public String getEndDate() {
        if (endDate == null) {
            return "";
        }
        return endDate;
    }


    public AppraiseScoreFilterBean setEndDate(String endDate) {
        if (endDate == null) {
            endDate = "";
        }
        this.endDate = endDate;
        return this;
    }

    /**
     * @return 点击筛选的 - 评审类型
     */
    public String getAppraiseType() {
        if (appraiseType == null) {
            return "";
        }
        return appraiseType;
    }


    /**
     * Held as a String, while AppraiseResultListCommand takes the appraisal type as an int, so
     * passing it there needs parsing. An unset type reads as an empty string, which
     * Integer.parseInt rejects with NumberFormatException.
     */
    public AppraiseScoreFilterBean setAppraiseType(String appraiseType) {
        if (appraiseType == null) {
            appraiseType = "";
        }
        this.appraiseType = appraiseType;
        return this;
    }

    /**
     * @return 点击筛选的 - 店铺类型
     */
    public String getShopType() {
        if (shopType == null) {
            return "";
        }
        return shopType;
    }


    public AppraiseScoreFilterBean setShopType(String shopType) {
        if (shopType == null) {
            shopType = "";
        }
        this.shopType = shopType;
        return this;
    }

    /**
     * @return 点击列表 - 组织id
     */
    public String getOrgId() {
        if (orgId == null) {
            return "";
        }
        return orgId;
    }


    /**
     * Organisation id and shop id are set independently; nothing here clears one when the other
     * changes.
     */
    public AppraiseScoreFilterBean setOrgId(String orgId) {
        if (orgId == null) {
            orgId = "";
        }
        this.orgId = orgId;
        return this;
    }

    /**
     * @return 点击列表 - 店铺id
     */
    public String getSelectId() {
        if (selectId == null) {
            return "";
        }
        return selectId;
    }


    public AppraiseScoreFilterBean setSelectId(String selectId) {
        if (selectId == null) {
            selectId = "";
        }
        this.selectId = selectId;
        return this;
    }
}
