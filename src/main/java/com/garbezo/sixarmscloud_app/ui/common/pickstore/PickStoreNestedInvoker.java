package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeding runs the advised body of the nested callback's anonymous class, taken from state slot
 * 0.
 */
public final class PickStoreNestedInvoker extends AroundClosure {
    public PickStoreNestedInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        PickStoreActivity$Callback$1$2.runAdvisedBody((PickStoreActivity$Callback$1$2) this.state[0]);
        return null;
    }
}
