/*
 * Carries a row click through the click aspect; when the aspect proceeds, run passes the adapter
 * in state[0] and the clicked view in state[1] to dispatchClick.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class BaseAdapterClickClosure extends AroundClosure {

    public BaseAdapterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        BaseRecyclerViewAdapter.dispatchClick((BaseRecyclerViewAdapter) this.state[0], (View) this.state[1]);
        return null;
    }
}
