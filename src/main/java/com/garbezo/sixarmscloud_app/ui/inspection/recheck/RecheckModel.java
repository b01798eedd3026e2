/*
 * Supplies the two network calls the recheck screen needs. Both go through
 * Api.getInstance().mService and are passed through RxSchedulers.ioToMain() before being returned.
 * Each call reads the stored login result from AppPreferences at the moment it is made.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.recheck;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoDetailResult;

public class RecheckModel implements IRecheckConstract.IRecheckModel {

    @Override
    public Observable<ImproveinfoDetailResult> getImproveInfoDetail(int improveId) {
        // getLoginResult() must return a result whose mLoginResultData is set, or this chain of
        // field reads throws NullPointerException.
        return Api.getInstance().mService.improveInfoDetails(AppPreferences.getLoginResult().mLoginResultData.mVToken,improveId,AppPreferences.getLoginResult().mLoginResultData.mUserID,"").compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ImproveDetailListResult> getImproveDetailList(int improveInfoId) {
        return Api.getInstance().mService.getDetailList(AppPreferences.getLoginResult().mLoginResultData.mVToken,improveInfoId,1,100).compose(RxSchedulers.ioToMain());
    }
}
