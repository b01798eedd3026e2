package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Query for the event message list. Every value is public and set once by the constructor. The
 * annotation keys differ in case from the field names, e.g. shopUUId under "ShopUUId".
 */
public class EventMsgListExtBean {

    @c_2(a = "ShopUUId")
    public String                                                       shopUUId;
    @c_2(a = "STime")
    public String                                                       sTime;
    @c_2(a = "ETime")
    public String                                                       eTime;
    @c_2(a = "Tab")
    public String                                                       tab;
    /**
     * EventIds is a single String, not a list, so several ids must already be joined into one
     * string.
     */
    @c_2(a = "EventIds")
    public String                                                       eventIds;
    @c_2(a = "Search")
    public String                                                       search;
    @c_2(a = "MinMoney")
    public String                                                       minMoney;
    @c_2(a = "MaxMoney")
    public String                                                       maxMoney;
    @c_2(a = "CurPage")
    public int                                                          curPage;
    @c_2(a = "Size")
    public int                                                          size;
    /**
     * devices and operators reuse the selectable ItemListBean rows, so their isSelect flags travel
     * with them.
     */
    @c_2(a = "Devices")
    public List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> devices;
    @c_2(a = "Operators")
    public List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> operators;

    /**
     * Argument order differs from field order: devices and operators come before search. Money
     * bounds stay Strings and are passed as given.
     */
    public EventMsgListExtBean(String shopUUId, String sTime, String eTime, String tab, String eventIds, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> devices, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> operators, String search, String minMoney, String maxMoney, int curPage, int size) {
        this.shopUUId = shopUUId;
        this.sTime = sTime;
        this.eTime = eTime;
        this.tab = tab;
        this.eventIds = eventIds;
        this.devices = devices;
        this.operators = operators;
        this.search = search;
        this.minMoney = minMoney;
        this.maxMoney = maxMoney;
        this.curPage = curPage;
        this.size = size;
    }

}
