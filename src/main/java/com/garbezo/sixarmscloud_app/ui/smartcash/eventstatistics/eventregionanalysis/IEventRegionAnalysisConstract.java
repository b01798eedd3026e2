/*
 * Declares the three roles of the region-analysis screen and how they connect. The view renders
 * loading, results and errors. The model returns Observables for the two server responses. The
 * presenter extends BasePresenter, typed on this model and this view.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScEventListResult;

public interface IEventRegionAnalysisConstract {

    interface IEventRegionAnalysisView extends PresenterView {
        void showLoading(String text);

        void hideLoading();

        void showEventList(ScEventListResult data);

        void showEventError();

        void showRegionResult(EventRegionResult data);

        void showRegionError();
    }

    interface IEventRegionAnalysisModel extends BaseModel {
        Observable<ScEventListResult> loadEventList();

        Observable<EventRegionResult> loadRegionAnalysis(String startTime, String endTime, String eventCode, String curShopCode);
    }

    abstract class IEventRegionAnalysisPresenter extends BasePresenter<IEventRegionAnalysisModel, IEventRegionAnalysisView> {
        /**
         * Package-private, so only classes in this package can ask for a region analysis.
         */
        abstract void loadRegionAnalysis(String startTime, String endTime, String eventCode, String curShopCode);
    }
}
