/*
 * Turns the model's two requests into view calls for the event-video screen. Every request is
 * added to rxManager so its subscription is tracked with the presenter. requestHistoryVideo shows
 * a loading message on subscribe, requestHistoryVideoSilently skips it, and both call hideLoading
 * on error. Overlay failures go to view.showError instead.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class EventVideoPresenter extends IEventVideoConstruct.IEventVideoPresenter {

    /**
     * Nothing is loaded on attach; data arrives only when a request method is called.
     */
    @Override
    public void onAttached() {

    }

    public void requestHistoryVideo(String cameraID, String startTime, String endTime, int page) {
        // doOnSubscribe runs showLoading before the request is issued, so the loading text appears
        // before any result or error.
        rxManager.addSubscription(model.loadHistoryVideo(cameraID, startTime, endTime, page)
                .doOnSubscribe(this::showLoading)
                .subscribe(this::showHistoryVideo, this::hideLoadingAfterError));
    }

    private void showLoading() {
        // The loading text comes from the application context's resources, not the view's.
        view.showLoading(App.getContext().getResources().getString(R.string.loading));
    }

    private void showHistoryVideo(ScHistoryVideoResult historyVideoResult) {
        view.showHistoryVideo(historyVideoResult);
    }

    private void hideLoadingAfterError(Throwable t) {
        view.hideLoading();
    }

    /**
     * Same request as requestHistoryVideo but without the loading message; an error still calls
     * hideLoading.
     */
    public void requestHistoryVideoSilently(String cameraID, String startTime, String endTime, int page) {
        rxManager.addSubscription(model.loadHistoryVideo(cameraID, startTime, endTime, page)
                .subscribe(this::showHistoryVideoSilently, this::hideOnSilentError));
    }

    private void showHistoryVideoSilently(ScHistoryVideoResult scHistoryVideoResult) {
        view.showHistoryVideo(scHistoryVideoResult);
    }

    private void hideOnSilentError(Throwable throwable) {
        view.hideLoading();
    }

    /**
     * No loading state is shown for overlays, and errors call view.showError rather than
     * hideLoading.
     */
    public void requestOverlayList(String cameraID, String startTime, String endTime, String eventID) {
        rxManager.addSubscription(model.loadOverlayList(cameraID, startTime, endTime, eventID)
                .subscribe(this::showOverlayList, this::showError));
    }

    private void showOverlayList(ScOverlayResult scOverlayResult) {
        view.showOverlayList(scOverlayResult);
    }

    private void showError(Throwable t) {
        view.showError();
    }
}
