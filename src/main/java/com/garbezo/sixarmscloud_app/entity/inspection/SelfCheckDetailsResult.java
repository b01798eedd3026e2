package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.a.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * DataBean is Serializable too, so the whole result can be put into an Intent or Bundle.
 */
public class SelfCheckDetailsResult implements Serializable {

    @c_2(a = "resCode")
    public int resCode;
    @c_2(a = "resMsg")
    public String resMsg;
    @c_2(a = "data")
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        @c_2(a = "userName")
        public String userName;
        @c_2(a = "name")
        public String name;
        @c_2(a = "userId")
        public String userId;
        @c_2(a = "excuteInfoId")
        public int excuteInfoId;
        /**
         * excuteTime is a long number, while excuteTimeDate carries the same moment as text from
         * the server.
         */
        @c_2(a = "excuteTime")
        public long excuteTime;
        @c_2(a = "excuteTimeDate")
        public String excuteTimeDate;
    }
}
