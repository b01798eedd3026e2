/*
 * Binds one row per scored detail item: its name, its score over its total score, and its pass
 * rate.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

public final class AppraiseDetailAdapter extends BaseQuickAdapter {

    /**
     * This holds the same list handed to the base adapter.
     */
    private List<AppraiseDetailsResultNew.DataBean.ItemsBean> items;

    public AppraiseDetailAdapter(int layoutResId, List items) {
        super(layoutResId, items);
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        AppraiseDetailsResultNew.DataBean.ItemsBean itemsBean = (AppraiseDetailsResultNew.DataBean.ItemsBean) item;
        helper.setText(R.id.tv_name,itemsBean.getName());
        // A score of 8 with a total of 10 is shown as "8/10".
        helper.setText(R.id.tv_score,itemsBean.getScore()+"/"+itemsBean.getTScore());
        // The pass rate is shown exactly as the item returns it, with no formatting here.
        helper.setText(R.id.tv_percentage_score_rate,itemsBean.getPassrate());
    }
}
