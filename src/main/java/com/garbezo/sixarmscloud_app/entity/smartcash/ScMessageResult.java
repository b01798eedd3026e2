/*
 * Maps a paged message list whose Data also returns a Search string, and whose rows carry ids,
 * flags, timing, content, shop and alarm fields. Only the row class is Serializable, so one
 * message can be handed on by Java serialization without the page around it. The row fields are
 * Strings, ints and one boolean, which all serialize as they are.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScMessageResult {

    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public DataEntity Data;

    public static class DataEntity {

        @SerializedName("CurPage")
        public int CurPage;
        @SerializedName("Size")
        public int Size;
        @SerializedName("Pages")
        public int Pages;
        @SerializedName("Total")
        public int Total;
        @SerializedName("Search")
        public String Search;
        @SerializedName("List")
        public List<ListEntity> List;

        public static class ListEntity implements Serializable {

            /**
             * Id is an int here, unlike the String Id in ScEventListResult rows.
             */
            @SerializedName("Id")
            public int Id;
            @SerializedName("EventId")
            public String EventId;
            @SerializedName("InfoId")
            public String InfoId;
            /**
             * IsRead, IsRelated, ReportType, StatMethod and MsgStatus are ints, so an absent key
             * reads as 0.
             */
            @SerializedName("IsRead")
            public int IsRead;
            @SerializedName("IsRelated")
            public int IsRelated;
            @SerializedName("ReportType")
            public int ReportType;
            @SerializedName("EventType")
            public String EventType;
            @SerializedName("StatMethod")
            public int StatMethod;
            @SerializedName("StartTime")
            public String StartTime;
            @SerializedName("EndTime")
            public String EndTime;
            @SerializedName("EventTime")
            public String EventTime;
            @SerializedName("Content")
            public String Content;
            @SerializedName("Title")
            public String Title;
            @SerializedName("CrmUUId")
            public String CrmUUId;
            @SerializedName("ShopAlias")
            public String ShopAlias;
            @SerializedName("Icon")
            public String Icon;
            @SerializedName("DataType")
            public String DataType;
            @SerializedName("ShopNo")
            public String ShopNo;
            //消息状态
            @SerializedName("MsgStatus")
            public int MsgStatus;
            //是否置顶
            @SerializedName("IsTop")
            public boolean IsTop;
            /**
             * 告警等级
             */
            @SerializedName("AlarmLevel")
            public String AlarmLevel;

            /**
             * Sets 13 of the 21 fields. IsRead, ReportType, EventTime, Title, Icon, DataType,
             * IsTop and AlarmLevel keep their defaults of 0, false or null, so code that builds a
             * row this way must assign them afterwards if it needs them.
             */
            public ListEntity(int id, String eventId, String infoId, int isRelated, String eventType, int statMethod, String startTime, String endTime, String content, String crmUUId, String shopAlias, String shopNo, int msgStatus) {
                Id = id;
                EventId = eventId;
                InfoId = infoId;
                IsRelated = isRelated;
                EventType = eventType;
                StatMethod = statMethod;
                StartTime = startTime;
                EndTime = endTime;
                Content = content;
                CrmUUId = crmUUId;
                ShopAlias = shopAlias;
                ShopNo = shopNo;
                MsgStatus = msgStatus;
            }
        }
    }
}
