/*
 * Drives the video query screen. Each public load method subscribes to one model Observable,
 * registers the subscription with rxManager and routes success or failure to a view callback. The
 * only difference between the two history loads is whether a loading message appears when the
 * request starts. The model and view are reached through inherited fields and must be set before
 * any load method runs.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class VideoQueryPresenter extends IVideoQueryConstruct.IVideoQueryPresenter {

    public final void loadShopDevices(String shopId) {
        rxManager.addSubscription(model.getShopDeviceList2(shopId).subscribe(
                // 网络请求成功
                result -> onShopDevicesLoaded(result),
                // 网络请求失败
                error -> onShopDevicesError(error)));
    }

    private void onShopDevicesLoaded(ScShopDeivceListResult shopDevicesResult) {
        view.showShopDevices(shopDevicesResult);
    }

    /**
     * On failure only the loading indicator is hidden. The success path does not hide it.
     */
    private void onShopDevicesError(Throwable error) {
        view.hideLoading();
    }

    public final void loadHistoryVideo(String cameraId, int pageNum, String startTime, String endTime, int pageSize) {
        // doOnSubscribe runs when the request is subscribed, so the loading message appears before
        // the network call starts.
        rxManager.addSubscription(model.getHistoryVideo2(cameraId, pageNum, startTime, endTime, pageSize)
                .doOnSubscribe(() -> showLoadingMessage())
                .subscribe(
                        // 网络请求成功
                        result -> onHistoryVideoLoaded(result),
                        // 网络请求失败
                        error -> onHistoryVideoError(error)));
    }

    private void showLoadingMessage() {
        view.showLoading(App.getInstance().getResources().getString(R.string.loading));
    }

    private void onHistoryVideoLoaded(ScHistoryVideoResult result) {
        view.showHistoryVideo(result);
    }

    private void onHistoryVideoError(Throwable error) {
        view.showHistoryError();
    }

    /**
     * Same request and callbacks as loadHistoryVideo, but it shows no loading message, so the
     * request runs without a visible loading state.
     */
    public final void loadHistoryVideoSilently(String cameraId, int pageNum, String startTime, String endTime, int pageSize) {
        rxManager.addSubscription(model.getHistoryVideo2(cameraId, pageNum, startTime, endTime, pageSize)
                .subscribe(
                        // 网络请求成功
                        result -> showHistoryVideo(result),
                        // 网络请求失败
                        error -> onHistoryVideoSilentError(error)));
    }

    private void showHistoryVideo(ScHistoryVideoResult result) {
        view.showHistoryVideo(result);
    }

    private void onHistoryVideoSilentError(Throwable error) {
    view.showHistoryError();
}

    public final void loadOverlays(String mCameraId, String date1, String date2, String num) {
        rxManager.addSubscription(model.getOverlayList2(mCameraId, date1, date2, num)
                .subscribe(
                        // 网络请求成功
                        result -> onOverlaysLoaded(result),
                        // 网络请求失败
                        error -> onOverlaysError(error)));
    }

    private void onOverlaysLoaded(ScOverlayResult result) {
        view.showOverlays(result);
    }

    private void onOverlaysError(Throwable error) {
        view.showOverlayError();
    }

    /**
     * Nothing is loaded on attach. Every request starts from an explicit call to a load method.
     */
    @Override
    public final void onAttached() {
    }
}
