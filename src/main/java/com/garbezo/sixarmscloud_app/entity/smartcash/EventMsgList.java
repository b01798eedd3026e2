/*
 * Maps the detailed event list response: BaseResult's Code, Message and Remark plus a Data page
 * with CurPage, Pages, Size, Total and the event entries. Gson fills the entries by their
 * annotated keys. Each entry is Serializable, so it can be passed whole through Java
 * serialization.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 事件详细列表
 */
public class EventMsgList extends BaseResult {

    /**
     * Public with no getter, so a missing Data key leaves it null.
     */
    @SerializedName("Data")
    public DataEntity Data;

    public static class DataEntity {

        @SerializedName("CurPage")
        public int                CurPage;
        @SerializedName("Pages")
        public int                Pages;
        @SerializedName("Size")
        public int                Size;
        @SerializedName("Total")
        public int                Total;
        @SerializedName("List")
        public List<ListEntity> List;

        /**
         * Serializable needs every field type to be serializable as well; all fields are strings
         * or ints now, and a field of a non-serializable type would break writing an entry.
         */
        public static class ListEntity implements Serializable {

            @SerializedName("Content")
            public String Content;
            @SerializedName("CrmUUId")
            public String CrmUUId;
            @SerializedName("InfoId")
            public String InfoId;
            @SerializedName("EndTime")
            public String EndTime;
            @SerializedName("EventTime")
            public String EventTime;
            @SerializedName("EventType")
            public String EventType;
            @SerializedName("Operator")
            public String Operator;
            @SerializedName("OperatorId")
            public String OperatorId;
            @SerializedName("StartTime")
            public String StartTime;
            @SerializedName("ShopAlias")
            public String ShopAlias;
            @SerializedName("ShopNo")
            public String ShopNo;
            @SerializedName("Icon")
            public String Icon;
            @SerializedName("EventName")
            public String EventName;
            @SerializedName("IsRelated")
            public int    IsRelated;
            @SerializedName("Offline")
            public int Offline;

            /**
             * The argument order differs from the field order, so check positions when calling:
             * startTime precedes endTime, followed by crmUUId and infoId, and eventTime comes
             * before eventType.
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
