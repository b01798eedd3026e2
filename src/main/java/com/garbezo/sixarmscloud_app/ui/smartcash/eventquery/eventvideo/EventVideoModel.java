/*
 * Builds the two network requests behind the event-video screen: a page of history video for a
 * camera and time range, and the overlay list for one event in that range. Each call reads the
 * stored login token and the device id at call time and shifts delivery to the main thread via
 * RxSchedulers.ioToMain.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;

public class EventVideoModel implements IEventVideoConstruct.IEventVideoModel {

    @Override
    public Observable<ScHistoryVideoResult> loadHistoryVideo(String cameraID, String startTime, String endTime, int page) {
        // getLoginResult() is dereferenced when this method runs, so it needs a stored login; the
        // upload method comes from the login config, and page is passed through unchanged.
        return Api.getInstance().mService.getHistoryVideo(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(),
                cameraID, AppPreferences.getLoginResult().mConfig.mUploadMethod, 1, startTime, endTime, true, page)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ScOverlayResult> loadOverlayList(String cameraID, String startTime, String endTime, String eventID) {
        // Unlike the history request, this one sends fixed paging values and no upload method,
        // with eventID narrowing the results.
        return Api.getInstance().mService.getOverlayList(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(),
                cameraID, startTime, endTime, eventID, 1, 1000).compose(RxSchedulers.ioToMain());
    }
}
