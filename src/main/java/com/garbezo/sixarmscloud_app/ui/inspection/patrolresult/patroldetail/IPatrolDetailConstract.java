/*
 * Declares the contract for the patrol detail screen. The presenter base is typed to a model that
 * loads one store's questionnaire detail as an Observable, and to a view that shows the detail, a
 * loading state and a load error. PatrolDetailActivity implements the view side.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.patroldetail;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesInfoResult;

public interface IPatrolDetailConstract {

    abstract class IPatrolDetailPresenter extends BasePresenter<IPatrolDetailConstract.IPatrolDetailModel, IPatrolDetailConstract.IPatrolDetailView> {
    }

    interface IPatrolDetailModel extends BaseModel {

        Observable<QuestionNaireQuesInfoResult> loadDetail(String mShopUUID, int mQuestionnaireID);
    }

    interface IPatrolDetailView extends PresenterView {

        void showDetail(QuestionNaireQuesInfoResult result);

        void showLoading();

        void hideLoading();

        void showLoadError();
    }

}
