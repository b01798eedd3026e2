package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the select toggle once aroundClick proceeds; state[0] must be the
 * ScreenShotAdapter.SelectClickListener that built this closure.
 */
public final class ScreenShotSelectClosure extends AroundClosure {


    public ScreenShotSelectClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        final Object[] state = this.state
                ;
        ScreenShotAdapter.SelectClickListener.toggleSelected(
                (com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter.SelectClickListener) state[0]);
        return null;
    }
}
