package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the dialPhone click body once the click aspect allows it. state[0] is the listener.
 */
public final class AboutUsClosure2 extends AroundClosure {
    public AboutUsClosure2(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        AboutUsActivity$2.dialPhone((AboutUsActivity$2) this.state[0]);
        return null;
    }
}
