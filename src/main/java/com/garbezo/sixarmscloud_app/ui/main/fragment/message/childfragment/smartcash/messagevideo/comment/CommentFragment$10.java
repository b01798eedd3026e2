package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;

/**
 * Long press on a reply offers withdraw only for the current user's own replies, and not for
 * msgType 4 or 5.
 */
final class CommentFragment$10 implements BaseQuickAdapter.OnItemLongClickListener {
    final CommentFragment outer;

    CommentFragment$10(CommentFragment fragment) {
        outer = fragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes commentList directly, so the adapter must show commentList unchanged.
        String userId = outer.commentList.get(position).getUserId();
        int msgType = outer.commentList.get(position).getMsgType();
        if (userId.equals(AppPreferences.getLoginResult().mLoginResultData.mUserID)) {
            if (msgType != 4 && msgType != 5) {
                outer.showWithdrawPopup(view, position);
            }
        }
        return false;
    }
}
