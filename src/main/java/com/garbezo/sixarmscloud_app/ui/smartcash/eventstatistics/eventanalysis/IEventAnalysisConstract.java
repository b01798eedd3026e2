/*
 * Defines the three roles of the event-analysis screen. The view shows progress, results and a
 * failure message. The model returns the analysis as an Observable. The presenter base class joins
 * that model and view through BasePresenter and adds the single load entry point.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventAnalysisResult;

public interface IEventAnalysisConstract {

    interface IEventAnalysisView extends PresenterView {


        void showProgress(String message);

        void dismissProgress();

        void showResult(EventAnalysisResult result);

        void showRequestFailed();
    }

    interface IEventAnalysisModel extends BaseModel {


        /**
         * Returns a cold Observable; nothing is requested until a subscriber attaches, which is
         * when the presenter shows its loading state.
         */
        Observable<EventAnalysisResult> queryAnalysis(String shopID, String dateBegin, String dateEnd, int groupDetails);

    }

    abstract class IEventAnalysisPresenter extends BasePresenter<IEventAnalysisModel,IEventAnalysisView>{

       /**
        * Package-private, so only classes in this package can start a load.
        */
       abstract void loadAnalysis(String shopID,String startTime,String endTime,int analy_type);
    }
}
