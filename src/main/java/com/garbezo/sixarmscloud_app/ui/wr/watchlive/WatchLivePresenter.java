/*
 * Connects the live-watch view to its model: each load call subscribes to a model request,
 * registers the subscription with rxManager, and sends the result or error to the matching view
 * method. Only video requests show a loading indicator; device requests do not.
 */
package com.garbezo.sixarmscloud_app.ui.wr.watchlive;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.wr.WrDeviceResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrRealTimeVideoResult;
import com.garbezo.sixarmscloud_app.ui.wr.R;

public class WatchLivePresenter extends IWatchLiveConstract.IWatchLivePresenter {


    @Override
    public void onAttached() {
    }

    @Override
    void loadDevices(String deviceType) {
        rxManager.addSubscription(model.requestDevices(deviceType).subscribe(wrDeviceResult -> showDevices(wrDeviceResult),
                throwable -> showDeviceError(throwable)));
    }

    private void showDevices(WrDeviceResult deviceResult){
        view.showDevices(deviceResult);
    }

    private void showDeviceError(Throwable throwable){
        view.showDeviceRequestFailed();
    }

    @Override
    void loadVideo(String deviceTp, int channelId) {
        // doOnSubscribe shows the loading text when the request starts, and both the success and
        // error paths below hide it, so the indicator comes down however the request ends.
        rxManager.addSubscription(model.requestVideo(deviceTp,channelId).doOnSubscribe(() -> {
            showLoading();
        }).subscribe(wrRealTimeVideoResult -> showVideo(wrRealTimeVideoResult),
                throwable -> showVideoError(throwable)));
    }

    private void showLoading(){
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    private void showVideo(WrRealTimeVideoResult videoResult){
        view.hideLoading();
        view.showVideo(videoResult);
    }

    private void showVideoError(Throwable throwable){
        view.hideLoading();
        view.showVideoRequestFailed();
    }
}
