/*
 * AspectJ around-closure for the second picture. run hands the SecondPictureClickListener in
 * state[0] to notifyPictureClicked, which reports index 1.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class SecondPictureClickInvoker extends AroundClosure {
    public SecondPictureClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentAdapter.SecondPictureClickListener.notifyPictureClicked((CommentAdapter.SecondPictureClickListener) this.state[0]);
        return null;
    }
}
