/*
 * Binds each ScoreTopFiveBean to a row with a QMUI progress bar, the shop name and the score
 * title.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.ScoreTopFiveBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import java.util.List;

/**
 * 评分总览 -> 排名前五列表自定义适配器
 */
public final class AppraiseTopFiveAdapter extends BaseQuickAdapter {

    public AppraiseTopFiveAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final ScoreTopFiveBean bean = (ScoreTopFiveBean) item;

        final QMUIProgressBar progressBar = (QMUIProgressBar) helper.getView(R.id.pb_score);
        // The maximum is set first so the bar is scaled to this row's own maximum: a score of 80
        // against a max of 100 fills 80%. The false argument skips animation.
        progressBar.setMaxValue(bean.getMaxScore());
        progressBar.setProgress(bean.getScore(), false);
        helper.setText(R.id.tv_shop_name, bean.getShopName());
        helper.setText(R.id.tv_rank_score, bean.getScoreTitle());
    }
}
