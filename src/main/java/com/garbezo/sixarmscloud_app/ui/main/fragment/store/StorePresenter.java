package com.garbezo.sixarmscloud_app.ui.main.fragment.store;

import rx.Subscription;

/**
 * Loads the store list and (un)marks favourites for FragmentStore; every request ends in exactly
 * one view callback, and the list load also hides the loading state.
 */
public class StorePresenter extends IStoreConstract.ISorePresenter {

    @Override
    public void onAttached() {
    }

    /**
     * Returns the subscription so the fragment can cancel the load when it is hidden.
     */
    public Subscription loadStore(String key) {
        // hideLoading runs on success and on error alike, so the loading state never stays up
        // after the list request ends.
        Subscription subscription = model.fetchStores(key)
                .subscribe(result -> {
                    view.hideLoading();
                    view.showStores(result);
                }, e -> {
                    view.hideLoading();
                    view.showRequestFailed();
                });
        // The subscription is registered with rxManager and also returned, so either the
        // presenter's manager or the fragment can end it.
        rxManager.addSubscription(subscription);
        return subscription;
    }

    public void collectStore(FragmentStore.StoreAdapter.ViewHolder holder, String userID, String shopUUID) {
        // holder is handed back with the result so the view can update that row. The favourite
        // calls never touch the loading state.
        rxManager.addSubscription(model.collectShop(userID, shopUUID)
                .subscribe(result -> view.showCollectResult(result, holder), e -> view.showCollectFailed()));
    }

    public void unCollectStore(FragmentStore.StoreAdapter.ViewHolder holder, String userID, String shopUUID) {
        rxManager.addSubscription(model.cancelCollectShop(userID, shopUUID)
                .subscribe(result -> view.showCancelCollectResult(result, holder), e -> view.showCancelCollectFailed()));
    }
}
