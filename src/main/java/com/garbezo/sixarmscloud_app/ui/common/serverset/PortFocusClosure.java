package com.garbezo.sixarmscloud_app.ui.common.serverset;

import org.aspectj.runtime.internal.AroundClosure;

public final class PortFocusClosure extends AroundClosure {
    public PortFocusClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        // Only slot 0 is read. It must be the ServerSetActivity.PortFocusClickListener instance.
        ServerSetActivity.PortFocusClickListener.focusPort((ServerSetActivity.PortFocusClickListener) this.state[0]);
        return null;
    }
}
