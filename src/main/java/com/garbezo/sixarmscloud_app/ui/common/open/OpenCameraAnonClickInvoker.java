package com.garbezo.sixarmscloud_app.ui.common.open;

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
        OpenCameraActivity$AppealAdapter$1.removePhoto((OpenCameraActivity$AppealAdapter$1) this.state[0]);
        return null;
    }
}
