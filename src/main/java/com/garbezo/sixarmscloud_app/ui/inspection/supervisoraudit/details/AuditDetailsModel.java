/*
 * Fetches one audit task's details for the logged-in company and returns them as an Observable.
 * The shared RxSchedulers.ioToMain transformer is applied to it.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.details;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsResult;

public class AuditDetailsModel implements IAuditDetailsConstract.IAuditDetailsModel {
    @Override
    public final Observable<AuditDetailsResult> requestDetails(AuditDetailsCommand command) {
        // A stored login result must exist, because the company id is read from it on every
        // request.
        return Api.getInstance().mService.getAuditDetails(AppPreferences.getLoginResult().mLoginResultData.mCompanyId, command).compose(RxSchedulers.ioToMain());
    }
}
