/*
 * Process-wide singleton, created eagerly, that keeps lists of Subjects grouped by tag. unregister
 * removes one observable from its tag's list and returns the bus for chaining.
 */
package com.garbezo.sixarmscloud_app.base;

import rx.Observable;
import rx.subjects.Subject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class RxBus {

    private static RxBus instance = new RxBus();

    private RxBus() {
    }

    // 注册事件观察对象
    private ConcurrentHashMap<Object, List<Subject>> subscribers = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (instance == null) {
            return null;
        }
        return instance;
    }

    // 取消订阅
    public RxBus unregister(Object tag, Observable<?> observable) {
        // A null observable changes nothing.
        if (observable == null) {
            return getInstance();
        }

        List<Subject> dSubscribers = subscribers.get(tag);
        if (dSubscribers != null) {
            // The observable is cast to Subject; a different type throws a ClassCastException.
            dSubscribers.remove((Subject) observable);

            // Once a tag's list is empty, its entry is removed so the map keeps no empty lists.
            boolean uncompleted = dSubscribers == null || dSubscribers.isEmpty();
            if (uncompleted) {
                subscribers.remove(tag);
            }
        }

        return getInstance();
    }
}
