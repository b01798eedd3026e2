/*
 * Builds the personnel-analysis request: the token from the stored login result and the device id
 * go out with the shop id and time bounds, and the resulting Observable is composed with
 * RxSchedulers.applySchedulers(), which is shared with other requests. It dereferences the stored
 * login result, so it expects one to be present.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonAnalysisResult;

public class EventPersonnerAnalysisModel
implements IEventPersonnerAnalysisConstract.IEventPersonnerAnalysisModel {
    @Override
    public final Observable<EventPersonAnalysisResult> requestAnalysis(String shopUuid, String startTime, String endTime) {
        return Api.getInstance().mService.getEventPersonAnalysis(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), shopUuid, startTime, endTime, 1, 10000).compose(RxSchedulers.applySchedulers());
    }
}
