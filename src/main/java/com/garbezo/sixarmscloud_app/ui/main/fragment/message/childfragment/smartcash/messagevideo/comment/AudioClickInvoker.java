/*
 * AspectJ around-closure for voice-row taps. When the aspect proceeds, run passes the
 * AudioClickListener kept in state[0] to handleAudioClick.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import org.aspectj.runtime.internal.AroundClosure;

public final class AudioClickInvoker extends AroundClosure {
    public AudioClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        CommentAdapter.AudioClickListener.handleAudioClick((CommentAdapter.AudioClickListener) this.state[0]);
        return null;
    }
}
