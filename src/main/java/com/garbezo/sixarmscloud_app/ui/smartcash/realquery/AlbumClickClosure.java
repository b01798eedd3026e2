/*
 * Forwards an album click from inside aroundClick: run casts its stored state and calls the
 * listener's onClick, then returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Opens the album once aroundClick proceeds;
 * state[0] must be a RealQueryActivity.AlbumClickListener.
 */
public final class AlbumClickClosure extends AroundClosure {


    public AlbumClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        // state[1] must be the clicked View; any other type fails here with ClassCastException.
        final Object[] state = this.state;

        ((com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity.AlbumClickListener) state[0])
                .onClick((android.view.View) state[1]);
        return null;
    }
}
