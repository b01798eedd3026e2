/*
 * Loads the shop list as soon as it is attached, passing an empty group id. The view shows loading
 * when the request is subscribed; the presenter hides loading before it forwards either the list
 * or an error, so the indicator is cleared on both paths.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics;

import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

public class EventStatisticesPresenter extends IEventStatisticsConstract.IEventStatisticsPresenter {

    @Override
    public void onAttached() {
        // The subscription goes into rxManager with the presenter's other subscriptions.
        rxManager.addSubscription(model.loadShopList("")
                .doOnSubscribe(this::showLoading)
                .subscribe(this::showShopList, this::showError));
    }

    private void showLoading() {
        view.showLoading();
    }

    private void showShopList(ScShopListResult deviceResult) {
        view.hideLoading();
        view.showShopList(deviceResult);
    }

    private void showError(Throwable t) {
        view.hideLoading();
        view.showError();
    }
}
