package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;

/**
 * Called when a voice recording finishes. Recordings of 1 second or less are rejected.
 */
final class CommentFragment$1 implements AudioRecorderImageView.AudioFinishRecorderListener {
    final CommentFragment outer;

    CommentFragment$1(CommentFragment fragment) {
        outer = fragment;
    }

    @Override
    public final void onFinish(float seconds, String filePath) {
        // The rounded value and the Record object are built but not used.
        if (seconds > 1) {
            int contents = Math.round(seconds);
            Record record = new Record(seconds, filePath);

            new Thread(new CommentFragment$7(outer, filePath))
                    .start();

        } else {
            CommentFragment.showToast("说话时间太短，请录入超过1秒的语音");
        }
    }
}
