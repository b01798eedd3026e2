/*
 * Groups the contracts for submitting an AddEvent. The model emits a BaseResult, the presenter
 * base is typed on the model and the view, and the view gets a result or an error text and hides
 * its loading state.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.main.AddEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

public interface IWorkCircleConstruct {
    interface IWorkCircleView extends PresenterView {

        void showResult(BaseResult result);

        void showError(String error);

        void hideLoading();

    }

    abstract class IWorkCirclePresenter extends BasePresenter<IWorkCircleModel, IWorkCircleView> {

    }

    interface IWorkCircleModel extends BaseModel {

        Observable<BaseResult> addEvent(AddEvent addEvent);
    }
}
