package com.garbezo.sixarmscloud_app.ui.inspection.appraise.result;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultSearchBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

/**
 * 考评结果筛选 -> 巡店方式/巡检状态选项
 * A tap on an option reaches the OnItemChildClickListener; the selected option is highlighted.
 */
public final class InspectionModeAdapter extends BaseQuickAdapter<AppraiseResultSearchBean.InspectionBean, BaseViewHolder> {

    /**
     * Selection is read from each bean's isSelect flag, so callers change the flag and refresh;
     * the adapter does not track the choice itself.
     */
    public InspectionModeAdapter(int layoutResId, List<AppraiseResultSearchBean.InspectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiseResultSearchBean.InspectionBean item) {
        helper.setText(R.id.tv_filter_content, item.getName());
        // Without this registration, taps on the text are not delivered to the
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_filter_content);
        // Both branches set background and text colour, so a recycled row never keeps the
        // previous row's selected look.
        if (item.isSelect()) {
            helper.getView(R.id.tv_filter_content).setBackgroundResource(R.drawable.bg_fdf8e3);
            helper.setTextColor(R.id.tv_filter_content, mContext.getResources().getColor(R.color.color_ffaf2e));
        } else {
            helper.getView(R.id.tv_filter_content).setBackgroundResource(R.drawable.bg_f8);
            helper.setTextColor(R.id.tv_filter_content, mContext.getResources().getColor(R.color.color_61666a));
        }
    }
}
