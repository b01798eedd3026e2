/*
 * Runs the device-status request and forwards its outcome to the view. The loading message appears
 * when the observable is subscribed. Both success and failure hide it first, then show the result
 * or the error message. Each subscription is registered with rxManager.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.device_manage.R;
import com.garbezo.sixarmscloud_app.entity.device_manage.OrgDeviceStatusResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * 组织设备 p 层
 */
public class OrgDeviceStatusPresenter extends IOrgDeviceStatusConstruct.IOrgDeviceStatusPresenter {

    /**
     * The loading text comes from the application context, not from the view.
     */
    private void showLoading() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    /**
     * Nothing is loaded on attach, because the activity starts the first load itself in initView.
     */
    @Override
    public final void onAttached() {

    }

    public final void loadDeviceStatus(String keyword) {
        rxManager.addSubscription(model.getDeviceStatus(keyword).doOnSubscribe(() -> {
            showLoading();
        }).subscribe(new RxSubscriber() {
            @Override
            public final void onSuccess(BaseResult arg) {
                // RxSubscriber hands back a BaseResult. The cast holds because this observable
                // emits OrgDeviceStatusResult.
                OrgDeviceStatusResult orgDeviceStatusResult = (OrgDeviceStatusResult) arg;
                view.hideLoading();
                view.showDeviceStatus(orgDeviceStatusResult);
            }

            @Override
            public final void onFailure(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        }));
    }
}
