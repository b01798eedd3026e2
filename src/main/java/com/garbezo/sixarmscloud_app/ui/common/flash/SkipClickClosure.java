/*
 * Closure run when the skip-click advice proceeds; it ignores args, casts state slot 0 to
 * FlashActivity and calls handleSkipClick.
 */
package com.garbezo.sixarmscloud_app.ui.common.flash;

import org.aspectj.runtime.internal.AroundClosure;

public final class SkipClickClosure extends AroundClosure {

    public SkipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        FlashActivity.handleSkipClick((FlashActivity) state[0]);
        return null;
    }

}
