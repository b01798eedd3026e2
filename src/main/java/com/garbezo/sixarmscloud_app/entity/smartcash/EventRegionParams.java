/*
 * Holds the query for region statistics: shop IDs, an event ID, a start and end time, and paging
 * by CurPage and Size. The annotations set the keys a serializer writes, independent of the Java
 * names.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class EventRegionParams {

    @SerializedName("ShopUUIds")
    public String shopUUIds;
    @SerializedName("EventId")
    public String eventId;
    @SerializedName("STime")
    public String sTime;
    @SerializedName("ETime")
    public String eTime;
    @SerializedName("CurPage")
    public int    curPage;
    @SerializedName("Size")
    public int    size;

    public EventRegionParams(String shopUUIds, String eventId, String sTime, String eTime, int curPage, int size) {
        this.shopUUIds = shopUUIds;
        this.eventId = eventId;
        this.sTime = sTime;
        this.eTime = eTime;
        this.curPage = curPage;
        this.size = size;
    }
}
