/*
 * Adapts AboutUsActivity.TelephoneClickListener.dialTelephone to AspectJ's AroundClosure: run
 * casts state[0] to the listener, calls dialTelephone on it, ignores its own arguments and returns
 * null.
 */
package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import org.aspectj.runtime.internal.AroundClosure;

public final class DialTelephoneClosure extends AroundClosure {
    public DialTelephoneClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        AboutUsActivity.TelephoneClickListener.dialTelephone((AboutUsActivity.TelephoneClickListener) this.state[0]);
        return null;
    }
}
