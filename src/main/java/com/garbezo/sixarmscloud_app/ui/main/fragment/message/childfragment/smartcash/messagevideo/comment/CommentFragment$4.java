package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garbezo.sixarmscloud_app.ui.R;

/**
 * While the field has text, tv_status becomes an enabled send button. When the field is emptied,
 * the status-based look is restored.
 */
final class CommentFragment$4 implements TextWatcher {
    final CommentFragment outer;

    CommentFragment$4(CommentFragment fragment) {
        outer = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            outer.mTvStatus.setVisibility(View.VISIBLE);
            outer.mTvStatus.setText(outer.getString(R.string.comment_fragment_send));
            outer.mTvStatus.setBackground(outer.getResources().getDrawable(R.drawable.bg_comment_bottom_send));
            outer.canSend = true;
        } else {
            // Before any data is loaded, status 1 falls into the default branch, and the button is
            // hidden.
            if (outer.msgReplyData == null) {
                outer.mTvStatus.setVisibility(View.GONE);
                outer.applyStatus(1);
            } else {
                outer.applyStatus(outer.msgReplyData.getMsgStatus());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
