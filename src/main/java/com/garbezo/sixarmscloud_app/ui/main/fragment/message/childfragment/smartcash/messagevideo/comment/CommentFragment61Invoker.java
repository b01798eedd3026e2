package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class CommentFragment61Invoker extends AroundClosure {
    public CommentFragment61Invoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentFragment$6$1.onConfirmWithdraw((CommentFragment$6$1) this.state[0]);
        return null;
    }
}
