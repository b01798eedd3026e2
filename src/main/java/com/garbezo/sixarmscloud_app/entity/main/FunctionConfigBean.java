/*
 * Holds a configuration tree made of a list of titled groups. Each group holds content entries
 * with show and permission flags, an item type, a type id, a name and a permission value. Every
 * type is a plain holder whose setters return the same object, so calls can be chained, for
 * example new ContentBean().setName(n).setShow(true). List getters never return null: an unset
 * list reads as a fresh empty ArrayList. String getters other than getTitleId turn null into an
 * empty string. No type validates or orders its data, and sortId is only stored.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfigBean {
    private List<ConfigBean> config;

    /**
     * Returns the stored list itself when one is set, so changes made to it reach this bean. When
     * no list is set it returns a new empty list on each call, and adding to that list stores
     * nothing here.
     */
    public List<ConfigBean> getConfig() {
        if (null == config) {
            return new ArrayList<>();
        }
        return config;
    }

    /**
     * Keeps the caller's list by reference and accepts null, which getConfig then reports as
     * empty.
     */
    public FunctionConfigBean setConfig(List<ConfigBean> config) {
        this.config = config;
        return this;
    }

    public static class ConfigBean {

        /**
         * Stays 0 until set; nothing in this class sorts groups by it.
         */
        private int sortId;
        private String title;
        private String titleId;
        private List<ContentBean> content;

        public int getSortId() {
            return sortId;
        }

        public ConfigBean setSortId(int sortId) {
            this.sortId = sortId;
            return this;
        }

        public String getTitle() {
            if (null == title) {
                return "";
            }
            return title;
        }

        public ConfigBean setTitle(String title) {
            this.title = title == null ? "" : title;
            return this;
        }

        /**
         * Unlike getTitle, this returns the raw field, so callers must handle null when the id was
         * never set.
         */
        public String getTitleId() {
            return titleId;
        }

        public ConfigBean setTitleId(String titleId) {
            this.titleId = titleId;
            return this;
        }

        /**
         * Same rule as getConfig: a missing list reads as a new empty list that is not kept, so
         * adding entries to it changes nothing.
         */
        public List<ContentBean> getContent() {
            if (null == content) {
                return new ArrayList<>();
            }
            return content;
        }

        public ConfigBean setContent(List<ContentBean> content) {
            this.content = content;
            return this;
        }

        /**
         * One entry inside a group. Both boolean flags default to false and both int fields
         * default to 0 until set.
         */
        public static class ContentBean {
            private boolean isShow;
            private boolean isPermission;
            private int itemType;
            private String name;
            private String permissionValue;
            private int typeId;

            public boolean isShow() {
                return isShow;
            }

            public ContentBean setShow(boolean show) {
                isShow = show;
                return this;
            }

            public boolean isPermission() {
                return isPermission;
            }

            public ContentBean setPermission(boolean permission) {
                isPermission = permission;
                return this;
            }

            public int getItemType() {
                return itemType;
            }

            public ContentBean setItemType(int itemType) {
                this.itemType = itemType;
                return this;
            }

            public String getName() {
                if (null == name) {
                    return "";
                }
                return name;
            }

            public ContentBean setName(String name) {
                this.name = name == null ? "" : name;
                return this;
            }

            /**
             * Null is reported as an empty string here and stored as one by the setter, so callers
             * can compare with equals without a null check.
             */
            public String getPermissionValue() {
                if (null == permissionValue) {
                    return "";
                }
                return permissionValue;
            }

            public ContentBean setPermissionValue(String permissionValue) {
                this.permissionValue = permissionValue == null ? "" : permissionValue;
                return this;
            }

            public int getTypeId() {
                return typeId;
            }

            public ContentBean setTypeId(int typeId) {
                this.typeId = typeId;
                return this;
            }
        }
    }

}
