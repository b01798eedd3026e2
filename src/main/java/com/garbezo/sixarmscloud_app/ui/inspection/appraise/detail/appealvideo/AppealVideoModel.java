/*
 * Fetches the appeal record list for the appeal video screen, sending the logged-in session's
 * token from AppPreferences with the caller's command and returning the reply as an Observable.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appealvideo;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;

public class AppealVideoModel implements IAppealVideoConstract.IAppealVideoModel {

    @Override
    public final Observable<AppealRecordResult> fetchAppealRecord(AppealRecordCommand command) {
        // The token is read at call time, so a login result must already be stored when this runs.
        return Api.getInstance().mService.getAppealRecord(AppPreferences.getLoginResult().mLoginResultData.mVToken, command)
                .compose(RxSchedulers.ioToMain());
    }
}
