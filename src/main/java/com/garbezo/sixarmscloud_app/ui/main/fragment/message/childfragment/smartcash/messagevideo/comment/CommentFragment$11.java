package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import java.util.Arrays;

/**
 * Wraps the picture array as a fixed-size list backed by that array.
 */
final class CommentFragment$11 implements CommentAdapter.OnImageClickListener {
    final CommentFragment outer;

    CommentFragment$11(CommentFragment fragment) {
        outer = fragment;
    }

    @Override
    public final void onPictureClick(String[] pictures, int position) {
        outer.showEnlargeImageDialog(Arrays.asList(pictures), position);
    }
}
