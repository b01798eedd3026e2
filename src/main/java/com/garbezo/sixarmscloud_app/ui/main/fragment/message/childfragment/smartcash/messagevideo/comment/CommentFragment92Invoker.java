package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class CommentFragment92Invoker extends AroundClosure {
    public CommentFragment92Invoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentFragment$9$2.onCancelStatusChange((CommentFragment$9$2) this.state[0]);
        return null;
    }
}
