/*
 * When run, calls RealQueryActivity.onClick, with state[0] cast to the activity and state[1] to
 * the View, and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class RealQueryActivityOnClickClosure extends  AroundClosure  {


    public RealQueryActivityOnClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        final Object[] state = this.state;
        ((com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity) state[0])
                .onClick((View) state[1]);
        return null;
    }
}
