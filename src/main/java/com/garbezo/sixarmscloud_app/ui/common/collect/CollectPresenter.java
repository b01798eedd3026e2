/*
 * Loads one store for the collect screen: loadStore subscribes to the model's store request and
 * registers the subscription with rxManager, shows loading when the subscription starts, and on
 * success or error hides loading before handing the view either the result or an error signal.
 */
package com.garbezo.sixarmscloud_app.ui.common.collect;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.R;

public class CollectPresenter extends ICollectConstract.ICollectPresenter {

    @Override
    public final void onAttached() {

    }

    public final void loadStore(String storeId){
        rxManager.addSubscription(model.requestStore(storeId).doOnSubscribe(() -> showLoading())
                .subscribe(result -> onStoreLoaded(result), e -> onLoadFailed(e)));
    }

    private void showLoading() {
        App.getInstance().getString(R.string.loadingShop);
        view.showLoading();
    }

    private void onStoreLoaded(StoreResult result) {
        view.hideLoading();
        view.showStore(result);
    }
    private void onLoadFailed(Throwable e) {
        view.hideLoading();
        // The throwable is dropped here; the view only gets a generic error call.
        view.showError();
    }
}
