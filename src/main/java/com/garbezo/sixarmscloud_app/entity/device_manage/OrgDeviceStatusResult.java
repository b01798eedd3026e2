/*
 * Holds a flat list of organisation nodes in content. Each node has an id, a fatherId, a name and
 * full name, a level, a rootId, an optional shopId, a status, and counts of online and offline
 * devices. Six fields carry the tree_organize annotations TreeNodeId, TreeNodePid, TreeNodeLabel,
 * TreeNodeIsShop, AllOnlineDeviceTreeNode and AllOfflineDeviceTreeNode. These tag which field
 * holds each of those values for code in that package. String getters return "" for null and
 * string setters store "" for null.
 */
package com.garbezo.sixarmscloud_app.entity.device_manage;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.AllOfflineDeviceTreeNode;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.AllOnlineDeviceTreeNode;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeId;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeIsShop;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeLabel;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodePid;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：组织结构树的各节点及其设备在线、离线情况
 */

public class OrgDeviceStatusResult extends BaseResult {

    /**
     * Stays null when nothing sets it. getContent then hands out a fresh empty list on each call
     * without storing it, so additions to that list are lost.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content == null ? new ArrayList<>() : content;
    }

    /**
     * Stores the given list as is, null included, and returns this for chaining.
     */
    public OrgDeviceStatusResult setContent(List<ContentBean> content) {
        this.content = content;
        return this;
    }

    public static class ContentBean {

        private String companyId;
        /**
         * Both counts are ints, so a node whose counts were never set reads as 0 rather than as
         * missing.
         */
        @AllOfflineDeviceTreeNode
        private int devOffline;
        @AllOnlineDeviceTreeNode
        private int devOnline;
        @TreeNodePid
        private String fatherId;
        private String fullName;
        @TreeNodeId
        private String id;
        /**
         * The accessors are named differently from the field: isShop() reads it and
         * setShop(boolean) writes it.
         */
        @TreeNodeIsShop
        private boolean isShop;
        private int orgLevel;
        @TreeNodeLabel
        private String orgName;
        private String rootId;
        private String shopId;
        private int status;

        public String getCompanyId() {
            return companyId == null ? "" : companyId;
        }

        public ContentBean setCompanyId(String companyId) {
            this.companyId = (companyId == null ? "" : companyId);
            return this;
        }

        public int getDevOffline() {
            return devOffline;
        }

        public ContentBean setDevOffline(int devOffline) {
            this.devOffline = devOffline;
            return this;
        }

        public int getDevOnline() {
            return devOnline;
        }

        public ContentBean setDevOnline(int devOnline) {
            this.devOnline = devOnline;
            return this;
        }

        /**
         * A null fatherId reads as "" here, so a missing parent and an empty one look the same to
         * callers.
         */
        public String getFatherId() {
            return fatherId == null ? "" : fatherId;
        }

        public ContentBean setFatherId(String fatherId) {
            this.fatherId = (fatherId == null ? "" : fatherId);
            return this;
        }

        public String getFullName() {
            return fullName == null ? "" : fullName;
        }

        public ContentBean setFullName(String fullName) {
            this.fullName = (fullName == null ? "" : fullName);
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public ContentBean setId(String id) {
            this.id = (id == null ? "" : id);
            return this;
        }

        public boolean isShop() {
            return isShop;
        }

        public ContentBean setShop(boolean shop) {
            isShop = shop;
            return this;
        }

        public int getOrgLevel() {
            return orgLevel;
        }

        public ContentBean setOrgLevel(int orgLevel) {
            this.orgLevel = orgLevel;
            return this;
        }

        public String getOrgName() {
            return orgName == null ? "" : orgName;
        }

        public ContentBean setOrgName(String orgName) {
            this.orgName = (orgName == null ? "" : orgName);
            return this;
        }

        public String getRootId() {
            return rootId == null ? "" : rootId;
        }

        public ContentBean setRootId(String rootId) {
            this.rootId = (rootId == null ? "" : rootId);
            return this;
        }

        public String getShopId() {
            return shopId == null ? "" : shopId;
        }

        public ContentBean setShopId(String shopId) {
            this.shopId = (shopId == null ? "" : shopId);
            return this;
        }

        public int getStatus() {
            return status;
        }

        public ContentBean setStatus(int status) {
            this.status = status;
            return this;
        }
    }
}
