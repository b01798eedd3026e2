/*
 * Loads the recheck screen's data by asking the model and handing each result to the view. The
 * rxManager, model and view it uses come from IRecheckConstract.IRecheckPresenter. Each load
 * subscribes once and registers that subscription with rxManager.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.recheck;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoDetailResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class RecheckPresenter extends IRecheckConstract.IRecheckPresenter {

    @Override
    public void onAttached() {

    }

    public void loadImproveInfo(int improveInfoId){
        // showLoading runs when the subscription starts, before any result arrives. On success the
        // BaseResult is cast to ImproveinfoDetailResult, which works as long as the model's
        // Observable emits that type. On failure, RxSubscriber's message string is passed to
        // showMessage.
        rxManager.addSubscription(model.getImproveInfoDetail(improveInfoId).
                doOnSubscribe(() -> {showLoading();}).
                subscribe(new RxSubscriber() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        ImproveinfoDetailResult improveinfoDetailResult = (ImproveinfoDetailResult) baseResult;
                        view.showImproveDetail(improveinfoDetailResult);
                    }

                    @Override
                    public void onFailure(String s) {
                        view.showMessage(s);
                    }
                })
        );
    }

    private void showLoading() {     //显示对话框
        view.showError(App.getContext().getString(R.string.loading));
    }

    public void loadDetailList(int improveInfoId){
        // Unlike loadImproveInfo, no loading step runs here. Any error goes to showError, which
        // does not read the Throwable.
        rxManager.addSubscription(model.getImproveDetailList(improveInfoId)
                .subscribe(improveDetailListResult -> showDetailList(improveDetailListResult),
                        throwable -> showError(throwable)
                )
        );
    }

    private void showError(Throwable throwable) {
        view.onSubmitSuccess();
    }

    private void showDetailList(ImproveDetailListResult improveDetailListResult) {

        view.showImproveDetailList(improveDetailListResult);
    }
}
