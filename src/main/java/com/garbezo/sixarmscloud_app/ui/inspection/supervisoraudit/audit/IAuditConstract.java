/*
 * Declares the audit screen's roles: a model that returns an Observable of AuditTaskResult for an
 * AuditTaskCommand, a view that can show a result, an empty state or a loading dialog, and a
 * presenter bound to both that starts the load through loadAudit.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskResult;

/**
 * 督察稽核
 */

public interface IAuditConstract {

    interface IAuditModel extends BaseModel {
        Observable<AuditTaskResult> getAuditTask(AuditTaskCommand auditTaskCommand);
    }

    interface IAuditView extends PresenterView{
        void showEmpty();
        void showAudit(AuditTaskResult auditTaskResult);
        void showLoading(String msg);
        void hideLoading();
    }

    abstract class IAuditPresenter extends BasePresenter<IAuditModel,IAuditView>{
        /**
         * Package-private, so only classes in this package can start a load.
         */
        abstract void loadAudit(AuditTaskCommand auditTaskCommand);
    }

}
