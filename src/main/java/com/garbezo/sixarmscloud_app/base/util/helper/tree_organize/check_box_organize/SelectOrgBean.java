/*
 * Holds one selected organization entry as built by getSelectOrgList, with setters that return the
 * bean itself so calls can be chained.
 */
package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize;

public class SelectOrgBean {

    private String orgName; // 组织名称
    private String orgId; // 组织id
    private String orgPid; // 组织父id
    /**
     * Set for every selected node, while the other three stay unset unless the node is a shop.
     */
    private String selectOrgId; // 已选中的门店

    /**
     * Getters and setters both turn null into an empty string, so callers never receive null from
     * this bean.
     */
    public String getOrgName() {
        if (orgName == null) {
            return "";
        } else {
            return orgName;
        }
    }

    public SelectOrgBean setOrgName(String orgName) {
        this.orgName = orgName == null ? "" : orgName;
        return this;
    }

    public String getOrgId() {
        if (orgId == null) {
            return "";
        } else {
            return orgId;
        }
    }

    public SelectOrgBean setOrgId(String orgId) {
        this.orgId = orgId == null ? "" : orgId;
        return this;
    }

    public String getOrgPid() {
        if (orgPid == null) {
            return "";
        } else {
            return orgPid;
        }
    }

    public SelectOrgBean setOrgPid(String orgPid) {
        this.orgPid = orgPid == null ? "" : orgPid;
        return this;
    }

    public String getSelectOrgId() {
        if (selectOrgId == null) {
            return "";
        } else {
            return selectOrgId;
        }
    }

    public SelectOrgBean setSelectOrgId(String selectOrgId) {
        this.selectOrgId = selectOrgId == null ? "" : selectOrgId;
        return this;
    }
}
