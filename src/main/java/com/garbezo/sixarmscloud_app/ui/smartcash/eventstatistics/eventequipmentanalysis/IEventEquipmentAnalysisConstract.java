package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventEquipmentAnalysisResult;

/**
 * Contract of the per-device event statistics: the model builds the request, the presenter hands
 * its outcome to the view.
 */
public interface IEventEquipmentAnalysisConstract {

    interface IEventEquipmentAnalysisModel extends BaseModel {
        /**
         * Start and end times arrive as full-day bounds, e.g. "2024-01-01 00:00:00".
         */
        Observable<EventEquipmentAnalysisResult> requestAnalysis(String shopUuid, String startTime, String endTime);
    }

    /**
     * The presenter calls hideProgress before either showResult or showRequestFailed, so both
     * outcomes close the dialog.
     */
    interface IEventEquipmentAnalysisView extends PresenterView {
        void showProgress(String message);

        void hideProgress();

        void showResult(EventEquipmentAnalysisResult result);

        /**
         * Carries no detail; the cause of the failure is not passed on.
         */
        void showRequestFailed();
    }

    abstract class IEventEquipmentAnalysisPresenter
            extends BasePresenter<IEventEquipmentAnalysisModel, IEventEquipmentAnalysisView> {
        /**
         * Package-private, so only code in this package can start a query.
         */
        abstract void fetchAnalysis(String shopUuid, String startTime, String endTime);
    }
}
