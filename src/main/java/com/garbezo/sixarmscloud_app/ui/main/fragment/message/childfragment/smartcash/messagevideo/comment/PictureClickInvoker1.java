package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class PictureClickInvoker1 extends AroundClosure {
    public PictureClickInvoker1(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentAdapter$2.notifyPictureClicked((CommentAdapter$2) this.state[0]);
        return null;
    }
}
