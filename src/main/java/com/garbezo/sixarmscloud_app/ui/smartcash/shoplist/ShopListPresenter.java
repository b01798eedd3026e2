/*
 * Requests the shop list for a key from the model and shows a loading message while subscribed. It
 * passes the result, or a failure, to the view.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

/**
 * Presenter for shop  list
 */

public class ShopListPresenter extends IShopListConstract.IShopListPresenter {

    @Override
    public final void onAttached() {

    }

    public final void loadShops(String key) {
        // The subscription is kept in rxManager. Loading is shown on subscribe and hidden on both
        // success and error, so the indicator never stays up after the request ends.
        rxManager.addSubscription(model.requestShopList(key)
                .doOnSubscribe(this::showLoading)
                .subscribe(this::onShopsLoaded, this::onLoadError));
    }

    private void showLoading() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }


    private void onShopsLoaded(ScShopListResult result) {
        view.hideLoading();
        view.showShopList(result);
    }

    private void onLoadError(Throwable e) {
        view.hideLoading();
        view.showRequestFailed();
    }


}
