/*
 * Holds one pushed message record whose fields map through @SerializedName to capitalized JSON
 * keys such as Id, Content, ShopNo and EventTime. Every String getter turns a null field into an
 * empty string, and every String setter stores null as an empty string, so readers never see null
 * text whether a value came from JSON or from a setter. Int fields read 0 when nothing was set.
 * Setters return this so a record can be built in one chained expression, and Serializable lets
 * the whole record pass through Java object serialization.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialization can succeed because every field is a String or an int, and both are serializable.
 */
public class PushData implements Serializable {

    /**
     * A numeric id, kept separate from eventId, crmUUId and infoId, which are all held as text.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("Content")
    private String content;
    @SerializedName("CrmUUId")
    private String crmUUId;
    @SerializedName("DataType")
    private String dataType;
    @SerializedName("EventId")
    private String eventId;
    @SerializedName("EventTime")
    private String eventTime;
    @SerializedName("EventType")
    private String eventType;
    /**
     * Stored as a plain int that defaults to 0, so an explicit 0 cannot be told apart from a
     * missing ReportType key.
     */
    @SerializedName("ReportType")
    private int reportType;
    @SerializedName("ShopAlias")
    private String shopAlias;
    @SerializedName("ShopNo")
    private String shopNo;
    /**
     * StartTime and EndTime stay as the raw strings received. No parsing or range check happens
     * here, so an end before the start passes through unchanged.
     */
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("InfoId")
    private String infoId;
    @SerializedName("Title")
    private String title;

    /**
     * As with reportType and statMethod, reading 0 here may mean either an explicit 0 or a missing
     * MsgStatus key.
     */
    @SerializedName("MsgStatus")
    private int msgStatus;

    @SerializedName("StatMethod")
    private int statMethod;

    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers, not true or
     * false.
     */
    @SerializedName("IsRelated")
    private int isRelated;

    public int getId() {
        return id;
    }

    public PushData setId(int id) {
        this.id = id;
        return this;
    }

    public int getIsRelated() {
        return isRelated;
    }

    public PushData setIsRelated(int isRelated) {
        this.isRelated = isRelated;
        return this;
    }

    public int getStatMethod() {
        return statMethod;
    }

    public PushData setStatMethod(int statMethod) {
        this.statMethod = statMethod;
        return this;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public int getReportType() {
        return reportType;
    }

    public PushData setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public PushData setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
        return this;
    }

    /**
     * The empty-string default lets callers call equals or isEmpty on the result directly; an
     * absent EventId and an empty one read the same.
     */
    public String getEventId() {
        if (null == eventId) {
            return "";
        }
        return eventId;
    }

    public PushData setEventId(String eventId) {
        this.eventId = eventId == null ? "" : eventId;
        return this;
    }

    public String getContent() {
        if (null == content) {
            return "";
        }
        return content;
    }

    public PushData setContent(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public String getCrmUUId() {
        if (null == crmUUId) {
            return "";
        }
        return crmUUId;
    }

    public PushData setCrmUUId(String crmUUId) {
        this.crmUUId = crmUUId == null ? "" : crmUUId;
        return this;
    }

    public String getShopAlias() {
        if (null == shopAlias) {
            return "";
        }
        return shopAlias;
    }

    public PushData setShopAlias(String shopAlias) {
        this.shopAlias = shopAlias == null ? "" : shopAlias;
        return this;
    }

    public String getShopNo() {
        if (null == shopNo) {
            return "";
        }
        return shopNo;
    }

    public PushData setShopNo(String shopNo) {
        this.shopNo = shopNo == null ? "" : shopNo;
        return this;
    }

    public String getStartTime() {
        if (null == startTime) {
            return "";
        }
        return startTime;
    }

    public PushData setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
        return this;
    }

    public String getEndTime() {
        if (null == endTime) {
            return "";
        }
        return endTime;
    }

    public PushData setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
        return this;
    }

    public String getInfoId() {
        if (null == infoId) {
            return "";
        }
        return infoId;
    }

    public PushData setInfoId(String infoId) {
        this.infoId = infoId == null ? "" : infoId;
        return this;
    }

    public String getEventTime() {
        if (null == eventTime) {
            return "";
        }
        return eventTime;
    }

    public PushData setEventTime(String eventTime) {
        this.eventTime = eventTime == null ? "" : eventTime;
        return this;
    }

    public String getEventType() {
        if (null == eventType) {
            return "";
        }
        return eventType;
    }

    public PushData setEventType(String eventType) {
        this.eventType = eventType == null ? "" : eventType;
        return this;
    }

    public String getDataType() {
        if (null == dataType) {
            return "";
        }
        return dataType;
    }

    public PushData setDataType(String dataType) {
        this.dataType = dataType == null ? "" : dataType;
        return this;
    }

    public String getTitle() {
        if (null == title) {
            return "";
        }
        return title;
    }

    public PushData setTitle(String title) {
        this.title = title == null ? "" : title;
        return this;
    }
}
