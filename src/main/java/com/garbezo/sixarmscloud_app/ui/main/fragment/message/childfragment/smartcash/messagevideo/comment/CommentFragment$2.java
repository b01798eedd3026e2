package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

/**
 * Delayed task that shows the withdraw guide once the list is displayed.
 */
final class CommentFragment$2 implements Runnable {
    final CommentFragment outer;

    CommentFragment$2(CommentFragment fragment) {
        outer = fragment;
    }

    @Override
    public final void run() {
        outer.showWithdrawGuide();
    }
}
