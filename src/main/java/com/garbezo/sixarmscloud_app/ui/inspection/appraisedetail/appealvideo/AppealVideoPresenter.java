/*
 * Submits an appeal record through the model and passes the outcome to the view: a result goes to
 * showAppealResult and an error goes to showError. The subscription is handed to rxManager from
 * the base presenter.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.appealvideo;

import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;

public class AppealVideoPresenter extends IAppealVideoConstract.IAppealVideoPresenter {
    @Override
    public void release() {

    }

    @Override
    void submitAppeal(AppealRecordCommand command) {
        // No scheduler is applied here, so both callbacks run on whatever thread the model's
        // Observable emits on.
        rxManager.addSubscription(
                model.submitAppeal(command)
                        .subscribe(response -> onAppealSuccess(response), e -> onAppealError(e)));
    }

    private void onAppealSuccess(AppealRecordResult item) {
        view.showAppealResult(item);
    }

    private void onAppealError(Throwable e) {
        view.showError(e);
    }
}
