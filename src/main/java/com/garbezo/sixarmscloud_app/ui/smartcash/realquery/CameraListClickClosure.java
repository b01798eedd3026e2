/*
 * Runs the wrapped click once the around advice proceeds: it casts state[0] to the listener and
 * state[1] to a View, then calls onClick. The args array is ignored, and the method always returns
 * null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Opens the camera list once aroundClick proceeds;
 * state[0] must be a RealQueryActivity.CameraListClickListener.
 */
public final class CameraListClickClosure extends AroundClosure {


    public CameraListClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        final Object[] state = this.state;

        ((com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity.CameraListClickListener) state[0])
                .onClick((android.view.View) state[1]);
        return null;
    }
}
