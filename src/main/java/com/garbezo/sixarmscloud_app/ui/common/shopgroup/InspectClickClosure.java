/*
 * Wraps an InspectClickListener in an around-advice closure, so that when the advice proceeds, run
 * opens the inspection screen for that listener.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import org.aspectj.runtime.internal.AroundClosure;

public final class InspectClickClosure extends AroundClosure {

    public InspectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        InspectClickListener.navigateToInspect((InspectClickListener) this.state[0]);
        return null;
    }
}
