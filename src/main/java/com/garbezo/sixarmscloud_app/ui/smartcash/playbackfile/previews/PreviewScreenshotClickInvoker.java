/*
 * Closure that calls onClick on the PreviewScreenshotActivity held in state slot 0, passing the
 * View held in slot 1; it ignores the run arguments and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class PreviewScreenshotClickInvoker extends AroundClosure {
    public PreviewScreenshotClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        ((PreviewScreenshotActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
