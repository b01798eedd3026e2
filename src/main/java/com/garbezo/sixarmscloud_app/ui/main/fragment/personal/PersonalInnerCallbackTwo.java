package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import org.aspectj.runtime.internal.AroundClosure;

public final class PersonalInnerCallbackTwo extends AroundClosure {
    public PersonalInnerCallbackTwo(Object[] args) {
        super(args);
    }

    /**
     * The argument array is ignored; the call uses only state[0] supplied to the constructor, and
     * always returns null.
     */
    @Override
    public final Object run(Object[] object) {
        FragmentPersonal$4$2.aroundBody((FragmentPersonal$4$2) this.state[0]);
        return null;
    }
}
