package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeding runs the click body of the activity's title-bar listener, taken from state slot 0,
 * with the clicked view from slot 1.
 */
public final class TitleBarClickInvoker extends AroundClosure {
    public TitleBarClickInvoker(Object[] target) {
        super(target);
    }

    /**
     * This matches StartClickInvoker, and the state array must stay in order: the listener first,
     * then the clicked view.
     */
    @Override
    public final Object run(Object[] args) {
        ((View.OnClickListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
