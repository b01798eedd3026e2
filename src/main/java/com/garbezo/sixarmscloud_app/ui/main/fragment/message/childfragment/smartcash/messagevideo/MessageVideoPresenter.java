/*
 * Turns view actions into model requests and hands the results back to the view, registering each
 * Rx subscription with rxManager. requestVideo shows a loading dialog when the request is
 * subscribed, and reloadVideo fetches the same data without it. requestVideoByType loads the
 * overlay list and tells the view to hide overlays if that fails.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.ui.R;

public class MessageVideoPresenter extends IMessageVideoConstruct.IEventVideoPresenter {

    /**
     * Nothing is prepared on attach; each request starts from an explicit call.
     */
    @Override
    public final void onAttached() {

    }

    public final void requestVideo(String cameraCode, String startTime, String endTime, int format) {
        // doOnSubscribe shows the loader at subscription time, before any response. On success
        // only showHistoryVideo is called here; hideLoading runs only on the error path.
        rxManager.addSubscription(model.getHistoryVideo(cameraCode, startTime, endTime, format)
                .doOnSubscribe(this::showLoading)
                .subscribe(this::showHistoryVideo, this::onHistoryVideoError)
        );
    }

    private void showLoading() {
        view.showLoading(App.getContext().getResources().getString(R.string.loading));
    }

    private void showHistoryVideo(final ScHistoryVideoResult result) {
        view.showHistoryVideo(result);
    }

    private void onHistoryVideoError(Throwable e) {
        view.hideLoading();
    }

    /**
     * Same request as requestVideo but without the loading dialog; an error still calls
     * hideLoading.
     */
    public final void reloadVideo(String cameraCode, String startTime, String endTime, int format) {
        rxManager.addSubscription(model.getHistoryVideo(cameraCode, startTime, endTime, format)
                .subscribe(this::showHistoryVideoSilently, this::onHistoryVideoSilentError));
    }

    private void showHistoryVideoSilently(final ScHistoryVideoResult result) {
        view.showHistoryVideo(result);
    }

    private void onHistoryVideoSilentError(Throwable e) {
        view.hideLoading();
    }

    public final void requestVideoByType(String cameraCode, String startTime, String endTime, String mnGuid) {
        rxManager.addSubscription(model.getOverlayList(cameraCode, startTime, endTime, mnGuid)
                .subscribe(this::showOverlay, this::onOverlayError));
    }

    private void showOverlay(final ScOverlayResult result) {
        view.showOverlay(result);
    }

    private void onOverlayError(Throwable e) {
        view.hideOverlay();
    }
}
