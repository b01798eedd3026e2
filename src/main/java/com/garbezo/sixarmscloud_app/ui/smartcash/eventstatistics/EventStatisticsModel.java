/*
 * Fetches the shop/device-group list for a group id. It first rebuilds the API base URL from the
 * stored endpoint settings, then calls the service with the login token and device id. Results are
 * delivered on the main thread.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

public class EventStatisticsModel implements IEventStatisticsConstract.IEventStatisticsModel {

    @Override
    public Observable<ScShopListResult> loadShopList(String groupID) {
        return Api.getInstance()
                .changeBaseUrl((AppPreferences.isDefaultEndpoint() ? "https://" : "http://") +
                        AppPreferences.getIpPort().mIp + ("".equals(AppPreferences.getIpPort().mPort) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/"))
                .mService
                .getShopListData(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), groupID)
                .compose(RxSchedulers.ioToMain());
    }
}
