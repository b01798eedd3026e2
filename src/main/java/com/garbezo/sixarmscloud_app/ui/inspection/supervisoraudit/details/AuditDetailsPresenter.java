/*
 * Drives the details load. Subscribing to the model's request shows a loading tip first. A result
 * hides the tip and hands the result to the view. An error hides the tip and shows the empty state
 * instead. Each subscription is registered with rxManager.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.details;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class AuditDetailsPresenter extends IAuditDetailsConstract.IAuditDetailsPresenter {
    @Override
    public final void onAttached() {

    }

    @Override
    final void loadDetails(AuditDetailsCommand command) {
        // Registering with rxManager keeps the subscription in the presenter's shared subscription
        // holder instead of leaving it untracked.
        rxManager.addSubscription(
                model.requestDetails(command)
                        .doOnSubscribe(() -> showLoading())
                        .subscribe(result -> {
                            onDetailsLoaded(result);
                        }, e -> {
                            onLoadError(e);
                        })
        );
    }

    private void showLoading() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    private void onDetailsLoaded(AuditDetailsResult result) {
        view.hideLoading();
        view.showAuditDetails(result);
    }

    /**
     * The error itself is discarded; the user sees only the empty state.
     */
    private void onLoadError(Throwable e) {
        view.hideLoading();
        view.showEmpty();
    }
}
