/*
 * AspectJ around-closure that, when run, passes the WithdrawCancelClickListener held in state[0]
 * to its static onCancelWithdraw handler.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class WithdrawCancelInvoker extends AroundClosure {
    public WithdrawCancelInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        WithdrawCancelClickListener.onCancelWithdraw((WithdrawCancelClickListener) this.state[0]);
        return null;
    }
}
