/*
 * AroundClosure given to SingleClickAspect.aroundClick by ShowMoreClickListener.onClick. Its run
 * method ignores its arguments and calls ShowMoreClickListener.handleClick on the listener held in
 * state[0].
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import org.aspectj.runtime.internal.AroundClosure;

public final class ShowMoreRepliesClosure extends AroundClosure {

    public ShowMoreRepliesClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        WorkCircleAdapter.ShowMoreClickListener.handleClick((WorkCircleAdapter.ShowMoreClickListener) state[0]);
        return null;
    }
}
