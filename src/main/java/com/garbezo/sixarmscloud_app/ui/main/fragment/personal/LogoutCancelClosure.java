/*
 * Lets AspectJ advice proceed into a LogoutCancelClickListener's click body. run passes state[0]
 * to onClickBody, ignores its own arguments and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import org.aspectj.runtime.internal.AroundClosure;

public final class LogoutCancelClosure extends AroundClosure {
    public LogoutCancelClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        FragmentPersonal.LogoutCancelClickListener.onClickBody((FragmentPersonal.LogoutCancelClickListener) this.state[0]);
        return null;
    }
}
