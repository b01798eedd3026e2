/*
 * Runs the three model requests of the appraisal detail screen and turns each outcome into calls
 * on the view. Every request follows one pattern: the model's e_2 gets a loading-toast step
 * through a and a BaseObserver through b, and the result is registered with rxManager via
 * addSubscription. Success goes to a per-operation view method. On error the view first hides
 * loading and then shows an operation-specific message. model, view and rxManager are not declared
 * here, so they come from the BasePresenter superclass.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseObserver;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.ArrayList;

public class AppraiseDetailPresenter extends IAppraiseDetailConstract.IAppraiseDetailPresenter {
    public void loadAppraiseDetail(int appraiseID) {
        // The observer here is raw, so onNext is typed BaseResult and casts the value to
        // AppraiseDetailsResultNew, the type the model's request declares.
        rxManager.addSubscription(model.getAppraiseDetail(appraiseID)
                .a(this::showAppraiseLoading)
                .b(new BaseObserver() {
                    @Override
                    public void onNext(BaseResult value) {
                        handleDetails((AppraiseDetailsResultNew) value);
                    }

                    public void handleDetails(AppraiseDetailsResultNew result) {
                        view.showAppraiseDetail(result);
                    }

                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showLoadError(message);
                    }
                })

        );

    }

    /**
     * The text is read from the application context's string resources. All three loading steps
     * show the same text.
     */
    private void showAppraiseLoading() {
        view.showToast2(App.getContext().getString(R.string.loading));
    }

    /**
     * Left empty, so this presenter starts no request on its own. Loading begins only when
     * loadAppraiseDetail is called.
     */
    @Override
    public void onStart() {

    }

    public void submitAppeal(int appraiseInfoID, ArrayList<AppealSubmitCommand.AppealReasonBean> appeal) {
        // The appeal list is passed on unchanged, and the view learns the outcome only through
        // showSubmitResult or showSubmitError.
        rxManager.addSubscription(model.submitAppeal(appraiseInfoID, appeal)
                .a(this::showSubmitLoading)
                .b(new BaseObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult value) {
                        view.showSubmitResult(value);
                    }

                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showSubmitError(message);
                    }
                }));

    }

    private void showSubmitLoading() {
        view.showToast2(App.getContext().getString(R.string.loading));
    }

    public void replyAppeal(ArrayList<AppealReplyCommand.DataBean> replyAppeal) {
        rxManager.addSubscription(model.replyAppeal(replyAppeal)
                .a(this::showReplyLoading)
                .b(new BaseObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult value) {
                        view.showReplyResult(value);
                    }

                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showReplyError(message);
                    }
                }));
    }

    private void showReplyLoading() {
        view.showToast2(App.getContext().getString(R.string.loading));
    }
}
