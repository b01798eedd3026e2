/*
 * Holds a result that extends BaseResult with a list of DeviceTotalStatusBean.ContentBean entries,
 * mapped to the "content" key through Gson's SerializedName and read back through a null-safe
 * getter.
 */
package com.garbezo.sixarmscloud_app.entity.device_manage;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopListDeviceStatus extends BaseResult implements Serializable {

    @SerializedName("content")
    private List<DeviceTotalStatusBean.ContentBean> content;

    /**
     * A null content yields a new empty list that is not stored.
     */
    public List<DeviceTotalStatusBean.ContentBean> getContent() {
        if (content == null) {
            return new ArrayList<>();
        }
        return content;
    }

    public ShopListDeviceStatus setContent(List<DeviceTotalStatusBean.ContentBean> content) {
        this.content = content;
        return this;
    }
}
