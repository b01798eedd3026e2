/*
 * Lets AspectJ advice proceed into a LogoutConfirmClickListener's click body. run passes state[0]
 * to onClickBody, ignores its own arguments and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import org.aspectj.runtime.internal.AroundClosure;

public final class LogoutConfirmClosure extends AroundClosure {
    public LogoutConfirmClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        FragmentPersonal.LogoutConfirmClickListener.onClickBody((FragmentPersonal.LogoutConfirmClickListener) this.state[0]);
        return null;
    }
}
