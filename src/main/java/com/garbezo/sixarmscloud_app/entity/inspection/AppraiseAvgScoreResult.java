/*
 * Maps a JSON response whose Data object holds one page of per-shop score rows, plus two separate
 * Tops and Lasts lists of shop alias and score pairs. Gson fills the fields through their
 * @SerializedName keys, so the nested types mirror the JSON nesting: Data, then Data, then List.
 * Every setter returns its own object so calls can be chained. Every getter keeps callers away
 * from null: string getters return "" and list getters return an empty list.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppraiseAvgScoreResult extends BaseResult {

    /**
     * Null when the response carries no Data key. getData does not substitute a default, so
     * callers must check it before reading the lists below.
     */
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public AppraiseAvgScoreResult setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * Wrapper under the outer Data key. The inner Data, Lasts and Tops arrive as sibling keys of
     * the same JSON object.
     */
    public static class DataBean {

        @SerializedName("Data")
        private DataBeanX data;
        @SerializedName("Lasts")
        private List<LastsBean> lasts;
        @SerializedName("Tops")
        private List<TopsBean> tops;

        public DataBeanX getData() {
            return data;
        }

        public DataBean setData(DataBeanX data) {
            this.data = data;
            return this;
        }

        public List<LastsBean> getLasts() {
            // A missing Lasts key yields a fresh empty list that is never stored, so anything
            // added to the returned list is lost. Use setLasts to attach a list.
            if (lasts == null) return new ArrayList<>();
            return lasts;
        }

        public DataBean setLasts(List<LastsBean> lasts) {
            this.lasts = lasts;
            return this;
        }

        public List<TopsBean> getTops() {
            // Same as getLasts: the empty list returned for a null field is a new throwaway
            // instance on each call.
            if (tops == null) return new ArrayList<>();
            return tops;
        }

        public DataBean setTops(List<TopsBean> tops) {
            this.tops = tops;
            return this;
        }

        /**
         * Has the same two keys as LastsBean; the two types differ only in which list holds them.
         * Score comes as a string, so callers must parse it themselves if they need a number.
         */
        public static class TopsBean {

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

            public TopsBean setScore(String score) {
                // Null is stored as "". Gson writes fields directly without calling setters, so
                // score can still end up null, which is why the getter checks again.
                this.score = (score == null ? "" : score);
                return this;
            }

            public String getShopAlias() {
                if (shopAlias == null) {
                    return "";
                }
                return shopAlias;
            }

            public TopsBean setShopAlias(String shopAlias) {
                this.shopAlias = (shopAlias == null ? "" : shopAlias);
                return this;
            }
        }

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
                this.score = (score == null ? "" : score);
                return this;
            }

            public String getShopAlias() {
                if (shopAlias == null) {
                    return "";
                }
                return shopAlias;
            }

            public LastsBean setShopAlias(String shopAlias) {
                this.shopAlias = (shopAlias == null ? "" : shopAlias);
                return this;
            }
        }

        /**
         * Paging envelope for the List rows. CurPage, Pages, Size and Total are plain ints, so an
         * absent key reads as 0 rather than null.
         */
        public static class DataBeanX {

            @SerializedName("CurPage")
            private int curPage;
            @SerializedName("Pages")
            private int pages;
            @SerializedName("Size")
            private int size;
            @SerializedName("Total")
            private int total;

            @SerializedName("List")
            private List<ListBean> list;

            public int getCurPage() {
                return curPage;
            }

            public DataBeanX setCurPage(int curPage) {
                this.curPage = curPage;
                return this;
            }

            public List<ListBean> getList() {
                // An absent List key gives a new empty list each call, so callers can iterate
                // without a null check but cannot add rows through it.
                if (list == null) return new ArrayList<>();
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
             * One ranked row. Avg, Rank and Score are all kept as the strings that were sent, so
             * numeric sorting or arithmetic needs parsing first.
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


                public String getAvg() {
                    // Returns "" for a missing Avg, so string concatenation shows nothing rather
                    // than the text "null".
                    if (avg == null) {
                        return "";
                    }
                    return avg;
                }

                public ListBean setAvg(String avg) {
                    this.avg = (avg == null ? "" : avg);
                    return this;
                }

                public String getRank() {
                    if (rank == null) {
                        return "";
                    }
                    return rank;
                }

                public ListBean setRank(String rank) {
                    this.rank = (rank == null ? "" : rank);
                    return this;
                }

                public String getScore() {
                    if (score == null) {
                        return "";
                    }
                    return score;
                }

                public ListBean setScore(String score) {
                    this.score = (score == null ? "" : score);
                    return this;
                }

                public String getShopAlias() {
                    if (shopAlias == null) {
                        return "";
                    }
                    return shopAlias;
                }

                public ListBean setShopAlias(String shopAlias) {
                    this.shopAlias = (shopAlias == null ? "" : shopAlias);
                    return this;
                }
            }
        }
    }
}
