/*
 * Closure handed to SingleClickAspect by EditToggleClickListener.onClick; when run, it calls
 * handleToggleEdit on the listener stored in state slot 0 and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import org.aspectj.runtime.internal.AroundClosure;

public final class ToggleEditClickInvoker extends AroundClosure {
    public ToggleEditClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        // The clicked View in slot 1 and the join point in slot 2 are not used, since
        // handleToggleEdit only needs the listener's activity.
        ScreenShotActivity.EditToggleClickListener.handleToggleEdit((ScreenShotActivity.EditToggleClickListener) state[0]);
        return null;
    }
}
