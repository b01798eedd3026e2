/*
 * AspectJ around-closure for the first picture. run hands the FirstPictureClickListener in
 * state[0] to notifyPictureClicked, which reports index 0.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class FirstPictureClickInvoker extends AroundClosure {
    public FirstPictureClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentAdapter.FirstPictureClickListener.notifyPictureClicked((CommentAdapter.FirstPictureClickListener) this.state[0]);
        return null;
    }
}
