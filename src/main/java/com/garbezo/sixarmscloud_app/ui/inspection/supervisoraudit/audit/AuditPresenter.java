/*
 * Loads an audit task through the model and drives the view around the request. A loading dialog
 * appears on subscribe, a result goes to showAudit, and an error switches to the empty view.
 * Either outcome then dismisses the dialog.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class AuditPresenter extends IAuditConstract.IAuditPresenter {

    @Override
    final void loadAudit(AuditTaskCommand auditTaskCommand) {
        rxManager.addSubscription(model.getAuditTask(auditTaskCommand)
                .doOnSubscribe(()->showLoading())
                .subscribe(result -> onAuditLoaded(result),throwable -> onAuditError(throwable)));
    }

    private void showLoading() {
        String msg = App.getInstance().getString(R.string.loading);
        view.showLoading(msg);
    }

    private void onAuditLoaded(AuditTaskResult auditTaskResult) {
        // The data is shown before the dialog is dismissed.
        view.showAudit(auditTaskResult);
        view.hideLoading();
    }

    private void onAuditError(Throwable throwable) {
        view.showEmpty();
        view.hideLoading();
    }

    @Override
    public final void onAttached() {}

}
