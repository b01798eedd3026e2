package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * 事件详细列表
 */
public class EventMsgList extends BaseResult {

    @c_2(a = "Data")
    public DataEntity Data;

    /**
     * Total is present here but absent from the analysis results' paging blocks.
     */
    public static class DataEntity {

        @c_2(a = "CurPage")
        public int                CurPage;
        @c_2(a = "Pages")
        public int                Pages;
        @c_2(a = "Size")
        public int                Size;
        @c_2(a = "Total")
        public int                Total;
        @c_2(a = "List")
        public List<ListEntity> List;

        /**
         * Serializable, so rows can be passed whole, for example in a Bundle. Every field type is
         * String or int, which keeps this valid.
         */
        public static class ListEntity implements Serializable {

            @c_2(a = "Content")
            public String Content;
            @c_2(a = "CrmUUId")
            public String CrmUUId;
            @c_2(a = "InfoId")
            public String InfoId;
            @c_2(a = "EndTime")
            public String EndTime;
            @c_2(a = "EventTime")
            public String EventTime;
            @c_2(a = "EventType")
            public String EventType;
            @c_2(a = "Operator")
            public String Operator;
            @c_2(a = "OperatorId")
            public String OperatorId;
            @c_2(a = "StartTime")
            public String StartTime;
            @c_2(a = "ShopAlias")
            public String ShopAlias;
            @c_2(a = "ShopNo")
            public String ShopNo;
            @c_2(a = "Icon")
            public String Icon;
            @c_2(a = "EventName")
            public String EventName;
            /**
             * IsRelated and Offline are ints, so a missing value reads as 0.
             */
            @c_2(a = "IsRelated")
            public int    IsRelated;
            @c_2(a = "Offline")
            public int Offline;

            /**
             * Constructor arguments are not in field order: shopAlias and shopNo come before
             * operator, and eventTime and eventType come last. Pass them by this signature.
             */
            public ListEntity(String content, String shopAlias, String shopNo, String operator, String startTime,String endTime,String crmUUId,String infoId, String eventTime, String eventType,int offline) {
                Content = content;
                ShopAlias = shopAlias;
                ShopNo = shopNo;
                Operator = operator;
                StartTime = startTime;
                EndTime = endTime;
                CrmUUId = crmUUId;
                InfoId = infoId;
                EventTime = eventTime;
                EventType = eventType;
            }
        }
    }
}
