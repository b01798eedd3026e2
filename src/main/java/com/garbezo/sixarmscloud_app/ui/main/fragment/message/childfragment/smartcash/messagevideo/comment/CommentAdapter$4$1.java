package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.media.MediaPlayer;

import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.ui.R;

final class CommentAdapter$4$1 implements MediaPlayer.OnCompletionListener {
    final CommentAdapter$4 outer;

    CommentAdapter$4$1(CommentAdapter$4 listener) {
        this.outer = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MediaPlayerManager.release();
        this.outer.adapter.playingView.setBackgroundResource(R.drawable.sound_icon);
    }
}
