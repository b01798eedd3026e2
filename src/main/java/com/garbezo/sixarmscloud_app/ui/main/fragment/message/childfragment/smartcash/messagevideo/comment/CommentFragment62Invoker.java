package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class CommentFragment62Invoker extends AroundClosure {
    public CommentFragment62Invoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentFragment$6$2.onCancelWithdraw((CommentFragment$6$2) this.state[0]);
        return null;
    }
}
