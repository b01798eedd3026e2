/*
 * Maps an appraisal details response whose Data object holds a summary (Info), score rows per item
 * group (Items), and two lists of grouped appraisal results, Deducts and List, which both reuse
 * AppraiseDetailsItemBean. Gson fills fields by their @SerializedName keys. Setters return this
 * for chaining, string getters return "" for null, and list getters return an empty list for null.
 * The outer result, DataBean, ItemsBean and InfoBean all implement Serializable, so the result can
 * travel through Java serialization.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppraiseDetailsResultNew extends BaseResult implements Serializable{

    /**
     * getData returns this field as it is, so it is null when Data is absent.
     */
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public AppraiseDetailsResultNew setData(DataBean data) {
        this.data = data;
        return this;
    }

    public static class DataBean implements Serializable {

        @SerializedName("Info")
        private InfoBean info;
        /**
         * Deducts and List share one element type; only the JSON key decides which list a group
         * lands in.
         */
        @SerializedName("Deducts")
        private List<AppraiseDetailsItemBean> deducts;
        @SerializedName("Items")
        private List<ItemsBean> items;
        @SerializedName("List")
        private List<AppraiseDetailsItemBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public DataBean setInfo(InfoBean info) {
            this.info = info;
            return this;
        }

        public List<AppraiseDetailsItemBean> getDeducts() {
            // The empty list for a null field is new on each call and never stored; adding to it
            // does not change the bean.
            if (deducts == null) return new ArrayList<>();
            return deducts;
        }

        public DataBean setDeducts(List<AppraiseDetailsItemBean> deducts) {
            this.deducts = deducts;
            return this;
        }

        /**
         * Items rows keep the JSON order; nothing here sorts them.
         */
        public List<ItemsBean> getItems() {
            if (items == null) return new ArrayList<>();
            return items;
        }

        public DataBean setItems(List<ItemsBean> items) {
            this.items = items;
            return this;
        }

        public List<AppraiseDetailsItemBean> getList() {
            if (list == null) return new ArrayList<>();
            return list;
        }

        public DataBean setList(List<AppraiseDetailsItemBean> list) {
            this.list = list;
            return this;
        }


        /**
         * Has the same four keys and layout as InfoBean but is a separate type. Score, total score
         * and pass rate stay strings as sent, so any formatting such as a percent sign is kept as
         * the server sent it.
         */
        public static class ItemsBean implements Serializable {

            @SerializedName("Name")
            private String name;
            @SerializedName("Score")
            private String score;
            /**
             * The field is tScore, but the getter and setter are getTScore and setTScore; the JSON
             * key is TScore.
             */
            @SerializedName("TScore")
            private String tScore;
            @SerializedName("Passrate")
            private String passrate;

            public String getName() {
                if (name == null) {
                    return "";
                }
                return name;
            }

            public ItemsBean setName(String name) {
                // Null is stored as "". Gson assigns fields without calling setters, so the
                // getters still check for null.
                this.name = (name == null ? "" : name);
                return this;
            }

            public String getScore() {
                if (score == null) {
                    return "";
                }
                return score;
            }

            public ItemsBean setScore(String score) {
                this.score = (score == null ? "" : score);
                return this;
            }

            public String getTScore() {
                if (tScore == null) {
                    return "";
                }
                return tScore;
            }

            public ItemsBean setTScore(String tScore) {
                this.tScore = (tScore == null ? "" : tScore);
                return this;
            }

            public String getPassrate() {
                if (passrate == null) {
                    return "";
                }
                return passrate;
            }

            public ItemsBean setPassrate(String passrate) {
                this.passrate = (passrate == null ? "" : passrate);
                return this;
            }
        }

        /**
         * Summary for the whole appraisal under the Info key. getInfo does not default it, so it
         * can be null.
         */
        public static class InfoBean implements Serializable {

            @SerializedName("Name")
            private String name;
            @SerializedName("Score")
            private String score;
            @SerializedName("TScore")
            private String tScore;
            @SerializedName("Passrate")
            private String passrate;

            public String getName() {
                if (name == null) {
                    return "";
                }
                return name;
            }

            public InfoBean setName(String name) {
                this.name = (name == null ? "" : name);
                return this;
            }

            public String getScore() {
                if (score == null) {
                    return "";
                }
                return score;
            }

            public InfoBean setScore(String score) {
                this.score = (score == null ? "" : score);
                return this;
            }

            public String getTScore() {
                if (tScore == null) {
                    return "";
                }
                return tScore;
            }

            public InfoBean setTScore(String tScore) {
                this.tScore = (tScore == null ? "" : tScore);
                return this;
            }

            public String getPassrate() {
                if (passrate == null) {
                    return "";
                }
                return passrate;
            }

            public InfoBean setPassrate(String passrate) {
                this.passrate = (passrate == null ? "" : passrate);
                return this;
            }
        }
    }
}
