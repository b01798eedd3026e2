/*
 * AspectJ around-closure for a fragment click. run calls CommentFragment.handleClick with the
 * fragment from state[0] and the clicked view from state[1].
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class CommentFragmentClickInvoker extends AroundClosure {
    public CommentFragmentClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentFragment.handleClick((CommentFragment) this.state[0], (View) this.state[1]);
        return null;
    }
}
