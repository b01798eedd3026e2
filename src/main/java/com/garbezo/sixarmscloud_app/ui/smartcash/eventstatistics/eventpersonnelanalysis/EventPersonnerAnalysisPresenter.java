/*
 * Runs one analysis fetch per call and forwards its outcome to the view. The loading indicator
 * shows when the subscription starts, and is hidden before either result or failure is reported,
 * so each subscription ends in one hideLoading call.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonAnalysisResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class EventPersonnerAnalysisPresenter
extends IEventPersonnerAnalysisConstract.IEventPersonnerAnalysisPresenter {
    @Override
    final void fetchAnalysis(String shopUuid, String startTime, String endTime) {
        this.rxManager.addSubscription(((IEventPersonnerAnalysisConstract.IEventPersonnerAnalysisModel)this.model).requestAnalysis(shopUuid, startTime, endTime).doOnSubscribe(() -> this.showLoadingDialog()).subscribe(eventPersonAnalysisResult -> this.onDataLoaded(eventPersonAnalysisResult), throwable -> this.onLoadError(throwable)));
    }

    private void showLoadingDialog() {
        this.view.showLoading(App.getContext().getResources().getString(R.string.loading));
    }

    private void onDataLoaded(EventPersonAnalysisResult eventPersonAnalysisResult) {
        this.view.hideLoading();
        this.view.showResult(eventPersonAnalysisResult);
    }

    /**
     * The throwable itself is not shown; the user sees only the generic request-failed text.
     */
    private void onLoadError(Throwable throwable) {
        this.view.hideLoading();
        this.view.showRequestFailed();
    }

    @Override
    public final void onAttached() {
    }
}
