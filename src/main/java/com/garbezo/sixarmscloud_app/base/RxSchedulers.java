package com.garbezo.sixarmscloud_app.base;

import c.e_2;

public final class RxSchedulers {

    /**
     * Used as a transformer so the thread switch can be applied inline in a chain.
     */
    public static <T> e_2.c_2<T, T> ioToMain() {
        return observable -> applySchedulers(observable);
    }

    // 在io线程订阅，在主线程观察
    private static e_2 applySchedulers(e_2 observable) {
        // Subscription work runs on the scheduler from c.g.a_2.c(), and results are delivered on
        // the main-thread scheduler from c.a.b.a_2.a().
        return observable.b(c.g.a_2.c())
                .a(c.a.b.a_2.a());
    }
}
