/*
 * Binds ScoreTotalBean rows into a ranked list. The first three positions show medal images
 * instead of a number, and later rows show their 1-based rank beside the shop name, score and
 * average score.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.ScoreTotalBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

/**
 * 评分总览 -> 评分类型下总分报表列表自定义适配器
 */

public final class AppraiseTotalAdapter extends BaseQuickAdapter {

    public AppraiseTotalAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScoreTotalBean bean = (ScoreTotalBean) item;

        final int position = helper.getLayoutPosition(); // 获取当前位置
        final TextView rakingView = helper.getView(R.id.tv_ranking);
        // Rank comes from the layout position, not from the bean. Positions 0 to 2 clear the text
        // and show a medal. Later rows set the number and background 0, so a recycled row loses
        // its medal; for example, position 3 shows 4.
        if (position == 0) {
            rakingView.setText("");
            rakingView.setBackgroundResource(R.mipmap.ic_score_top_one);
        } else if (position == 1){
            rakingView.setText("");
            rakingView.setBackgroundResource(R.mipmap.ic_score_top_two);
        } else if (position == 2){
            rakingView.setText("");
            rakingView.setBackgroundResource(R.mipmap.ic_score_top_three);
        } else {
            helper.setText(R.id.tv_ranking, (position + 1) + "");
            rakingView.setBackgroundResource(0);
        }
        helper.setText(R.id.tv_shop_name, bean.getShopName());
        helper.setText(R.id.tv_score, bean.getScore() + "");
        helper.setText(R.id.tv_average_score, bean.getAverageScore() + "");
    }
}
