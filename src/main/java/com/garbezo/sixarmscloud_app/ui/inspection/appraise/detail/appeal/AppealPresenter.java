/*
 * Drives the appeal screen through BasePresenter's model, view and rxManager. loadAppealList
 * subscribes to the model's request, shows a loading message when the subscription starts, and
 * routes the outcome to the view. Success hands over the list, and failure hides loading and shows
 * the error text.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class AppealPresenter extends IAppealConstruct.AbAppealPresenter {
    /**
     * Nothing happens on attach; data loads only when loadAppealList is called.
     */
    @Override
    public final void onAttached() {

    }

    /**
     * 加载申诉列表
     */
    public final void loadAppealList(int scoreId, String orgName) {
        // Adding the subscription to rxManager ties the request to the presenter, so it can be
        // dropped with it.
        rxManager.addSubscription(model
                .getAppealList(scoreId, orgName)
                .doOnSubscribe(() -> showLoading())
                .subscribe(new RxSubscriber() {
                    // The result is cast to AppealListResult for the view. Unlike onFailure, this
                    // path does not call hideLoading.
                    @Override
                    public final void onSuccess(BaseResult result) {
                        AppealListResult data = (AppealListResult) result;
                        AppealPresenter.this.view.showAppealList(data);
                    }
                    @Override
                    public final void onFailure(String msg) {
                        AppealPresenter.this.view.hideLoading();
                        AppealPresenter.this.view.showToast2(msg);
                    }
                }));
    }
    /**
     * The loading indicator is shown through the view's showError method, using the app-level
     * loading string.
     */
    private void showLoading() {
        view.showError(App.getContext().getString(R.string.loading));
    }

}
