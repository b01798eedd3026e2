/*
 * Runs the delete action once SingleClickAspect.aroundClick proceeds, passing the
 * DeleteClickListener at state[0] and the View at state[1] to dispatchDelete.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ScreenShotDeleteClosure extends AroundClosure {

    public ScreenShotDeleteClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public final Object run(Object[] pads) {
        final Object[] state = this.state
                ;
        ScreenShotAdapter.DeleteClickListener.dispatchDelete(
                (com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter.DeleteClickListener) state[0],
                (View) state[1]);
        // Always null, since a click has no result.
        return null;

    }
}
