/*
 * AspectJ around-closure that, when run, passes the WithdrawClickListener held in state[0] to its
 * static onWithdrawClick handler.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class WithdrawClickInvoker extends AroundClosure {
    public WithdrawClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        WithdrawClickListener.onWithdrawClick((WithdrawClickListener) this.state[0]);
        return null;
    }
}
