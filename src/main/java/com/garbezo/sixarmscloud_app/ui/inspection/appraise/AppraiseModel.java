/*
 * Builds the request for a check list's top-level appraisal subjects for one shop, sending the
 * logged-in user's token and ID, and applies RxSchedulers.ioToMain() before handing the Observable
 * to the caller.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;

public class AppraiseModel implements IAppraiseConstract.IAppraiseModel {
    @Override
    public final Observable<AppraiseSubjectResult> requestAppraise(int listId, String shopUuid) {
        return Api.getInstance()
                .mService
                .appraiseSubject(AppPreferences.getLoginResult().mLoginResultData.mVToken, listId, shopUuid, AppPreferences.getLoginResult().mLoginResultData.mUserID, "")
                .compose(RxSchedulers.ioToMain());
    }
}
