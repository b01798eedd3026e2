package com.garbezo.sixarmscloud_app.base;

import c.e_2;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class RxBus {

    private static RxBus instance = new RxBus();

    private RxBus() {
    }

    // 注册事件观察对象
    private ConcurrentHashMap<Object, List<c.h.d>> subscribers = new ConcurrentHashMap<>();

    /**
     * The instance is created eagerly, so this never actually returns null.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            return null;
        }
        return instance;
    }

    // 取消订阅
    public RxBus unregister(Object tag, e_2<?> observable) {
        // A null observable is ignored.
        if (observable == null) {
            return getInstance();
        }

        List<c.h.d> dSubscribers = subscribers.get(tag);
        if (dSubscribers != null) {
            // The observable is cast to c.h.d; a different type throws a ClassCastException.
            dSubscribers.remove((c.h.d) observable);

            boolean uncompleted = dSubscribers == null || dSubscribers.isEmpty();
            if (uncompleted) {
                // Once a tag's list is empty it is removed so the map does not keep empty entries.
                subscribers.remove(tag);
            }
        }

        return getInstance();
    }
}
