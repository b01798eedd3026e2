package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoIndexResult;

/**
 * 问题整改
 */
public class ImproveInfoPresenter extends IImproveInfoConstract.IImproveInfoPresenter {
    @Override
    public final void onAttached() {
    }

    public final void loadImproveInfo(String searchKey, int overstateId, String overstatementTimeBegin,
                                      String overstatementTimeEnd) {
        // The subscription is registered with rxManager so it can be cleared with the
        // presenter; the loading indicator is shown on subscribe, before the request runs.
        rxManager.addSubscription(model.loadImproveInfo(searchKey, overstateId, overstatementTimeBegin, overstatementTimeEnd)
                .doOnSubscribe(this::showLoading).subscribe(this::onImproveInfoLoaded, this::onImproveInfoError));
    }

    private void showLoading() {
        view.showLoading();
    }

    /**
     * Both the success and error paths hide the loading indicator, so every shown indicator is
     * closed whichever way the request ends.
     */
    private void onImproveInfoLoaded(ImproveinfoIndexResult data) {
        view.hideLoading();
        view.showImproveDetail(data);
    }

    private void onImproveInfoError(Throwable e) {
        view.hideLoading();
        view.showError();
    }
}
