/*
 * AspectJ around-closure that, when run, passes the WithdrawConfirmClickListener held in state[0]
 * to its static onConfirmWithdraw handler.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class WithdrawConfirmInvoker extends AroundClosure {
    public WithdrawConfirmInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        WithdrawConfirmClickListener.onConfirmWithdraw((WithdrawConfirmClickListener) this.state[0]);
        return null;
    }
}
