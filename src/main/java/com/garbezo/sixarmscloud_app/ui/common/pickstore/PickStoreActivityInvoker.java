package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeding runs the advised body of the activity's first anonymous class, taken from state slot
 * 0.
 */
public final class PickStoreActivityInvoker extends AroundClosure {
    public PickStoreActivityInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        PickStoreActivity$1.runAdvisedBody((PickStoreActivity$1) this.state[0]);
        return null;
    }
}
