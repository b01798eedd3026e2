package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import org.b.b.a.AroundClosure;

/**
 * Around-closure for AttritionRateInputActivity$2: state[0] must hold that listener, and running
 * it dismisses the popup.
 */
public final class InputClosure2 extends AroundClosure {
    public InputClosure2(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        AttritionRateInputActivity$2 listener = (AttritionRateInputActivity$2)this.state[0];
        AttritionRateInputActivity$2.dismissPopup(listener);
        return null;
    }
}
