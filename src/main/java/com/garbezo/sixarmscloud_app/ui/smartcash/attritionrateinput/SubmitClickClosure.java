package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for a click on the submit text: state[0] must hold its listener.
 */
public final class SubmitClickClosure extends AroundClosure {
    public SubmitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        // state[1] must hold the clicked view. args is unused, and null is returned because
        // onClick returns nothing.
        android.view.View.OnClickListener listener = (android.view.View.OnClickListener)this.state[0];
        listener.onClick((android.view.View)this.state[1]);
        return null;
    }
}
