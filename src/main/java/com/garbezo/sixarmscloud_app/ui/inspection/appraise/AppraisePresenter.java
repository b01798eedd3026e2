/*
 * Loads the appraisal subjects for one subject and camera through the model. The view shows a
 * loading message when the request is subscribed and receives the result on success. On any error
 * it dismisses the loading message and offers a retry.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class AppraisePresenter extends IAppraiseConstract.IApprasiePresenter {
    @Override
    public void onAttached() {

    }

    public void loadAppraise(int subjectID, String cameraID) {
        // The subscription is kept in the presenter's rxManager. The throwable itself is never
        // passed to the view.
        rxManager.addSubscription(model.requestAppraise(subjectID, cameraID)
                .doOnSubscribe(() -> showLoading())
                .subscribe(appraiseSubjectResult -> showResult(appraiseSubjectResult),
                        throwable -> showError(throwable)));
    }

    private void showLoading() {
        view.showMessage(App.getContext().getString(R.string.loading));
    }

    private void showResult(AppraiseSubjectResult appraiseSubjectResult) {
       view.showResult(appraiseSubjectResult);
    }

    private void showError(Throwable throwable) {
        view.dismissLoading();
        view.showRetry();
    }


}
