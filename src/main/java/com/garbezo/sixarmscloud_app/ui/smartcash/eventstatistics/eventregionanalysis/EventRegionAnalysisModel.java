/*
 * Builds the two network requests for the region-analysis screen: the event list, and the region
 * statistics for a time range, event and shop. Both read the login token and device id at the
 * moment of the call and return the composed Observable without subscribing; subscribing is left
 * to the presenter.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionParams;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScEventListResult;

public class EventRegionAnalysisModel implements IEventRegionAnalysisConstract.IEventRegionAnalysisModel {

    @Override
    public final Observable<ScEventListResult> loadEventList() {
        // The trailing arguments 1 and 100 are fixed, so every call sends the same request apart
        // from the token and device id.
        return Api.getInstance().mService
                .getScEventList(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), 1, 100)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public final Observable<EventRegionResult> loadRegionAnalysis(String startTime, String endTime, String eventCode, String curShopCode) {
        // The four caller strings go unchanged into EventRegionParams, together with the fixed
        // values 1 and 1000.
        return Api.getInstance().mService
                .getStoreFreAlsIndex(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        DeviceUtil.getDeviceId2(),
                        new EventRegionParams(startTime, endTime, eventCode, curShopCode, 1, 1000))
                .compose(RxSchedulers.ioToMain());
    }
}
