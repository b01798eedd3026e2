/*
 * Carries a row click into VideotapeAdapter. run casts state slot 0 to ItemClickListener and calls
 * notifyItemClick; the later slots are not read.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import org.aspectj.runtime.internal.AroundClosure;

public final class VideotapeItemClickClosure extends AroundClosure
{
    public VideotapeItemClickClosure (Object[] args)
    {
        super(args);
    }


    @Override
    public final Object run(Object[] args)
    {

        Object[] state = this.state;
        VideotapeAdapter.ItemClickListener.notifyItemClick((VideotapeAdapter.ItemClickListener) state[0]);
        return null;
    }
}
