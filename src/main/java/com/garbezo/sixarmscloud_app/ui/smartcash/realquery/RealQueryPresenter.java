/*
 * Subscribes to the model's device query, registers the subscription with rxManager, and hands the
 * result or error to the view.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;

public class RealQueryPresenter extends IRealQueryConstruct.IRealQueryPresenter {
    /**
     * Nothing happens on attach; loading starts only when loadShopDevices is called.
     */
    @Override
    public final void onAttached() {

    }

    /**
     * Each call adds a new subscription, and earlier ones are not cancelled here.
     */
    public final void loadShopDevices(String shopId){
        rxManager.addSubscription(
                model.queryShopDevices(shopId)
                        .subscribe(result -> showResult(result),
                                throwable -> showError(throwable))
        );

    }

    private void showResult(ScShopDeivceListResult result) {
        view.onQueryResult(result);
    }


    private void showError(Throwable throwable) {
        view.onQueryError(throwable);
    }
}
