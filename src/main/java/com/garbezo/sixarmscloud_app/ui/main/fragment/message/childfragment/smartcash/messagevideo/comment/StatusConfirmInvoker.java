/*
 * AspectJ around-closure that, when run, passes the StatusConfirmClickListener held in state[0] to
 * its static onConfirmStatusChange handler.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class StatusConfirmInvoker extends AroundClosure {
    public StatusConfirmInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        StatusConfirmClickListener.onConfirmStatusChange((StatusConfirmClickListener) this.state[0]);
        return null;
    }
}
