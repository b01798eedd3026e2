package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class CommentFragment91Invoker extends AroundClosure {
    public CommentFragment91Invoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentFragment$9$1.onConfirmStatusChange((CommentFragment$9$1) this.state[0]);
        return null;
    }
}
