package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventEquipmentAnalysisResult;

/**
 * Requests the event counts per device of one shop for a date range.
 */
public class EventEquipmentAnalysisModel implements IEventEquipmentAnalysisConstract.IEventEquipmentAnalysisModel {
    /**
     * Both bounds go to the server unchanged. The login token and device id are read on each call,
     * so every request uses the current login.
     */
    @Override
    public final Observable<EventEquipmentAnalysisResult> requestAnalysis(String shopUuid, String startTime, String endTime) {
        // Page 1 with size 10000 fetches the whole table in one page, as the other statistics do.
        return Api.getInstance().mService.getEventEquipmentAnalysis(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(), shopUuid, startTime, endTime, 1, 10000)
                .compose(RxSchedulers.ioToMain());
    }
}
