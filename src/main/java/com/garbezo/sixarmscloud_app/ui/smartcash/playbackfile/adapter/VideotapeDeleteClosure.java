/*
 * Carries a delete click into VideotapeAdapter. run takes the DeleteClickListener from state slot
 * 0 and the view from slot 1, passes both to notifyDelete, and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class VideotapeDeleteClosure extends AroundClosure
{
    public VideotapeDeleteClosure (Object[] args)
    {
        super(args);
    }


    @Override
    public final Object run(Object[] args)
    {

        Object[] state = this.state;
        VideotapeAdapter.DeleteClickListener.notifyDelete((VideotapeAdapter.DeleteClickListener) state[0], (View) state[1]);
        return null;
    }
}
