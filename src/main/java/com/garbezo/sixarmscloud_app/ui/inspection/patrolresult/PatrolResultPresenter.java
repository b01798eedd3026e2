/*
 * Drives the patrol result screen. loadResults subscribes to the model's fetch and shows the
 * view's refresh indicator when the subscription starts. On success or on error it hides the
 * indicator, then passes the result or an error state to the view.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult;

import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListResult;

public class PatrolResultPresenter
        extends IPatrolResultConstract.IPatrolResultPresenter {

    public PatrolResultPresenter() {
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void loadResults(String storeUUID, String start, String end, int currentPage) {
        // Registering the subscription with rxManager lets it be tracked alongside the presenter's
        // others.
        rxManager.addSubscription(model.fetchPatrolResults(storeUUID, start, end, currentPage)
                .doOnSubscribe(() -> showLoading())
                .subscribe(this::handleResult, this::handleError));
    }

    private void showLoading() {
        view.showRefreshing();
    }

    private void handleResult(QuestionNaireQuesListResult result) {
        view.hideRefreshing();
        view.showPatrolResults(result);
    }

    private void handleError(Throwable error) {
        view.hideRefreshing();
        view.showLoadError();
    }

}
