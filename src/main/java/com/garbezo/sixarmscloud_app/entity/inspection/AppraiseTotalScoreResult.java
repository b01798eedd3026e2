/*
 * Holds the response to the total-score query. Gson fills a nested Data object that contains a
 * paged ranking list, a Tops list and a Lasts list. Every getter that returns a String or a List
 * is null-safe. A missing list comes back as a new empty ArrayList and a missing String as "".
 * Setters return this, so calls can be chained. The String setters store "" in place of null, but
 * the list setters store null as given.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppraiseTotalScoreResult extends BaseResult {

    /**
     * The JSON nests Data twice: the outer Data object holds an inner Data with the paging, plus
     * Lasts and Tops beside it.
     */
    @SerializedName("Data")
    private DataBean data;

    /**
     * Unlike the list getters, this one has no default and returns null when the response had no
     * Data.
     */
    public DataBean getData() {
        return data;
    }

    public AppraiseTotalScoreResult setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * Outer data block: the paged ranking as DataBeanX, plus the Tops and Lasts shop lists.
     */
    public static class DataBean {
        @SerializedName("Data")
        private DataBeanX data;
        @SerializedName("Lasts")
        private List<LastsBean> lasts;
        @SerializedName("Tops")
        private List<TopsBean> tops;

        /**
         * Returns null when the inner Data key was missing.
         */
        public DataBeanX getData() {
            return data;
        }

        public DataBean setData(DataBeanX data) {
            this.data = data;
            return this;
        }

        /**
         * When the field is null, each call returns a new empty list that is not stored. Items
         * added to it are lost, and two calls never return the same list.
         */
        public List<LastsBean> getLasts() {
            if (lasts == null) {
                return new ArrayList<>();
            }
            return lasts;
        }

        public DataBean setLasts(List<LastsBean> lasts) {
            this.lasts = lasts;
            return this;
        }

        /**
         * Same null rule as getLasts: a new, unstored empty list when the field is null.
         */
        public List<TopsBean> getTops() {
            if (tops == null) {
                return new ArrayList<>();
            }
            return tops;
        }

        public DataBean setTops(List<TopsBean> tops) {
            this.tops = tops;
            return this;
        }

        /**
         * Score is kept as a String, so the server's number text reaches the screen unchanged.
         */
        public static class TopsBean {
            @SerializedName("Score")
            private String score;
            @SerializedName("ShopAlias")
            private String shopAlias;

            /**
             * Returns "" when Gson left the field null, for a missing key or a JSON null, so
             * callers can use the result without a null check.
             */
            public String getScore() {
                if (score == null) {
                    return "";
                }
                return score;
            }

            /**
             * Turns null into "" before storing, so the getter's fallback and the stored value
             * agree.
             */
            public TopsBean setScore(String score) {
                this.score = score == null ? "" : score;
                return this;
            }

            public String getShopAlias() {
                if (shopAlias == null) {
                    return "";
                }
                return shopAlias;
            }

            public TopsBean setShopAlias(String shopAlias) {
                this.shopAlias = shopAlias == null ? "" : shopAlias;
                return this;
            }
        }

        /**
         * Same fields and null rules as TopsBean, but a separate type, so the two kinds of bean
         * cannot share one typed list.
         */
        public static class LastsBean {
            @SerializedName("Score")
            private String score;
            @SerializedName("ShopAlias")
            private String shopAlias;

            public String getScore() {
                if (score == null) {
                    return "";
                }
                return score;
            }

            public LastsBean setScore(String score) {
                this.score = score == null ? "" : score;
                return this;
            }

            public String getShopAlias() {
                if (shopAlias == null) {
                    return "";
                }
                return shopAlias;
            }

            public LastsBean setShopAlias(String shopAlias) {
                this.shopAlias = shopAlias == null ? "" : shopAlias;
                return this;
            }
        }

        /**
         * Paging metadata plus the current page's rows. Missing int keys stay 0, so a response
         * with no Total reads as zero rows in all.
         */
        public static class DataBeanX {
            @SerializedName("CurPage")
            private int curPage;
            @SerializedName("List")
            private List<ListBean> list;
            @SerializedName("Pages")
            private int pages;
            @SerializedName("Size")
            private int size;
            @SerializedName("Total")
            private int total;

            public int getCurPage() {
                return curPage;
            }

            public DataBeanX setCurPage(int curPage) {
                this.curPage = curPage;
                return this;
            }

            /**
             * A missing List gives a new empty list each call, and that list is not stored.
             */
            public List<ListBean> getList() {
                if (list == null) {
                    return new ArrayList<>();
                }
                return list;
            }

            public DataBeanX setList(List<ListBean> list) {
                this.list = list;
                return this;
            }

            public int getPages() {
                return pages;
            }

            public DataBeanX setPages(int pages) {
                this.pages = pages;
                return this;
            }

            public int getSize() {
                return size;
            }

            public DataBeanX setSize(int size) {
                this.size = size;
                return this;
            }

            public int getTotal() {
                return total;
            }

            public DataBeanX setTotal(int total) {
                this.total = total;
                return this;
            }

            /**
             * Avg, Rank and Score are all Strings. Sorting them as text puts "10" before "9", so
             * parse them before comparing them as numbers.
             */
            public static class ListBean {
                @SerializedName("Avg")
                private String avg;
                @SerializedName("Rank")
                private String rank;
                @SerializedName("Score")
                private String score;
                @SerializedName("ShopAlias")
                private String shopAlias;

                /**
                 * Each getter in this bean returns "" for a null field, and each setter stores ""
                 * in place of null.
                 */
                public String getAvg() {
                    if (avg == null) {
                        return "";
                    }
                    return avg;
                }

                public ListBean setAvg(String avg) {
                    this.avg = avg == null ? "" : avg;
                    return this;
                }

                public String getRank() {
                    if (rank == null) {
                        return "";
                    }
                    return rank;
                }

                public ListBean setRank(String rank) {
                    this.rank = rank == null ? "" : rank;
                    return this;
                }

                public String getScore() {
                    if (score == null) {
                        return "";
                    }
                    return score;
                }

                public ListBean setScore(String score) {
                    this.score = score == null ? "" : score;
                    return this;
                }

                public String getShopAlias() {
                    if (shopAlias == null) {
                        return "";
                    }
                    return shopAlias;
                }

                public ListBean setShopAlias(String shopAlias) {
                    this.shopAlias = shopAlias == null ? "" : shopAlias;
                    return this;
                }
            }
        }
    }
}
