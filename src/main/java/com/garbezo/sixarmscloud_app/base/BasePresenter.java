/*
 * Holds a view and model injected by attach, which then calls onAttached. The RxManager's
 * subscriptions are dropped by BaseFragment when its view is rebuilt or destroyed.
 */
package com.garbezo.sixarmscloud_app.base;

public abstract class BasePresenter<M, V> {
    public V view;
    public M model;
    public RxManager rxManager = new RxManager();

    //注入view和model,该类是m与v交互的桥梁
    final void attach(V view, M model) {
        this.view = view;
        this.model = model;
        onAttached();
    }

    //与view建立绑定关系后的回调，可以在此做一些操作
    public abstract void onAttached();

}
