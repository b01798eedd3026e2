package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventAnalysisResult;

/**
 * Sends the event analysis request to the API service, adding the stored login token and a device
 * id ahead of the caller's arguments.
 */
public class EventAnalysisModel implements IEventAnalysisConstract.IEventAnalysisModel {

    @Override
    public Observable<EventAnalysisResult> queryAnalysis(String deviceGrpid, String beginTime, String endTime, int rankCount) {
        // The first argument travels as the group id of the request; the result is composed with
        // RxSchedulers.ioToMain() before being returned to the caller.
        return Api.getInstance().mService.getEventAnalysis(
                AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), deviceGrpid,
                beginTime, endTime, 1, rankCount)
                .compose(RxSchedulers.ioToMain());
    }
}
