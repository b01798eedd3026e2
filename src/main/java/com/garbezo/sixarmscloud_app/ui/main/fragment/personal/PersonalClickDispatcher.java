/*
 * Lets AspectJ advice proceed into FragmentPersonal's click handling. run passes state[0] as the
 * fragment and state[1] as the clicked View to onClickAroundBody, then returns null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class PersonalClickDispatcher extends AroundClosure {
    public PersonalClickDispatcher(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] arguments) {
        Object[] state = this.state;
        FragmentPersonal.onClickAroundBody((FragmentPersonal) state[0], (View) state[1]);
        return null;
    }
}
