/*
 * Submits an AddEvent through the model and reports back to the view. On success or failure it
 * first hides the loading state, then shows the result or the error text. The subscription is
 * registered with rxManager.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.main.AddEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

public class WorkCirclePresenter extends IWorkCircleConstruct.IWorkCirclePresenter{

    public final void submitEvent(AddEvent addEvent) {
        rxManager.addSubscription(model
                .addEvent(addEvent)
                .subscribe(new RxSubscriber<BaseResult>() {
                    @Override
                    public final void onSuccess(BaseResult result) {
                        view.hideLoading();
                        view.showResult(result);
                    }

                    @Override
                    public final void onFailure(String error) {
                        view.hideLoading();
                        view.showError(error);
                    }
                })
        );
    }

    @Override
    public final void onAttached() {

    }
}
