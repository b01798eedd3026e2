/*
 * Holds the filter choices offered for appraisal results: a list of named, id-tagged types, each
 * with a selected flag that the caller toggles.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import java.util.ArrayList;
import java.util.List;

/**
 * 评审结果筛选内容类
 */
public class AppraiseResultSearchBean {


    /**
     * 评审/巡店类型
     */
    private List<InspectionBean> mInspectionList;


    /**
     * When no list has been set, this returns a fresh empty list that is not stored, so items
     * added to it are lost. Call setInspectionList first to keep changes.
     */
    public List<InspectionBean> getInspectionList() {
        if (mInspectionList == null){
            return new ArrayList<>();
        }
        return mInspectionList;
    }

    public AppraiseResultSearchBean setInspectionList(List<InspectionBean> mInspectionList) {
        this.mInspectionList = mInspectionList;
        return this;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing bean and is created as
     * outer.new InspectionBean(); its setters return this for chaining.
     */
    public class InspectionBean {

        /**
         * 名称
         */
        private String name;
        /**
         * id
         */
        private int id;
        /**
         * 是否选择
         */
        private boolean isSelect;

        public String getName() {
            if (name == null){
                return "";
            }
            return name;
        }

        public InspectionBean setName(String name) {
            this.name = name;
            return this;
        }

        public int getId() {
            return id;
        }

        public InspectionBean setId(int id) {
            this.id = id;
            return this;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public InspectionBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }
    }
}
