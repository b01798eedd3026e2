/*
 * Supplies a Transformer for compose() that moves subscription work to the io scheduler and
 * delivers results on the Android main thread; applySchedulers() returns the same transformer as
 * ioToMain().
 */
package com.garbezo.sixarmscloud_app.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxSchedulers {

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return observable -> applySchedulers(observable);
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return ioToMain();
    }

    // 在io线程订阅，在主线程观察
    private static Observable applySchedulers(Observable observable) {
        // Subscription work runs on Schedulers.io(), and results are delivered on
        // AndroidSchedulers.mainThread().
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
