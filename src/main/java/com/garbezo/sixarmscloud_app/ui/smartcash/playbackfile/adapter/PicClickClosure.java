/*
 * Carries a picture click through the click aspect; when the aspect proceeds, run calls
 * dispatchPicClick with the PicOnClickListener in state[0].
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import org.aspectj.runtime.internal.AroundClosure;

public final class PicClickClosure extends AroundClosure {

    public PicClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        ScreenshotAdapter.PicOnClickListener.dispatchPicClick((ScreenshotAdapter
                .PicOnClickListener) this.state[0]);
        return null;
    }

}
