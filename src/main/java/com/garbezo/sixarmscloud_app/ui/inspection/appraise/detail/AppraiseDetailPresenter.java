/*
 * Drives the appraisal detail screen through three model requests: load details, submit an appeal
 * and reply to appeals. Each request follows the same pattern. Subscribing shows the shared
 * loading message. On success the result goes to the matching show method. On failure the
 * presenter hides loading and passes RxSubscriber's error message to the matching error method. On
 * success hideLoading is not called here, so the view's result methods must end the loading state
 * themselves.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.ArrayList;

public class AppraiseDetailPresenter extends IAppraiseDetailConstract.IAppraiseDetailPresenter {

    public void loadDetails(int mAppraiseScoreId) {
        // The subscription is kept in the presenter's rxManager with the other two request types.
        rxManager.addSubscription(model.fetchDetails(mAppraiseScoreId)
                .doOnSubscribe(() -> showDetailLoading())
                .subscribe(new RxSubscriber<AppraiseDetailsResultNew>() {
                    @Override
                    public void onSuccess(AppraiseDetailsResultNew appraiseDetailsResultNew) {
                        view.showDetails(appraiseDetailsResultNew);

                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.hideLoading();
                        view.showDetailError(errorMessage);

                    }
                }));
    }

    /**
     * All three loading helpers show the same loading string.
     */
    private void showDetailLoading() {
        view.showMessage(App.getContext().getString(R.string.loading));
    }

    public void submitAppeal(int mAppraiseScoreId, ArrayList<AppealSubmitCommand.AppealReasonBean> appealList) {
        // The appeal list is passed through unchanged, and the model wraps it with the score id.
        rxManager.addSubscription(model.submitAppeal(mAppraiseScoreId, appealList)
                .doOnSubscribe(() -> showSubmitLoading())
                .subscribe(new RxSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        view.showSubmitResult(baseResult);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.hideLoading();
                        view.showSubmitError(errorMessage);
                    }

                }));
    }

    private void showSubmitLoading() {
        view.showMessage(App.getContext().getString(R.string.loading));
    }

    public void replyAppeal(ArrayList<AppealReplyCommand.DataBean> appealReplyList) {
        // Reply requests carry no score id, only the reply entries.
        rxManager.addSubscription(model.replyAppeal(appealReplyList)
                .doOnSubscribe(() -> showReplyLoading())
                .subscribe(new RxSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        view.showReplyResult(baseResult);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.hideLoading();
                        view.showReplyError(errorMessage);
                    }
                }));
    }

    private void showReplyLoading() {
        view.showMessage(App.getContext().getString(R.string.loading));
    }


    /**
     * Attaching starts nothing; a request runs only when one of the public methods is called.
     */
    @Override
    public void onAttached() {

    }
}
