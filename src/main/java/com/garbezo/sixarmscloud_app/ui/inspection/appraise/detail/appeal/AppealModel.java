/*
 * Requests the appeal list for one score record and organization name from the shared API service,
 * passing the stored login token and the fixed arguments 1 and 100. The Observable is returned
 * already composed with the shared ioToMain transformer.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealListResult;

public class AppealModel implements IAppealConstruct.IAppealModel{
    @Override
    public final Observable<AppealListResult> getAppealList(int scoreId, String orgName) {
        // The chained dereference requires a stored login result with data; if either is null,
        // this throws before any request is made.
        return Api.getInstance()
                .mService
                .appealList(AppPreferences.getLoginResult().mLoginResultData.mVToken, scoreId, orgName, 1, 100)
                .compose(RxSchedulers.<AppealListResult>ioToMain());
    }
}
