package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class PictureClickInvoker2 extends AroundClosure {
    public PictureClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentAdapter$3.notifyPictureClicked((CommentAdapter$3) this.state[0]);
        return null;
    }
}
