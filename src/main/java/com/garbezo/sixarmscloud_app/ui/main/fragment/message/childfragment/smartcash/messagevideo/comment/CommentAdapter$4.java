package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentAdapter$4 implements View.OnClickListener {
    private static final JoinPoint.StaticPart JOIN_POINT;
    final CommentAdapter adapter;
    final CommentMsgReply.DataBean.ListBean bean;
    final View view;

    static {
        Factory factory = new Factory("CommentAdapter.java", CommentAdapter$4.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$4", "android.view.View", "v", "", "void"), 248);
    }

    CommentAdapter$4(CommentAdapter commentAdapter, View view, CommentMsgReply.DataBean.ListBean listBean) {
        this.adapter = commentAdapter;
        this.view = view;
        this.bean = listBean;
    }

    @Override
    public void onClick(View view) {
        try {
            AudioClickInvoker co = new AudioClickInvoker(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
            SingleClickAspect.aspectOf().aroundClick(co.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Tapping the row that is currently playing stops it. Any other tap stops the previous row's
     * animation and icon, then starts this row's clip.
     */
    static final void handleAudioClick(CommentAdapter$4 listener) {
        if (listener.adapter.playingView == null || listener.adapter.playingView != listener.view || !MediaPlayerManager.isPlaying()) {
            if (listener.adapter.animationDrawable != null && listener.adapter.animationDrawable.isRunning()) {
                listener.adapter.animationDrawable.stop();
                listener.adapter.animationDrawable = null;
            }
            if (listener.adapter.playingView != null) {
                listener.adapter.playingView.setBackgroundResource(R.drawable.sound_icon);
                listener.adapter.playingView = null;
            }
            listener.adapter.playingView = listener.view;
            // The animated background must be set before getBackground is cast to
            // AnimationDrawable.
            listener.adapter.playingView.setBackgroundResource(R.drawable.play_anim_reverse);
            // The content field holds the audio source passed to the player.
            MediaPlayerManager.playSound(listener.bean.getContent(), new CommentAdapter$4$1(listener));
            listener.adapter.animationDrawable = (AnimationDrawable) listener.adapter.playingView.getBackground();
            listener.adapter.animationDrawable.start();
            return;
        }
        // Stops playback of the current row. The animation drawable is dropped when the background
        // is reset.
        MediaPlayerManager.release();
        listener.adapter.playingView.setBackgroundResource(R.drawable.sound_icon);
        listener.adapter.playingView = null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
