package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class CommentFragment5Invoker extends AroundClosure {
    public CommentFragment5Invoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentFragment$5.onWithdrawClick((CommentFragment$5) this.state[0]);
        return null;
    }
}
