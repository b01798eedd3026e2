/*
 * Loads the appeal record list through the model and routes the outcome to the view: a result goes
 * to showAppealRecord, any error to showError.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appealvideo;

import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;

public class AppealVideoPresenter extends IAppealVideoConstract.IAppealVideoPresenter {

    @Override
    public final void onAttached() {

    }

    @Override
    final void loadAppealRecord(AppealRecordCommand command) {
        // The subscription is registered with rxManager rather than kept here, and the Throwable's
        // details never reach the view.
        rxManager.addSubscription(model.fetchAppealRecord(command)
                .subscribe(result -> onSuccess(result), e -> onError(e)));
    }

    private void onSuccess(AppealRecordResult result) {
        view.showAppealRecord(result);
    }


    private void onError(Throwable e) {
        view.showError();
    }

}
