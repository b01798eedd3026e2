package com.garbezo.sixarmscloud_app.ui.main;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the confirm button's click body of the main screen's tips dialog for the click aspect.
 */
public final class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        // state[0] is the listener the click put first in its args; another args order would break
        // this cast.
        MainActivity.TipsConfirmClickListener.onClickBody((MainActivity.TipsConfirmClickListener) this.state[0]);
        // The wrapped onClick is void, so nothing is returned.
        return null;
    }
}
