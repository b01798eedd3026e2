/*
 * Adapts AboutUsActivity.DebugToggleClickListener.toggleDebugMode to AspectJ's AroundClosure: run
 * casts state[0] to the listener, calls toggleDebugMode on it, ignores its own arguments and
 * returns null.
 */
package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import org.aspectj.runtime.internal.AroundClosure;

public final class DebugToggleClosure extends AroundClosure {
    public DebugToggleClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        AboutUsActivity.DebugToggleClickListener.toggleDebugMode((AboutUsActivity.DebugToggleClickListener) this.state[0]);
        return null;
    }
}
