package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Opens the camera list once aroundClick proceeds; state[0] must be a RealQueryActivity$1.
 */
public final class RealQueryActivityFirstClosure extends AroundClosure {


    public RealQueryActivityFirstClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        final Object[] state = this.state;

        ((com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity$1) state[0])
                .onClick((android.view.View) state[1]);
        return null;
    }
}
