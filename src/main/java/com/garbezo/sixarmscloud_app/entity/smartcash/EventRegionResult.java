/*
 * Holds one response: a Code, Message and Remark envelope around DataBeanX, which carries a QTime
 * string, a Ranks list and a DataBean page holding CurPage, Size, Pages, Total and a list of
 * ListBean rows. Every setter returns its own object, so calls can be chained, and every String
 * getter turns null into an empty string. Getters for nested objects and lists hand back the
 * stored reference, which may be null. No field carries @SerializedName, so any mapper that binds
 * by field name depends on these exact capitalized names, and renaming a field changes its key.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import java.util.List;

/**
 * 获取事件地域
 */

public class EventRegionResult {

    /**
     * Data stays null until it is set, and getData supplies no default, so callers check it before
     * reaching QTime or Ranks.
     */
    private DataBeanX Data;
    private int Code;
    private String Message;
    private String Remark;

    public DataBeanX getData() {
        return Data;
    }

    public EventRegionResult setData(DataBeanX data) {
        Data = data;
        return this;
    }

    public int getCode() {
        return Code;
    }

    public EventRegionResult setCode(int code) {
        Code = code;
        return this;
    }

    public String getMessage() {
        // A null Message comes back as "", so callers can concatenate or compare it without a null
        // check, while the field itself stays null.
        return Message == null ? "" : Message;
    }

    public EventRegionResult setMessage(String message) {
        Message = message;
        return this;
    }

    public String getRemark() {
        return Remark == null ? "" : Remark;
    }

    public EventRegionResult setRemark(String remark) {
        Remark = remark;
        return this;
    }

    /**
     * A page of ListBean rows and a separate Ranks list sit side by side here, and nothing in this
     * class links them or keeps them in step.
     */
    public static class DataBeanX {

        private DataBean Data;
        private String QTime;
        private List<RanksBean> Ranks;

        public DataBean getData() {
            return Data;
        }

        public DataBeanX setData(DataBean data) {
            Data = data;
            return this;
        }

        public String getQTime() {
            return QTime == null ? "" : QTime;
        }

        public DataBeanX setQTime(String QTime) {
            this.QTime = QTime;
            return this;
        }

        public List<RanksBean> getRanks() {
            // Returns the stored list itself rather than a copy, and may return null; changes a
            // caller makes to the list show up in this object.
            return Ranks;
        }

        public DataBeanX setRanks(List<RanksBean> ranks) {
            Ranks = ranks;
            return this;
        }

        /**
         * The paging numbers are plain ints that are 0 when unset, and nothing checks them against
         * List; for example, Total 25 with Size 10 does not force List to hold 10 rows.
         */
        public static class DataBean {

            private int CurPage;
            private int Size;
            private int Pages;
            private int Total;
            private List<ListBean> List;

            public int getCurPage() {
                return CurPage;
            }

            public DataBean setCurPage(int curPage) {
                CurPage = curPage;
                return this;
            }

            public int getSize() {
                return Size;
            }

            public DataBean setSize(int size) {
                Size = size;
                return this;
            }

            public int getPages() {
                return Pages;
            }

            public DataBean setPages(int pages) {
                Pages = pages;
                return this;
            }

            public int getTotal() {
                return Total;
            }

            public DataBean setTotal(int total) {
                Total = total;
                return this;
            }

            public List<ListBean> getList() {
                return List;
            }

            public DataBean setList(List<ListBean> list) {
                List = list;
                return this;
            }

            /**
             * Percentage is kept as the String it arrived as, with no parsing or range check,
             * while Numb is an int that stays 0 when it is never set.
             */
            public static class ListBean {

                private String ShopUUId;
                private String ShopName;
                private String Percentage;
                private int Numb;

                public String getShopUUId() {
                    return ShopUUId == null ? "" : ShopUUId;
                }

                public ListBean setShopUUId(String shopUUId) {
                    ShopUUId = shopUUId;
                    return this;
                }

                public String getShopName() {
                    return ShopName == null ? "" : ShopName;
                }

                public ListBean setShopName(String shopName) {
                    ShopName = shopName;
                    return this;
                }

                public int getNumb() {
                    return Numb;
                }

                public ListBean setNumb(int numb) {
                    Numb = numb;
                    return this;
                }

                public String getPercentage() {
                    return Percentage == null ? "" : Percentage;
                }

                public ListBean setPercentage(String percentage) {
                    Percentage = percentage;
                    return this;
                }
            }
        }

        /**
         * Carries the same ShopUUId, ShopName and Numb as ListBean but no Percentage; the two
         * classes share no code, so a change to one is not reflected in the other.
         */
        public static class RanksBean {

            private String ShopUUId;
            private String ShopName;
            private int Numb;

            public String getShopUUId() {
                return ShopUUId == null ? "" : ShopUUId;
            }

            public RanksBean setShopUUId(String shopUUId) {
                ShopUUId = shopUUId;
                return this;
            }

            public String getShopName() {
                return ShopName == null ? "" : ShopName;
            }

            public RanksBean setShopName(String shopName) {
                ShopName = shopName;
                return this;
            }

            public int getNumb() {
                return Numb;
            }

            public RanksBean setNumb(int numb) {
                Numb = numb;
                return this;
            }
        }
    }
}
