/*
 * Builds the shop-list request for the model side of the contract. It sends the stored login
 * token, a device id and the shop-name filter to the API service, and composes the resulting
 * Observable with RxSchedulers.ioToMain before returning it.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.util.Log;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

/**
 * description|ShopListModel
 */

public class ShopListModel implements IShopListConstract.IShopListModel {

    @Override
    public final Observable<ScShopListResult> requestShopList(String sShopName) {
        Log.i("ShopListModel", "requestShopList");
        // getLoginResult must already hold login data; its token is read at each call, not cached
        // here.
        return Api.getInstance()
                .mService
                .getShopListData(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        DeviceUtil.getDeviceId2(), sShopName)
                .compose(RxSchedulers.ioToMain());
    }
}
