/*
 * AroundClosure given to SingleClickAspect.aroundClick by LocationViewClickListener.onClick. Its
 * run method ignores its arguments and calls LocationViewClickListener.handleClick on the listener
 * held in state[0].
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import org.aspectj.runtime.internal.AroundClosure;

public final class LocationClickClosure extends AroundClosure {

    public LocationClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        WorkCircleAdapter.LocationViewClickListener.handleClick((WorkCircleAdapter.LocationViewClickListener) state[0]);
        return null;
    }
}
