package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeding runs the photo-removal body of the adapter's first anonymous listener, taken from
 * state slot 0.
 */
public final class OpenCameraAnonClickInvoker extends AroundClosure {
    public OpenCameraAnonClickInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        ((OpenCameraActivity$ImagesAdapter$1) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
