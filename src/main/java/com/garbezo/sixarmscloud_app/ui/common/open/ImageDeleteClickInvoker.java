package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeding runs the photo-removal body of the adapter's DeleteClickListener, taken from
 * state slot 0.
 */
public final class ImageDeleteClickInvoker extends AroundClosure {
    public ImageDeleteClickInvoker(Object[] target) {
        super(target);
    }

    /**
     * Slot 1 must hold the clicked view. The args passed to run are ignored, and the result is
     * always null.
     */
    @Override
    public final Object run(Object[] args) {
        ((OpenCameraActivity.ImagesAdapter.DeleteClickListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
