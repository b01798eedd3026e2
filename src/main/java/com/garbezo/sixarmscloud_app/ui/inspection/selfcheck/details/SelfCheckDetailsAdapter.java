/*
 * Fills each row of the self-check execution list from one DataBean. The title gets the name, the
 * second line joins the in-process label, the user name and the execution time, and the row's
 * image strip is set to gone.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckDetailsResult;

import java.util.List;

/**
 * One row per execution of the self-check task: its name, the person who ran it and when.
 */
public final class SelfCheckDetailsAdapter extends BaseQuickAdapter<SelfCheckDetailsResult.DataBean, BaseViewHolder> {

    public SelfCheckDetailsAdapter(int layoutResId, List<SelfCheckDetailsResult.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfCheckDetailsResult.DataBean item) {
        helper.setText(R.id.tvTitleName, item.name);
        // The user name and time are joined by two spaces; a null value prints as the text null,
        // since string concatenation does not skip it.
        helper.setText(R.id.tvNum, mContext.getString(R.string.inProcessor) + item.userName + "  " + item.excuteTimeDate);
        helper.setGone(R.id.recycleImages, false);
    }
}
