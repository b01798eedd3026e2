package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import org.b.b.a.AroundClosure;

/**
 * Around-closure for a click on AttritionRateInputActivity$1: state[0] must hold that listener.
 */
public final class InputClosure1 extends AroundClosure {
    public InputClosure1(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        AttritionRateInputActivity$1 listener = (AttritionRateInputActivity$1)this.state[0];
        AttritionRateInputActivity$1.submitRate(listener);
        return null;
    }
}
