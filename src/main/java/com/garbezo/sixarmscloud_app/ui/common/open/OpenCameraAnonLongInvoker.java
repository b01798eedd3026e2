package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeding runs the album-opening body of the adapter's second anonymous listener, taken from
 * state slot 0.
 */
public final class OpenCameraAnonLongInvoker extends AroundClosure {
    public OpenCameraAnonLongInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        ((OpenCameraActivity$ImagesAdapter$2) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
