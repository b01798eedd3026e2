package com.garbezo.sixarmscloud_app.base;

import c.e_2;
import c.l;

import java.util.HashMap;
import java.util.Map;

public final class RxManager {

    public RxBus rxBus = RxBus.getInstance();
    private Map<String, e_2<?>> subscriptions = new HashMap<>();
    private c.i.b_2 compositeSubscription = new c.i.b_2();

    /**
     * Everything added here is cancelled together by unsubscribeAll.
     */
    public final void addSubscription(l subscriber) {
        compositeSubscription.a(subscriber);
    }

    public final void unsubscribeAll() {
        compositeSubscription.unsubscribe();

        // The subscriptions map is never filled in the code shown, so this loop currently does
        // nothing.
        for (Map.Entry<String, e_2<?>> entry : subscriptions.entrySet()) {
            String key = entry.getKey();
            e_2<?> subscription = entry.getValue();
            rxBus.unregister(key, subscription);
        }
    }
}
