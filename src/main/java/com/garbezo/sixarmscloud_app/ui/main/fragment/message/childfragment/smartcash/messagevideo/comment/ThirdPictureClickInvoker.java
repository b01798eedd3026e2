/*
 * AspectJ around-closure for the third picture. run hands the ThirdPictureClickListener in
 * state[0] to notifyPictureClicked, which reports index 2.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class ThirdPictureClickInvoker extends AroundClosure {
    public ThirdPictureClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentAdapter.ThirdPictureClickListener.notifyPictureClicked((CommentAdapter.ThirdPictureClickListener) this.state[0]);
        return null;
    }
}
