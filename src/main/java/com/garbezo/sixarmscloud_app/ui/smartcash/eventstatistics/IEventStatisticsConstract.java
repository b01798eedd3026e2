/*
 * Declares the event-statistics screen's contracts: a model that loads the shop list for a group,
 * a view that shows it and reports loading and errors, and a presenter typed to both through
 * BasePresenter.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

public interface IEventStatisticsConstract {
    interface IEventStatisticsModel extends BaseModel {
        /**
         * Takes a device group id; the presenter passes an empty string here.
         */
        Observable<ScShopListResult> loadShopList(String deviceGroupId);
    }

    interface IEventStatisticsView extends PresenterView {
        void showShopList(ScShopListResult scShopListResult);
        void showError();
        void showLoading();
        void hideLoading();
    }

    abstract class IEventStatisticsPresenter extends BasePresenter<IEventStatisticsModel, IEventStatisticsView> {
    }
}
