/*
 * Fetches a shop's device list from the API service, sending the logged-in user's vToken and a
 * device id along with the shop id, and applies RxSchedulers.ioToMain before returning the
 * Observable.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;

public class RealQueryModel implements IRealQueryConstruct.IRealQueryModel {
    @Override
    public final Observable<ScShopDeivceListResult> queryShopDevices(String shopId) {
        return Api.getInstance().mService
                .getShopDeviceList(AppPreferences.getLoginResult().mLoginResultData.mVToken
                                ,DeviceUtil.getDeviceId2()
                                ,shopId
                ).compose(RxSchedulers.ioToMain());
    }
}
