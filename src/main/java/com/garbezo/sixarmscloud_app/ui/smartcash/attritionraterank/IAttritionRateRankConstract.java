/*
 * Defines the model, view and presenter roles of the attrition rate rank screen. The presenter is
 * typed on the model and view interfaces. It calls the model's Observable methods and pushes the
 * results, the loading state and the empty or error state into the view.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRadeListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateIndexResult;

public interface IAttritionRateRankConstract {

    interface IAttritionRateRankModel extends BaseModel {

        Observable<LossRateIndexResult> getLossRateIndex(String businessId);

        /**
         * pageNum and pageSize choose the slice of the list to fetch.
         */
        Observable<LossRadeListResult> getLossRateList(String businessId, int pageNum, int pageSize);
    }

    interface IAttritionRateRankView extends PresenterView {


        /**
         * The parameter named view carries the fetched index result, not a view.
         */
        void showLossRateIndex(LossRateIndexResult view);

        void showLossRateList(LossRadeListResult view);

        void showLoading(String title);

        void hideLoading();

        /**
         * Empty and error are separate states; the presenter uses empty for index failures and
         * error for list failures.
         */
        void showEmptyView();
        void showErrorView();
    }

    /**
     * The load methods are package-private, so only classes in this package can start requests.
     */
    abstract class IAttritionRateRankPresenter extends BasePresenter<IAttritionRateRankModel, IAttritionRateRankView> {
        /**
         * 请求失损率指标
         *
         * @param businessId 门店id
         */
        abstract void loadLossRateIndex(String businessId);

        /**
         * 请求失损率列表
         */

        abstract void loadLossRateList(String businessId, int pageNum, int pageSize);
    }
}
