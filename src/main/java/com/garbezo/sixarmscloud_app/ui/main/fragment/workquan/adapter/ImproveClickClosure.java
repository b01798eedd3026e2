/*
 * AroundClosure given to SingleClickAspect.aroundClick by ImproveViewClickListener.onClick. Its
 * run method ignores its arguments and calls ImproveViewClickListener.handleClick on the listener
 * held in state[0].
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import org.aspectj.runtime.internal.AroundClosure;

public final class ImproveClickClosure extends AroundClosure {

    public ImproveClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        WorkCircleAdapter.ImproveViewClickListener.handleClick((WorkCircleAdapter.ImproveViewClickListener) state[0]);
        return null;
    }
}
