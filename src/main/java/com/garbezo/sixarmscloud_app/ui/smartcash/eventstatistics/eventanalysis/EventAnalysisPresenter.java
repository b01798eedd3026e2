/*
 * Loads the event-analysis result for a shop and time range, and drives the view's progress,
 * result and failure states from one RxJava subscription. The subscription is registered with the
 * inherited rxManager. The loading indicator shows when the request is subscribed, and either
 * outcome dismisses it before the view is updated.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventAnalysisResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class EventAnalysisPresenter extends IEventAnalysisConstract.IEventAnalysisPresenter{

    @Override
    final void loadAnalysis(String shopID, String startTime, String endTime, int analy_type) {


        // doOnSubscribe runs showLoading as the request starts, so the progress dialog is already
        // up before any result or error arrives. Registering with rxManager ties the
        // subscription's lifetime to the presenter.
        rxManager.addSubscription(
                model.queryAnalysis(shopID, startTime, endTime, analy_type).
                        doOnSubscribe(() -> showLoading())
                        .subscribe(result -> showResult(result), e -> showError(e))
        );
    }

    @Override
    public final void onAttached() {

    }


    private void showLoading() {
        view.showProgress(App.getContext().getResources().getString(R.string.loading));
    }



    /**
     * Dismisses progress first, then hands the raw result to the view. Any status checking inside
     * the result is left to the view.
     */
    private void showResult(EventAnalysisResult result) {

        view.dismissProgress();
        view.showResult(result);

    }

    /**
     * The throwable itself is not shown; every failure maps to the same generic failed-request
     * message.
     */
    private void showError(Throwable e) {

        view.dismissProgress();
        view.showRequestFailed();
    }
}
