package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import c.e_2;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;

/**
 * Builds the two group queries with the logged-in user's VToken, both switched to IO then main
 * thread.
 */
public class ShopGroupModel implements IShopGroupConstract.IShopListModel {

    @Override
    public final e_2<UserGroupListResult> searchGroups(String shopName, String type) {
        // Fixed arguments false and 1 are sent with every shop-list request.
        return Api.getInstance().mService.getUserGroupList(AppPreferences.getLoginResult().mLoginResultData.mVToken
                , shopName, type, false, 1).a(RxSchedulers.ioToMain());
    }

    @Override
    public final e_2<UserGroupListResult> queryGroups(String shopName) {
        return Api.getInstance().mService.getWorkCircleOrgInfo(AppPreferences.getLoginResult().mLoginResultData.mVToken
                , shopName).a(RxSchedulers.ioToMain());
    }

}
