/*
 * Carries the filters for an event list request: shop, time range, tab, event IDs, search text,
 * money range, paging, and the chosen devices and operators. The annotations fix the keys a
 * serializer such as Gson writes, so the Java names can change but the keys must stay as the
 * server reads them.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventMsgListExtBean {

    @SerializedName("ShopUUId")
    public String                                                       shopUUId;
    @SerializedName("STime")
    public String                                                       sTime;
    @SerializedName("ETime")
    public String                                                       eTime;
    @SerializedName("Tab")
    public String                                                       tab;
    @SerializedName("EventIds")
    public String                                                       eventIds;
    @SerializedName("Search")
    public String                                                       search;
    /**
     * The money bounds are strings, so the caller formats the numbers itself, and an empty or null
     * value is passed on unchanged.
     */
    @SerializedName("MinMoney")
    public String                                                       minMoney;
    @SerializedName("MaxMoney")
    public String                                                       maxMoney;
    @SerializedName("CurPage")
    public int                                                          curPage;
    @SerializedName("Size")
    public int                                                          size;
    /**
     * The device and operator lists reuse the item type from EventIndexResult, so each element
     * brings its Id, Name and isSelect flag.
     */
    @SerializedName("Devices")
    public List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> devices;
    @SerializedName("Operators")
    public List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> operators;

    /**
     * The parameters run in a different order from the fields: devices and operators come before
     * search, minMoney and maxMoney.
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
