package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import org.aspectj.runtime.internal.AroundClosure;

public final class PersonalInnerCallbackOne extends AroundClosure {
    public PersonalInnerCallbackOne(Object[] args) {
        super(args);
    }

    /**
     * The argument array is ignored; the call uses only state[0] supplied to the constructor, and
     * always returns null.
     */
    @Override
    public final Object run(Object[] object) {
        FragmentPersonal$4$1.aroundBody((FragmentPersonal$4$1) this.state[0]);
        return null;
    }
}
