/*
 * Builds the two network requests for the message video screen on the shared Api service. Each
 * adds the stored login token, this device's id and fixed extra arguments. Each request is moved
 * onto IO threads, with results delivered on the main thread through RxSchedulers.ioToMain.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;

public class MessageVideoModel implements IMessageVideoConstruct.IEventVideoModel {

    @Override
    public final Observable<ScHistoryVideoResult> getHistoryVideo(String cameraCode, String startTime, String endTime, int format) {
        // Reads the login result twice, for the token and the upload method; a null login result
        // throws before any request is built.
        return Api.getInstance().mService.getHistoryVideo(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(), cameraCode, AppPreferences.getLoginResult().mConfig.mUploadMethod, 1,
                startTime, endTime, true, format
        ).compose(RxSchedulers.ioToMain());
    }

    @Override
    public final Observable<ScOverlayResult> getOverlayList(String cameraCode, String startTime, String endTime, String mnGuid) {
        return Api.getInstance().mService.getOverlayList(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), cameraCode, startTime, endTime, mnGuid, 1, 1000).compose(RxSchedulers.ioToMain());
    }
}
