package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * Subscriber for the total-score report: forwards success to showTotalScore and failure to
 * showTotalScoreError.
 */
final class AppraiseScorePresenter$2 extends RxSubscriber
{
    final AppraiseScorePresenter presenter;

    AppraiseScorePresenter$2(AppraiseScorePresenter presenter)
    {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(BaseResult data)
    {
        // The cast relies on this subscriber being attached only to the total-score request.
        final AppraiseTotalScoreResult result = (AppraiseTotalScoreResult) data;
        ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showTotalScore(result);
    }

    @Override
    public final void onFailure(String msg)
    {
        ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showTotalScoreError(msg);
    }
}
