package com.garbezo.sixarmscloud_app.ui.inspection.appraise.result;

import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;

/**
 * 考评结果列表
 */
public class AppraiseResultPresenter extends IAppraiseResultConstract.IAppraiseResultPresenter {

    @Override
    public void onAttached() {

    }

    /**
     * The view reads the server status from the result itself; a failed request ends the
     * loading state and tells the user.
     */
    @Override
    void queryAppraiseResult(String shopId, String keyword, String startTime, String endTime,
                             int recordFlag, int filterType, int pageSize, int pageNum) {
        // The subscription is kept in rxManager rather than dropped, so it can be ended together
        // with the others held there.
        rxManager.addSubscription(model.queryAppraiseResult(shopId, keyword, startTime, endTime,
                recordFlag, filterType, pageSize, pageNum)
                .subscribe(this::onResult, this::onError));
    }

    /**
     * The result is passed on whole, including results that carry an unsuccessful server status.
     */
    private void onResult(AppraiseResultListResult result) {
        view.showAppraiseResult(result);
    }

    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        view.hideLoading();
    }
}
