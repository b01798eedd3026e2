/*
 * Drives the region-analysis screen. onAttached starts the event-list request at once, and
 * loadRegionAnalysis starts a statistics request on demand. Each request shows a loading message
 * when it is subscribed. On success or error it hides the message and then passes the view either
 * the result or an error signal. Every subscription is registered with rxManager from the base
 * presenter.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScEventListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class EventRegionAnalysisPresenter extends IEventRegionAnalysisConstract.IEventRegionAnalysisPresenter {

    @Override
    public final void onAttached() {
        // doOnSubscribe runs the loading step before the request goes out, so the message also
        // appears for a request that fails at once.
        rxManager.addSubscription(model.loadEventList()
                .doOnSubscribe(this::showEventLoading)
                .subscribe(this::onEventListLoaded, this::onEventError));
    }

    private void showEventLoading() {
        view.showLoading(App.getContext().getResources().getString(R.string.loading));
    }

    private void onEventListLoaded(ScEventListResult result) {
        view.hideLoading();
        view.showEventList(result);
    }

    /**
     * The throwable is dropped; the view learns only that loading the event list failed.
     */
    private void onEventError(Throwable t) {
        view.hideLoading();
        view.showEventError();
    }

    @Override
    final void loadRegionAnalysis(String startTime, String endTime, String eventCode, String curShopCode) {
        rxManager.addSubscription(model.loadRegionAnalysis(startTime, endTime, eventCode, curShopCode)
                .doOnSubscribe(this::showRegionLoading)
                .subscribe(this::onRegionLoaded, this::onRegionError));
    }

    private void showRegionLoading() {
        view.showLoading(App.getContext().getResources().getString(R.string.loading));
    }

    private void onRegionLoaded(EventRegionResult result) {
        view.hideLoading();
        view.showRegionResult(result);
    }

    /**
     * As with the event list, the error is not forwarded; showRegionError takes no arguments.
     */
    private void onRegionError(Throwable t) {
        view.hideLoading();
        view.showRegionError();
    }
}
