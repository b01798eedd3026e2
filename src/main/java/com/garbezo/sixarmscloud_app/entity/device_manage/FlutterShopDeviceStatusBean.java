/*
 * Nests a title and a type over a list of DataBean. Each DataBean holds two count strings and a
 * list of ListBean entries, and each entry holds ip, name and type. Strings follow the null-to-""
 * rule in both getters and setters. Lists are stored as given and read back as an empty list when
 * null.
 */
package com.garbezo.sixarmscloud_app.entity.device_manage;

import java.util.ArrayList;
import java.util.List;

//flutter 使用的设备状态结构
public class FlutterShopDeviceStatusBean {

    private String title,type;
    private List<DataBean> data;
    public List<DataBean> getData() {
        // A null list yields a new empty ArrayList that is never stored, so items added to it are
        // lost. Call setData to keep a list.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * Stores the caller's list itself, null included, so later changes to that list show through
     * getData.
     */
    public FlutterShopDeviceStatusBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }
    public String getTitle() {
        return title==null?"":title;
    }

    public FlutterShopDeviceStatusBean setTitle(String title) {
        this.title = title==null?"":title;
        return this;
    }

    public String getType() {
        return type==null?"":type;
    }

    public FlutterShopDeviceStatusBean setType(String type) {
        this.type = type==null?"":type;
        return this;
    }



    public static class DataBean {
        private String CGCount,SBCount;
        /**
         * The field is named List, like the type. Inside DataBean the bare name List in an
         * expression means this field, as in getList and setList. getList applies the same
         * fresh-empty-list rule as getData.
         */
        private List<ListBean> List;

        public String getCGCount() {
            return CGCount==null?"":CGCount;
        }

        public DataBean setCGCount(String CGCount) {
            this.CGCount = CGCount==null?"":CGCount;
            return this;
        }

        public String getSBCount() {
            return SBCount==null?"":SBCount;
        }

        public DataBean setSBCount(String SBCount) {
            this.SBCount = SBCount==null?"":SBCount;
            return this;
        }

        public List<ListBean> getList() {
            return List == null ? new ArrayList<>() : List;
        }

        public DataBean setList(List<ListBean> list) {
            List = list;
            return this;
        }

        public static class ListBean {

            private String ip,name,type;

            public String getIp() {
                return ip==null?"":ip;
            }

            public ListBean setIp(String ip) {
                this.ip = ip==null?"":ip;
                return this;
            }

            public String getName() {
                return name==null?"":name;
            }

            public ListBean setName(String name) {
                this.name = name==null?"":name;
                return this;
            }

            public String getType() {
                return type==null?"":type;
            }

            public ListBean setType(String type) {
                this.type = type==null?"":type;
                return this;
            }
        }
    }
}
