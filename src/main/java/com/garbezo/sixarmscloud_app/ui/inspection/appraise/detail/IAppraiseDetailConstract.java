/*
 * Declares the contract for the appraisal detail screen. The model offers three RxJava 1
 * Observables: details by score id, appeal submission and appeal reply. The view has a result
 * method and an error method for each, plus a loading message and hideLoading. The abstract
 * presenter ties BasePresenter to these types.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import java.util.ArrayList;

public interface IAppraiseDetailConstract {
    interface IAppraiseDetailModel extends BaseModel {
        /**
         * The score id selects which appraisal's scored items are returned.
         */
        Observable<AppraiseDetailsResultNew> fetchDetails(int mAppraiseScoreId);

        /**
         * Submits the reasons for an appeal against one appraisal score.
         */
        Observable<BaseResult> submitAppeal(int mAppraiseScoreId, ArrayList<AppealSubmitCommand.AppealReasonBean> appealList);

        /**
         * Takes only reply entries, with no score id.
         */
        Observable<BaseResult> replyAppeal(ArrayList<AppealReplyCommand.DataBean> appealReplyList);
    }

    interface IAppraiseDetailView extends PresenterView {
        /**
         * Error methods receive a message string, not the exception.
         */
        void showDetailError(String errorMessage);

        /**
         * The presenter calls this before each error method.
         */
        void hideLoading();

        void showDetails(AppraiseDetailsResultNew appraiseDetailsResultNew);

        void showMessage(String message);

        void showSubmitResult(BaseResult baseResult);

        void showSubmitError(String errorMessage);

        void showReplyResult(BaseResult baseResult);

        void showReplyError(String errorMessage);
    }

    abstract class IAppraiseDetailPresenter
            extends BasePresenter<IAppraiseDetailConstract.IAppraiseDetailModel, IAppraiseDetailConstract.IAppraiseDetailView> {

    }
}
