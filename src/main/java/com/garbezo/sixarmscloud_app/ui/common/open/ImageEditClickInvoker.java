package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeding runs the album-opening body of the adapter's EditClickListener, taken from
 * state slot 0.
 */
public final class ImageEditClickInvoker extends AroundClosure {
    public ImageEditClickInvoker(Object[] target) {
        super(target);
    }

    /**
     * This uses the same layout as the delete invoker: the listener is at slot 0 and the view at
     * slot 1, and run's own args are unused.
     */
    @Override
    public final Object run(Object[] args) {
        ((OpenCameraActivity.ImagesAdapter.EditClickListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
