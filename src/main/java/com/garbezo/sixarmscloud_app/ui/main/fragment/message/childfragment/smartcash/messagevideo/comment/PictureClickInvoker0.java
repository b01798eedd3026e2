package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class PictureClickInvoker0 extends AroundClosure {
    public PictureClickInvoker0(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentAdapter$1.notifyPictureClicked((CommentAdapter$1) this.state[0]);
        return null;
    }
}
