/*
 * Forwards a reload click from inside aroundClick: run casts its stored state, calls the
 * listener's onClick, and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Reloads the video once aroundClick proceeds;
 * state[0] must be a RealQueryActivity.ReloadClickListener.
 */
public final class ReloadClickClosure extends AroundClosure {


    public ReloadClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        // state[1] must be the clicked View; any other type fails here with ClassCastException.
        final Object[] state = this.state;

        ((com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity.ReloadClickListener) state[0])
                .onClick((android.view.View) state[1]);
        return null;
    }
}
