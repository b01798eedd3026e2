package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;

/**
 * Requests the shop's event index with no tab, so it covers the POS and the scale events.
 */
public class EventQueryModel implements IEventQueryConstruct.IEventQueryModel {

    @Override
    public final Observable<EventIndexResult> getEventIndex(String shopUuid, int curPage, int size) {
        return Api.getInstance().mService.getEventIndex(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(), shopUuid, null, curPage, size).compose(RxSchedulers.ioToMain());
    }
}
