/*
 * Holds a single appraisal ID string, set through the constructor and readable or replaceable
 * through the accessors.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

public class AppraiseBusBean {

    private String appraiseId;

    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public AppraiseBusBean(String appraiseId) {
        this.appraiseId = appraiseId;
    }
}
