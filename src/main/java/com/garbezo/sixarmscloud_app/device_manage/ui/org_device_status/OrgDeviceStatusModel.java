/*
 * Fetches organisation device status for a keyword, using the stored login's token, user id and
 * company id plus a fixed "app" argument. The observable is composed to work on the IO scheduler
 * and deliver on the main thread.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.device_manage.OrgDeviceStatusResult;

/**
 * 组织设备接口model
 */
public class OrgDeviceStatusModel implements IOrgDeviceStatusConstruct.IOrgDeviceStatusModel {
    @Override
    public final Observable<OrgDeviceStatusResult> getDeviceStatus(String keyword) {
        LoginResult.LoginResultData result = AppPreferences.getLoginResult().mLoginResultData;
        // Reads the login on each call, and it needs a login to have been stored.
        return Api.getInstance().mService.getOrgDeviceStatus("app", result.mVToken, result.mUserID, result.mCompanyId, keyword).compose(RxSchedulers.ioToMain());
    }
}
