/*
 * Contract for the attrition-rate input screen: the abstract presenter, typed by the model and
 * view declared here, turns loadRate and submitRate calls into model Observables and reports each
 * outcome through the view's show methods.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateCommond;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateResult;

public interface IAttritionRateInputConstruct {
    abstract class IAttritionRateInputPresenter extends BasePresenter<IAttritionRateInputModel, IAttritionRateInputView>{
        /**
         * These abstract methods have package access, so only presenters in this package can
         * implement them.
         */
        abstract void loadRate(String date, String  ShopId);

        abstract void submitRate(LossRateCommond lossRateCommond);
    }

    interface IAttritionRateInputModel extends BaseModel{
        /**
         * Both model calls return an Observable stream that the presenter subscribes to with a success
         * and an error handler.
         */
        Observable<LossRateResult> fetchRate(String date, String shopId);

        Observable<BaseResult> submitRate(LossRateCommond lossRateCommond);
    }

    /**
     * The presenter calls these on the screen with a loaded rate, a submit result, or an error.
     */
    interface  IAttritionRateInputView extends PresenterView{
        void showLoading();

        void showRateResult(LossRateResult lossRateResult);

        void showSubmitResult(BaseResult baseResult);

        void showError();
    }
}
