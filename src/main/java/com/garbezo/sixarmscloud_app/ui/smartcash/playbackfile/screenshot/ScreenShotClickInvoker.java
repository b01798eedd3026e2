/*
 * Closure handed to SingleClickAspect by ScreenShotActivity.onClick; its run calls the static
 * handleClick with the activity and view stored in the state array.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ScreenShotClickInvoker extends AroundClosure {
    public ScreenShotClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 and 1 follow the order of the closureState array built in onClick; slot 2 holds
        // the join point and is not read here.
        ScreenShotActivity.handleClick((ScreenShotActivity) state[0], (View) state[1]);
        return null;
    }
}
