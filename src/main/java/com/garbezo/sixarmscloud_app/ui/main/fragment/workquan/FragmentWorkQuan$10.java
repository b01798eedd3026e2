package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

/**
 * Fills the "mark as processed" confirm dialog for one event. quan, dialog and bean are captured
 * so the button listeners can reach them.
 */
final class FragmentWorkQuan$10 implements ConvertViewListener {
    final FragmentWorkQuan quan;
    final CommonDialog dialog;
    final EventListResultNew.DataBean.ListBean bean;

    FragmentWorkQuan$10(FragmentWorkQuan quan, CommonDialog dialog, EventListResultNew.DataBean.ListBean bean) {
        this.quan = quan;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        TextView mTvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvContent = (TextView) holder.getView(R.id.tv_tips_content);
        TextView mTvSure = (TextView) holder.getView(R.id.tv_sure);
        TextView mTvCancel = (TextView) holder.getView(R.id.tv_cancel);
        String tips = this.quan.getString(R.string.comment_fragment_change_message_status_tips);
        mTvTitle.setText(this.quan.getString(R.string.tiShi));
        // The tip string is a format template; the processed status label is inserted as its
        // single argument.
        tvContent.setText(String.format(tips, new Object[]{this.quan.getString(R.string.scProcessed)}));
        mTvSure.setOnClickListener(new FragmentWorkQuan$10$1(this));
        mTvCancel.setOnClickListener(new FragmentWorkQuan$10$2(this));
    }
}
