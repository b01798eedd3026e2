package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

/**
 * Query for the region analysis. shopUUIds is a single String holding every shop id to include,
 * and eventId selects one event.
 */
public class EventRegionParams {

    @c_2(a = "ShopUUIds")
    public String shopUUIds;
    @c_2(a = "EventId")
    public String eventId;
    @c_2(a = "STime")
    public String sTime;
    @c_2(a = "ETime")
    public String eTime;
    @c_2(a = "CurPage")
    public int    curPage;
    @c_2(a = "Size")
    public int    size;

    /**
     * curPage and size are stored as given; nothing checks that they are positive.
     */
    public EventRegionParams(String shopUUIds, String eventId, String sTime, String eTime, int curPage, int size) {
        this.shopUUIds = shopUUIds;
        this.eventId = eventId;
        this.sTime = sTime;
        this.eTime = eTime;
        this.curPage = curPage;
        this.size = size;
    }
}
