package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ScreenshotDeleteClickClosure extends AroundClosure
{
    public ScreenshotDeleteClickClosure (Object[] args)
    {
        super(args);
    }


    /**
     * The aspect's args are ignored; run reads only the state array given to the constructor, so
     * that array must already hold the listener and the view.
     */
    @Override
    public final Object run(Object[] args)
    {

        Object[] state = this.state;
        // Runs the delete dispatch of ScreenshotAdapter.DeleteOnClickListener with the captured listener in slot 0 and
        // the clicked view in slot 1, the order the click handler packed them.
        ScreenshotAdapter.DeleteOnClickListener.dispatchDelete((ScreenshotAdapter.DeleteOnClickListener) state[0], (View) state[1]);
        return null;
    }
}
