/*
 * Runs the per-device statistics request for the view. fetchAnalysis subscribes to the model's
 * request and registers the subscription with rxManager. The view shows progress from the moment
 * of subscription until either outcome hides it again.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventEquipmentAnalysisResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

/**
 * Shows the progress dialog while the query runs, then hands the result or the failure to the
 * view.
 */
public class EventEquipmentAnalysisPresenter extends IEventEquipmentAnalysisConstract.IEventEquipmentAnalysisPresenter {

    @Override
    final void fetchAnalysis(String shopUuid, String startTime, String endTime) {
        // doOnSubscribe shows the loading message as soon as the subscription starts, before any
        // response arrives.
        rxManager.addSubscription(model.requestAnalysis(shopUuid, startTime, endTime)
                .doOnSubscribe(this::showProgress)
                .subscribe(this::onResult, this::onError));
    }

    private void showProgress() {
        view.showProgress(App.getContext().getResources().getString(R.string.loading));
    }

    private void onResult(EventEquipmentAnalysisResult result) {
        view.hideProgress();
        view.showResult(result);
    }

    /**
     * The Throwable itself is not passed on; the view only learns that the request failed.
     */
    private void onError(Throwable e) {
        view.hideProgress();
        view.showRequestFailed();
    }

    @Override
    public final void onAttached() {
    }
}
