package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

/**
 * Fills the logout confirmation dialog: title, the tips text and the confirm/cancel buttons.
 */
final class FragmentPersonal$4 implements ConvertViewListener {
    final FragmentPersonal fragment;
    final String tips;
    final CommonDialog dialog;

    FragmentPersonal$4(FragmentPersonal fragment, String tips, CommonDialog dialog) {
        this.fragment = fragment;
        this.tips = tips;
        this.dialog = dialog;
    }

    @Override
    public final void onConvertView(ViewHolder holder, BaseDialogFragment baseDialogFragment) {
        ((TextView) holder.getView(R.id.tv_title)).setText(fragment.getString(R.string.tiShi));
        ((TextView) holder.getView(R.id.tv_tips_content)).setText(tips);
        TextView sure = (TextView) holder.getView(R.id.tv_sure);
        TextView cancel = (TextView) holder.getView(R.id.tv_cancel);
        sure.setText(fragment.getString(R.string.commit));
        cancel.setText(fragment.getString(R.string.cancel));
        sure.setOnClickListener(new FragmentPersonal$4$1(this));
        cancel.setOnClickListener(new FragmentPersonal$4$2(this));
    }
}
