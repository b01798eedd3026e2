package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * When the aspect proceeds, this runs the save handler of the SaveClickListener held in state
 * slot 0.
 */
public final class OpenCameraClickInvoker extends AroundClosure {
    public OpenCameraClickInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        ((OpenCameraActivity.SaveClickListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
