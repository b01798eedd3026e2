package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for the select-all and delete clicks of ScreenshotFragment: it runs
 * handleViewClick once the click aspect proceeds.
 */
public final class ScreenshotClickClosure extends AroundClosure {

    /**
     * state must hold the fragment in slot 0 and the clicked view in slot 1; any other order fails
     * in run with a ClassCastException.
     */
    public ScreenshotClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        // state is {fragment, view, joinPoint}, as built in ScreenshotFragment.onClick.
        ScreenshotFragment.handleViewClick((ScreenshotFragment) this.state[0], (View) this.state[1]);
        return null;
    }
}
