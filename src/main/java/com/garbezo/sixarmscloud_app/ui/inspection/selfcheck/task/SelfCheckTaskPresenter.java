/*
 * Starts the self-check task request through the model and forwards each result to the view's
 * showTask. The subscription is handed to rxManager, and a failure goes to onError rather than to
 * the view.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;

public class SelfCheckTaskPresenter extends ISelfCheckTaskConstract.ISelfCheckTaskPresenter {

    @Override
    final void loadTask(SelfCheckTaskCommond selfCheckTaskCommond) {
        rxManager.addSubscription(model.getSelfCheckTask(selfCheckTaskCommond)
                .subscribe(result -> onTaskLoaded(result),throwable -> onError(throwable)));
    }

    private void onTaskLoaded(SelfCheckTaskResult selfCheckTaskResult) {
        view.showTask(selfCheckTaskResult);
    }

    private void onError(Throwable throwable) {
        //异常
    }

    @Override
    public final void onAttached() {}

}
