package com.garbezo.sixarmscloud_app.ui.main;

import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

// 切换至个人中心片段
final class MainActivity$2 implements ConvertViewListener {
    final MainActivity activity;
    final String tips;
    final CommonDialog dialog;
    final int actionType;

    /**
     * actionType is passed through to the confirm handler. Value 1 selects the alternate action;
     * any other value switches to the personal fragment.
     */
    MainActivity$2(MainActivity mainactivity, String s, CommonDialog commondialog, int type) {
        activity = mainactivity;
        tips = s;
        dialog = commondialog;
        actionType = type;
    }

    @Override
    public final void onConvertView(ViewHolder viewholder, BaseDialogFragment basedialogfragment) {
        ((TextView) viewholder.getView(R.id.tv_title)).setText(activity.getString(R.string.tiShi));
        ((TextView) viewholder.getView(R.id.tv_tips_content)).setText(tips);
        TextView textview = (TextView) viewholder.getView(R.id.tv_sure);
        TextView textview1 = (TextView) viewholder.getView(R.id.tv_cancel);
        textview.setText(activity.getString(R.string.commit));
        textview1.setText(activity.getString(R.string.cancel));
        textview.setOnClickListener(new MainActivity$2$1(this));
        textview1.setOnClickListener(new MainActivity$2$2(this));
    }
}
