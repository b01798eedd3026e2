/*
 * AspectJ around-closure that, when run, passes the StatusCancelClickListener held in state[0] to
 * its static onCancelStatusChange handler.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class StatusCancelInvoker extends AroundClosure {
    public StatusCancelInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        StatusCancelClickListener.onCancelStatusChange((StatusCancelClickListener) this.state[0]);
        return null;
    }
}
