/*
 * Runs the two loss-rate requests for the attrition rate rank view and turns each outcome into
 * view calls. Every request is added to rxManager. doOnSubscribe shows the loading text before the
 * request starts. The success handler hides loading and passes the result on. The failure handlers
 * also hide loading but then differ: a failed index shows the empty view, and a failed list shows
 * the error view.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRadeListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateIndexResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class AttritionRateRankPresenter extends IAttritionRateRankConstract.IAttritionRateRankPresenter {

    @Override
    final void loadLossRateIndex(String businessId) {
        // The subscription is handed to rxManager instead of being kept in a field of this class.
        rxManager.addSubscription(model.getLossRateIndex(businessId)
                        .doOnSubscribe(this::showIndexLoading)
                        .subscribe(this::onLossRateIndexLoaded,
                                this::onLossRateIndexError));
    }

    @Override
    public final void onAttached() {
    }
    private void showIndexLoading() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    private void onLossRateIndexLoaded(LossRateIndexResult result) {
        view.hideLoading();
        view.showLossRateIndex(result);
    }

    /**
     * The throwable is dropped; a failed index request looks the same to the user as an empty
     * result.
     */
    private void onLossRateIndexError(Throwable throwable) {
        view.hideLoading();
        view.showEmptyView();
    }

    @Override
    final void loadLossRateList(String businessId, int pageNum, int pageSize) {
        rxManager.addSubscription(model.getLossRateList(businessId, pageNum, pageSize)
                        .doOnSubscribe(this::showListLoading)
                        .subscribe(this::onLossRateListLoaded,
                                this::onLossRateListError));
    }

    private void showListLoading() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    private void onLossRateListLoaded(LossRadeListResult result) {
        view.hideLoading();
        view.showLossRateList(result);
    }

    /**
     * A list failure shows the error view rather than the empty view that an index failure shows.
     */
    private void onLossRateListError(Throwable throwable) {
        view.hideLoading();
        view.showErrorView();
    }
}
