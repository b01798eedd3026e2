package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

import java.util.List;

public class SelfCheckTaskResult {

    @c_2(a = "resCode")
    public int resCode;
    /**
     * resMsg is typed as Object because the shape of its value is not fixed.
     */
    @c_2(a = "resMsg")
    public Object resMsg;
    @c_2(a = "data")
    public List<DataBean> data;

    public static class DataBean {

        @c_2(a = "userName")
        public String userName;
        @c_2(a = "excuteTimeDate")
        public String excuteTimeDate;
        @c_2(a = "itemValue")
        public String itemValue;
        @c_2(a = "itemName")
        public String itemName;
        @c_2(a = "name")
        public String name;
        @c_2(a = "excuteTime")
        public long excuteTime;
        @c_2(a = "pic")
        public String pic;
        @c_2(a = "userId")
        public String userId;
        /**
         * Pictures may come as a single pic string or as picList; either one may be absent.
         */
        @c_2(a = "picList")
        public List<String> picList;
        @c_2(a = "excuteInfoId")
        public int excuteInfoId;
    }
}
