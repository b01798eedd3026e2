/*
 * Runs the share action once SingleClickAspect.aroundClick proceeds, passing the
 * ShareClickListener at state[0] and the View at state[1] to dispatchShare.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ScreenShotShareClosure extends AroundClosure {

    public ScreenShotShareClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        final Object[] state = this.state
                ;
        ScreenShotAdapter.ShareClickListener.dispatchShare(
                (com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter.ShareClickListener) state[0],
                (View) state[1]);
        // Always null, since a click has no result.
        return null;
    }
}
