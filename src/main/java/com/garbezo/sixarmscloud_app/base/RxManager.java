/*
 * Holds one presenter's Rx work. Subscriptions added through addSubscription collect in a
 * CompositeSubscription. unsubscribeAll cancels all of them and unregisters each tag and
 * observable pair in the map from the RxBus.
 */
package com.garbezo.sixarmscloud_app.base;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

public final class RxManager {

    public RxBus rxBus = RxBus.getInstance();
    private Map<String, Observable<?>> subscriptions = new HashMap<>();
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public final void addSubscription(Subscription subscriber) {
        compositeSubscription.add(subscriber);
    }

    public final void unsubscribeAll() {
        // After this call the CompositeSubscription stays unsubscribed, so any subscription added
        // to it later is unsubscribed right away.
        compositeSubscription.unsubscribe();

        for (Map.Entry<String, Observable<?>> entry : subscriptions.entrySet()) {
            String key = entry.getKey();
            Observable<?> subscription = entry.getValue();
            rxBus.unregister(key, subscription);
        }
    }
}
