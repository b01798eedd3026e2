package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for the share button of a screenshot row. The click aspect calls run to
 * let the share go ahead.
 */
public final class ScreenshotShareClickClosure extends AroundClosure
{
    public ScreenshotShareClickClosure (Object[] args)
    {
        super(args);
    }


    @Override
    public final Object run(Object[] args)
    {

        Object[] state = this.state;
        // Slot 0 holds the ScreenshotAdapter.ShareOnClickListener listener and slot 1 the clicked view; the share
        // dispatch runs only when the click aspect proceeds.
        ScreenshotAdapter.ShareOnClickListener.dispatchShare((ScreenshotAdapter.ShareOnClickListener) state[0], (View) state[1]);
        return null;
    }
}
