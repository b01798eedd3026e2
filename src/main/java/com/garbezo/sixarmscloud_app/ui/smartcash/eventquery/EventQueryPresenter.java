package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class EventQueryPresenter extends IEventQueryConstruct.IEventQueryPresenter {

    /**
     * Nothing to set up when the view attaches.
     */
    @Override
    public final void onAttached() {

    }

    /**
     * Loading shows while the index is requested and is hidden once the request ends; the view
     * checks the result's message code itself.
     */
    @Override
    final void requestEventIndex(String shopUuid, int curPage, int size) {
        rxManager.addSubscription(model.getEventIndex(shopUuid, curPage, size)
                .doOnSubscribe(() -> view.showLoading(App.getContext().getString(R.string.loading)))
                .doOnTerminate(() -> view.hideLoading())
                .subscribe(result -> view.onEventIndexResult(result), t -> view.onRequestError(t)));
    }
}
