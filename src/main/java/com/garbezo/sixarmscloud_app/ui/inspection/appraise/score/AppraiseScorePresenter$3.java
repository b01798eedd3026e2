package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * Subscriber for the average-score report: forwards success to showAvgScore and failure to
 * showAvgScoreError.
 */
final class AppraiseScorePresenter$3 extends RxSubscriber
{
    final AppraiseScorePresenter presenter;

    AppraiseScorePresenter$3(AppraiseScorePresenter presenter)
    {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(BaseResult data)
    {
        // The cast relies on this subscriber being attached only to the average-score request.
        final AppraiseAvgScoreResult result = (AppraiseAvgScoreResult) data;
        ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showAvgScore(result);
    }

    @Override
    public final void onFailure(String msg)
    {
        ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showAvgScoreError(msg);
    }
}
