package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ScreenshotCheckClosure extends AroundClosure
{
    public ScreenshotCheckClosure (Object[] args)
    {
        super(args);
    }


    @Override
    public final Object run(Object[] args)
    {

        Object[] state = this.state;
        // Runs the delete dispatch of ScreenshotAdapter.MyOnClickListener with the captured listener in slot 0 and
        // the clicked view in slot 1, the order the click handler packed them.
        ScreenshotAdapter.MyOnClickListener.dispatchDelete((ScreenshotAdapter.MyOnClickListener) state[0], (View) state[1]);
        return null;
    }
}
