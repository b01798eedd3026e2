/*
 * Builds the two group queries used by the presenter. searchGroups calls the user group list
 * endpoint with a name filter and a type. queryGroups calls the work circle org info endpoint with
 * a name filter. Both send the login's vToken and use ioToMain, so their results arrive on the
 * main thread.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;

import rx.Observable;

public class ShopGroupModel implements IShopGroupConstract.IShopListModel {

    @Override
    public final Observable<UserGroupListResult> searchGroups(String shopName, String type) {
        return Api.getInstance().mService.getUserGroupList(AppPreferences.getLoginResult().mLoginResultData.mVToken
                , shopName, type, false, 1).compose(RxSchedulers.ioToMain());
    }

    @Override
    public final Observable<UserGroupListResult> queryGroups(String shopName) {
        return Api.getInstance().mService.getWorkCircleOrgInfo(AppPreferences.getLoginResult().mLoginResultData.mVToken
                , shopName).compose(RxSchedulers.ioToMain());
    }

}
