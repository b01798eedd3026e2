/*
 * Declares the contract for the appraisal subject screen. The model returns an RxJava 1 Observable
 * of subjects for a subject id and camera id. The view shows results and messages, dismisses
 * loading and offers retry. The abstract presenter ties BasePresenter to these model and view
 * types.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;

public interface IAppraiseConstract {
    interface IAppraiseModel extends BaseModel {
        Observable<AppraiseSubjectResult> requestAppraise(int subjectID, String cameraID);
    }

    interface IAppraiseView extends PresenterView {

        void showResult(AppraiseSubjectResult appraiseSubjectResult);

        void showMessage(String message);

        void dismissLoading();

        void showRetry();
    }

    abstract class IApprasiePresenter
            extends BasePresenter<IAppraiseConstract.IAppraiseModel, IAppraiseView> {

    }
}
