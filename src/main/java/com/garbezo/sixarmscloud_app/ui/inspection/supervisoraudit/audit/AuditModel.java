/*
 * Fetches one audit task from the API service. It passes the company id from the stored login
 * result along with the command, and it applies the shared ioToMain transformer before handing the
 * Observable to the presenter.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskResult;

public class AuditModel implements IAuditConstract.IAuditModel {

    @Override
    public final Observable<AuditTaskResult> getAuditTask(AuditTaskCommand auditTaskCommand) {
        return Api.getInstance().mService.getAuditTaskData(AppPreferences.getLoginResult().mLoginResultData.mCompanyId,auditTaskCommand)
                .compose(RxSchedulers.ioToMain());
    }

}
