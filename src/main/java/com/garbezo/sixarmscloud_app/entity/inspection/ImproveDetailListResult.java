/*
 * Gson response shape for a paged list of reply entries, each with reply text, an integer status,
 * a time, and voice and picture strings. It extends BaseResult and adds only the Data page.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImproveDetailListResult extends BaseResult {

    @SerializedName("Data")
    public DataBean Data;

    public static class DataBean {

        /**
         * The paging keys here are CurPage, Pages, Size and Total; a key missing from the JSON
         * leaves its field at 0 or null.
         */
        @SerializedName("CurPage")
        public int CurPage;
        @SerializedName("Pages")
        public int Pages;
        @SerializedName("Size")
        public int Size;
        @SerializedName("Total")
        public int Total;
        @SerializedName("List")
        public List<ListBean> List;

        public static class ListBean {

            @SerializedName("Reply")
            public String Reply;
            @SerializedName("Status")
            public int Status;
            @SerializedName("Time")
            public String Time;
            @SerializedName("Voice")
            public String Voice;
            @SerializedName("Pic")
            public String Pic;

        }
    }
}
