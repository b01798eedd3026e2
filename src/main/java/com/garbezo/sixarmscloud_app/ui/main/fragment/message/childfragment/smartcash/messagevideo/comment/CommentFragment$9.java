package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

/**
 * Fills the status-change confirmation dialog.
 */
final class CommentFragment$9 implements ConvertViewListener {
    final CommentFragment fragment;
    final CommonDialog dialog;

    CommentFragment$9(CommentFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_tips_content);
        TextView tvSure = holder.getView(R.id.tv_sure);
        TextView tvCancel = holder.getView(R.id.tv_cancel);

        String statusTips = fragment.getString(R.string.comment_fragment_change_message_status_tips);
        tvTitle.setText(fragment.getString(R.string.tiShi));
        // The tip text is formatted with statusText, the label last set by applyStatus.
        tvContent.setText(String.format(statusTips, fragment.statusText));
        tvSure.setOnClickListener(new CommentFragment$9$1(this));
        tvCancel.setOnClickListener(new CommentFragment$9$2(this));
    }
}
