package com.garbezo.sixarmscloud_app.ui.common.serverset;

public final class PortFocusClosure extends org.b.b.a.a_2 {
    public PortFocusClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        // Only slot 0 is read. It must be the ServerSetActivity$1 instance.
        ServerSetActivity$1.focusPort((ServerSetActivity$1) this.state[0]);
        return null;
    }
}
