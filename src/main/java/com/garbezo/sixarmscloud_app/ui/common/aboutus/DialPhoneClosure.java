/*
 * Adapts AboutUsActivity.PhoneClickListener.dialPhone to AspectJ's AroundClosure: run casts
 * state[0] to the listener, calls dialPhone on it, ignores its own arguments and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import org.aspectj.runtime.internal.AroundClosure;

public final class DialPhoneClosure extends AroundClosure {
    public DialPhoneClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        AboutUsActivity.PhoneClickListener.dialPhone((AboutUsActivity.PhoneClickListener) this.state[0]);
        return null;
    }
}
