package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

/**
 * Fills the withdraw confirmation dialog. It holds the target replyId until the user confirms.
 */
final class CommentFragment$6 implements ConvertViewListener {
    final CommentFragment fragment;
    final CommonDialog dialog;
    final String replyId;

    CommentFragment$6(CommentFragment fragment, CommonDialog dialog, String replyId) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.replyId = replyId;
    }

    @Override
    public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_tips_content);
        TextView tvSure = holder.getView(R.id.tv_sure);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        tvTitle.setText(fragment.getString(R.string.comment_fragment_withdraw));
        tvContent.setText(fragment.getString(R.string.comment_fragment_withdraw_tips));
        // The confirm and cancel handlers reach dialog and replyId through this object.
        tvSure.setOnClickListener(new CommentFragment$6$1(this));
        tvCancel.setOnClickListener(new CommentFragment$6$2(this));
    }
}
