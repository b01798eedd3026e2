/*
 * Presenter for attrition-rate input that subscribes to the model's fetch and submit Observables,
 * registering each subscription with rxManager and passing each outcome to one view method.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateCommond;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateResult;

public class AttritionRateInputPresenter extends IAttritionRateInputConstruct.IAttritionRateInputPresenter {

    @Override
    void loadRate(String date, String shopId) {
        // A successful fetch hands the LossRateResult straight to showRateResult.
        rxManager.addSubscription(model.fetchRate(date, shopId).subscribe(this::onRateLoaded, this::onRateError));
    }

    private void onRateLoaded(LossRateResult lossRateResult1) {
        view.showRateResult(lossRateResult1);
    }

    private void onRateError(Throwable throwable) {
        view.showLoading();
    }

    @Override
    void submitRate(LossRateCommond lossRateCommond) {
        // A successful submit hands the BaseResult to showSubmitResult, and a failed one calls
        // showError.
        rxManager.addSubscription(model.submitRate(lossRateCommond).subscribe(this::onSubmitted, this::onSubmitError));
    }

    private void onSubmitted(BaseResult baseResult) {
        view.showSubmitResult(baseResult);
    }

    private void onSubmitError(Throwable throwable) {
        view.showError();
    }

    /**
     * Attaching starts nothing, so no rate loads until loadRate is called.
     */
    @Override
    public void onAttached() {

    }
}
