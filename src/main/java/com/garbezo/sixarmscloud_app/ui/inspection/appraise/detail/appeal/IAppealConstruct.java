/*
 * Defines the MVP contract for the appeal screen. The model returns the list as an Observable, the
 * view exposes display and message callbacks, and AbAppealPresenter fixes BasePresenter's type
 * parameters for AppealPresenter.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealListResult;

public interface IAppealConstruct {
    interface IAppealModel extends BaseModel {
        Observable<AppealListResult> getAppealList(int scoreId, String orgName);
    }

    interface IAppealView extends PresenterView {

        /**
         * AppealPresenter also calls this to show its loading message, not only errors.
         */
        void showError(String msg);

        void showToast2(String msg);

        void showAppealList(AppealListResult data);

        void hideLoading();
    }

    abstract class AbAppealPresenter extends BasePresenter<IAppealModel, IAppealView> {
    }
}
