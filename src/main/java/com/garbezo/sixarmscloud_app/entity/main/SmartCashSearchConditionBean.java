/*
 * Describes one search condition group: a name, an int type and a list of selectable items. Each
 * item has an id, a name and a selected flag, and all of these are public fields with no null
 * handling.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import java.util.List;

public class SmartCashSearchConditionBean {
    public String name;
    public int type;
    public List<ItemBean> itemBeans;

    public SmartCashSearchConditionBean(String name, int type, List<ItemBean> itemBeans) {
        this.name = name;
        this.type = type;
        this.itemBeans = itemBeans;
    }

    public static class ItemBean {
        public int id;
        public String name;
        public boolean isSelected;

        public ItemBean(int id, String name, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.isSelected = isSelected;
        }
    }
}
