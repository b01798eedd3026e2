/*
 * Builds the three server requests for the video query screen. Each method reads the stored login
 * token and the device id at call time and passes them with its own arguments to the shared API
 * service. It then applies the RxSchedulers.ioToMain() transformer before returning the
 * Observable. A login result must already be stored, because each call dereferences it with no
 * null check.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;

public class VideoQueryModel implements IVideoQueryConstruct.IVideoQueryModel {
    @Override
    public final Observable<ScShopDeivceListResult> getShopDeviceList2(String shopId) {
        return Api.getInstance().mService.getShopDeviceList(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(),
                shopId).compose(RxSchedulers.ioToMain());
    }

    @Override
    public final Observable<ScHistoryVideoResult> getHistoryVideo2(String cameraId, int pageNum, String startTime, String endTime, int pageSize) {
        // Besides the caller's arguments, the upload method is read from the stored login config
        // on each call, and the sixth server argument is always false.
        return Api.getInstance().mService.getHistoryVideo(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(),
                cameraId,
                AppPreferences.getLoginResult().mConfig.mUploadMethod,
                pageNum,
                startTime,
                endTime,
                false,
                pageSize).compose(RxSchedulers.ioToMain());
    }

    @Override
    public final Observable<ScOverlayResult> getOverlayList2(String mCameraId, String date1, String date2, String num) {
        // The caller's num is passed as a string. The two trailing arguments are fixed at 1 and
        // 1000 for every overlay request.
        return Api.getInstance().mService.getOverlayList(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(),
                mCameraId,
                date1,
                date2,
                num,
                1,
                1000
                ).compose(RxSchedulers.ioToMain());
    }

}
