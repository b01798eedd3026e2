/*
 * AspectJ closure that, when an around advice proceeds, calls OpenCameraActivity.onClick with the
 * activity from state slot 0 and the clicked view from slot 1, then returns null.
 */
package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class OpenCameraViewInvoker extends AroundClosure {
    public OpenCameraViewInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        ((OpenCameraActivity) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
