/*
 * Closure for SingleClickAspect. Proceeding runs RowClickListener.handleClick on the listener in
 * state slot 0, leaves the view and join point in the other slots unused, and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import org.aspectj.runtime.internal.AroundClosure;

public final class QuestionnaireClickInvoker extends AroundClosure {
    public QuestionnaireClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        QuestionnaireAdapter.RowClickListener.handleClick((QuestionnaireAdapter.RowClickListener) this.state[0]);
        return null;
    }
}
