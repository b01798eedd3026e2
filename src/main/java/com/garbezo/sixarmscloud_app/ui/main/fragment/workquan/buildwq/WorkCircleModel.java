/*
 * Sends an AddEvent through the shared Api service along with the token from the stored login
 * result, and applies the RxSchedulers.ioToMain transformer before returning the Observable.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.main.AddEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

public class WorkCircleModel implements IWorkCircleConstruct.IWorkCircleModel{

    @Override
    public final Observable<BaseResult> addEvent(AddEvent addEvent) {
        // The token is read on each call, so a later login is used without recreating the model.
        String token = AppPreferences.getLoginResult().mLoginResultData.mVToken;
        return Api.getInstance().mService
                .addEvent(token, addEvent)
                .compose(RxSchedulers.ioToMain());
    }
}
