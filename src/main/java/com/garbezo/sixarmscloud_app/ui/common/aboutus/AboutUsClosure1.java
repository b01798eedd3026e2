package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the toggleDebugMode click body once the click aspect allows it. state[0] is the listener.
 */
public final class AboutUsClosure1 extends AroundClosure {
    public AboutUsClosure1(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        AboutUsActivity$1.toggleDebugMode((AboutUsActivity$1) this.state[0]);
        return null;
    }
}
